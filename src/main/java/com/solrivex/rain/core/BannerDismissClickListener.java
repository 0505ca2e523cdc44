/*
 * Click handler that stops the banner pager's auto-scroll, removes the close view from its
 * container and posts action request 4 for the banner ad. It takes the same six collaborators as
 * the close listener and runs the same steps, except that it makes no trackAdEvent call.
 */
package com.solrivex.rain.core;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.solrivex.rain.byoz.model.bean.BannerAdInfo;
import com.solrivex.rain.byoz.widget.AutoScrollViewPager;

class BannerDismissClickListener implements View.OnClickListener {
    final AutoScrollViewPager pager;
    final RelativeLayout container;
    final RelativeLayout closeView;
    final Context context;
    final BannerAdInfo info;

    final BannerBusiness business;

    /**
     * Arguments are stored without null checks, so a null pager or container only fails when the
     * first click arrives.
     */
    BannerDismissClickListener(BannerBusiness business, AutoScrollViewPager pager, RelativeLayout container, RelativeLayout closeView, Context context, BannerAdInfo info) {
        this.business = business;
        this.pager = pager;
        this.container = container;
        this.closeView = closeView;
        this.context = context;
        this.info = info;
    }

    public void onClick(View view) {
        this.pager.stopAutoScroll();
        this.container.removeView(this.closeView);
        this.business.postActionRequest(this.context, this.info, Integer.valueOf(4));
    }
}

package com.solrivex.rain.byoz.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * The banner's container: while a finger is on it the pager stops turning pages, and it starts
 * again when the finger is lifted.
 */
public class MyRelativeLayout extends RelativeLayout {

    private AutoScrollViewPager pager;

    /** adType is the type of the ads it holds (2, banners). */
    public MyRelativeLayout(Context context, int adType) {
        super(context);
    }

    /**
     * Until a pager is set, touches leave scrolling alone.
     */
    public void setAutoScrollViewPager(AutoScrollViewPager pager) {
        this.pager = pager;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (pager != null) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                pager.stopAutoScroll();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // Waits a full interval after the finger lifts, so the page does not jump right
                // after a swipe.
                pager.startAutoScroll((int) pager.interval);
            }
        }
        return super.onInterceptTouchEvent(event);
    }
}

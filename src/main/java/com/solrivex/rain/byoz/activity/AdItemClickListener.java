/*
 * Routes taps on the app-wall ad list. A row whose kind is 3 posts an action request through
 * AppWallBusiness and then opens the ad's URL. Any other row starts the activity built around
 * AdDetailActivityLogic, carrying the app key, a source type and the tapped ad as extras. It reads
 * the adapter, context and app key from the shared AppWallAdListActivityLogic, so those must be
 * set before the list receives taps.
 */
package com.solrivex.rain.byoz.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.solrivex.rain.byoz.constants.Strings;
import com.solrivex.rain.core.AppWallBusiness;
import com.solrivex.rain.byoz.model.bean.AppWallAdInfo;
import com.solrivex.rain.util.IntentUtils;

class AdItemClickListener implements OnItemClickListener {

    final AppWallAdListActivityLogic logic;

    AdItemClickListener(AppWallAdListActivityLogic logic) {
        this.logic = logic;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {

        // A position equal to the adapter's count lies just past the last ad. With 3 ads, a tap
        // reported at position 3 returns here, because getAd(3) would throw
        // IndexOutOfBoundsException.
        if (logic.adapter.getCount() == position) {
            return;
        }

        AppWallAdInfo info = logic.adapter.getAd(position);
        // kind 3 opens the ad's url directly instead of the detail screen
        if (3 == info.getKind().intValue()) {
            AppWallBusiness business = AppWallBusiness.getInstance();
            // The action request is posted before the URI is opened, using the same context and
            // ad.
            business.postActionRequest(logic.context, info, Integer.valueOf(4));
            IntentUtils.openUri(logic.context, info.getUrl());
        } else {
            // Any exception while building or starting the detail intent is caught and dropped, so
            // such a tap leaves the screen unchanged.
            try {
                Intent intent = new Intent();
                // The helper receives the same intent object that the extras below are added to,
                // so the target it sets and the extras end up in one intent.
                IntentUtils.createSmartActivityIntent(logic.context, intent,
                        AdDetailActivityLogic.class);
                intent.putExtra(Strings.extraAppKey,
                        logic.appKey);
                intent.putExtra(Strings.extraSourceType,
                        5);
                intent.putExtra(Strings.extraAdInfo, logic.adapter.getAd(position));
                logic.context.startActivity(intent);
            } catch (Exception ex) {
            }
        }
    }

}

/*
 * Applies download progress to the box screen's ad list. For DOWNLOAD_PROGRESS it finds the ad by
 * id, stores the ad's real name in showPeriod and shows the percentage as the name. At 100% it
 * restores the saved name, and it refreshes the adapter in every case. The no-argument Handler
 * constructor binds this handler to the Looper of the thread that creates it, so the list changes
 * run on that thread.
 */
package com.solrivex.rain.byoz.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.solrivex.rain.byoz.model.bean.AppWallAdInfo;

/**
 * Handles messages for the box screen: progress updates redraw the list and CANCEL finishes the
 * activity.
 */
class BoxMessageHandler extends Handler {

    final BoxDActivityLogic logic;

    BoxMessageHandler(BoxDActivityLogic logic) {
        this.logic = logic;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        // progress update: arg1 is the ad id, obj the percentage text
        case BoxDActivityLogic.DOWNLOAD_PROGRESS:
            if (logic.adapter != null) {
                // Example: arg1 = 12 with obj "45%" turns ad 12's name into "45%". A later "100%"
                // for ad 12 puts the saved name back.
                final int updateProgressAdId = msg.arg1;
                final String percent = (String) msg.obj;
                if (logic.list != null && logic.list.size() != 0) {
                    for (int i = 0; i < logic.list.size(); i++) {
                        AppWallAdInfo appWallAdInfo = logic.list.get(i);
                        if (appWallAdInfo.getAdId().intValue() == updateProgressAdId) {
                            // showPeriod is filled only while it is empty, so a second percentage
                            // does not overwrite the saved name with the first percentage.
                            if (TextUtils.isEmpty(appWallAdInfo.getShowPeriod())) {
                                appWallAdInfo.setShowPeriod(appWallAdInfo.getAppName());
                            }
                            // Only the exact text "100%" restores the name. Any other value,
                            // including null, becomes the displayed name.
                            if (!TextUtils.equals(percent, "100%")) {
                                appWallAdInfo.setAppName(percent);
                            } else {
                                appWallAdInfo.setAppName(appWallAdInfo.getShowPeriod());
                            }
                            // The loop stops at the first ad with a matching id. An id that
                            // matches no ad still leads to the adapter refresh.
                            break;
                        }
                    }
                    logic.adapter.notifyDataSetChanged();
                }
            }
            break;
        case BoxDActivityLogic.CANCEL:
            // CANCEL closes the activity held in mContext.
            logic.mContext.finish();
            break;
        default:
            break;
        }
    }

}

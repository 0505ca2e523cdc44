/*
 * Starts the detail ad's download again, using the given context and the ad and ad type held by
 * the logic behind the given progress receiver.
 */
package com.solrivex.rain.byoz.activity;

import android.content.Context;
import android.view.View;

import com.solrivex.rain.util.DownloadLauncher;

class ProgressDownloadClickListener implements View.OnClickListener {
    final AdDetailActivityLogic.DownloadProgressReceiver receiver;
    final Context context;

    ProgressDownloadClickListener(AdDetailActivityLogic.DownloadProgressReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        DownloadLauncher.startDownload(context, receiver.logic.adInfo, receiver.logic.adType, true);
    }
}

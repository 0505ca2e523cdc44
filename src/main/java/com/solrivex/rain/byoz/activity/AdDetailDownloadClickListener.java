/*
 * Starts a new download of the detail screen's ad when clicked, taking the context, ad and ad type
 * from the activity that the given receiver holds.
 */
package com.solrivex.rain.byoz.activity;

import android.view.View;

import com.solrivex.rain.util.DownloadLauncher;

class AdDetailDownloadClickListener implements View.OnClickListener {
    final AdDetailDownloadProgressReceiver receiver;

    AdDetailDownloadClickListener(AdDetailDownloadProgressReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onClick(View v) {
        DownloadLauncher.startDownload(receiver.activity.context, receiver.activity.adInfo, receiver.activity.adType, true);
    }
}

/*
 * Replaces the download and high-speed buttons with the progress bar. It then registers the
 * progress receiver for the file and starts downloading the detail ad and every downloadList entry
 * after the first.
 */
package com.solrivex.rain.byoz.activity;

import android.view.View;

import com.solrivex.rain.byoz.model.bean.AdInfo;
import com.solrivex.rain.util.DownloadLauncher;

import java.io.File;

class DownloadProgressStartListener implements View.OnClickListener {
    final AdDetailActivityLogic logic;
    final File file;

    DownloadProgressStartListener(AdDetailActivityLogic logic, File file) {
        this.logic = logic;
        this.file = file;
    }

    @Override
    public void onClick(View view) {
        this.logic.downloadBtn.setVisibility(View.GONE);
        this.logic.highSpeedBtn.setVisibility(View.GONE);
        this.logic.mProgressBar.setVisibility(View.VISIBLE);
        // Registering before the first startDownload lets the receiver catch progress sent as soon
        // as that download begins.
        this.logic.registerReceiver(file, this.logic.context);
        DownloadLauncher.startDownload(this.logic.context, this.logic.adInfo, this.logic.adType, true);
        int downloadSize = this.logic.downloadList.size();
        // Entries from index 1 on use ad type 5; a list of one or zero entries adds no further
        // downloads.
        if (downloadSize != 1) {
            for (int i = 1; i < downloadSize; i++) {
                AdInfo info = this.logic.downloadList.get(i);
                DownloadLauncher.startDownload(this.logic.context, info, 5, true);
            }
        }
    }
}

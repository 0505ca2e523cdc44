/*
 * Starts the detail ad's download with its own ad type, then each further ad in downloadList with
 * type 5.
 */
package com.solrivex.rain.byoz.activity;

import android.view.View;

import com.solrivex.rain.byoz.model.bean.AdInfo;
import com.solrivex.rain.util.DownloadLauncher;

class DownloadAllClickListener implements View.OnClickListener {
    final AdDetailActivityLogic logic;

    DownloadAllClickListener(AdDetailActivityLogic logic) {
        this.logic = logic;
    }

    @Override
    public void onClick(View view) {
        DownloadLauncher.startDownload(this.logic.context, this.logic.adInfo, this.logic.adType, true);
        int downloadSize = this.logic.downloadList.size();
        if (downloadSize != 1) {
            // The loop begins at index 1, so entry 0 is never started here. A list of size 1 or 0
            // starts nothing more, since 1 is not below either size.
            for (int i = 1; i < downloadSize; i++) {
                AdInfo info = this.logic.downloadList.get(i);
                DownloadLauncher.startDownload(this.logic.context, info, 5, true);
            }
        }
    }
}

package com.solrivex.rain.util;

import android.content.Context;
import android.content.Intent;

import com.solrivex.rain.byoz.model.bean.AdInfo;
import com.solrivex.rain.byoz.model.bean.DownloadInfoEntity;

/**
 * Starts DownloadService for an ad's APK, or for a recorded download that did not finish.
 */
public final class DownloadLauncher {

    private DownloadLauncher() {
    }

    /** showProgress puts the download's progress in a notification too. */
    public static void startDownload(Context context, AdInfo adInfo, int adType, boolean showProgress) {
        Intent intent = IntentUtils.createDownloadIntent(context, adInfo, adType);
        // The service reads this flag to decide on a notification.
        intent.putExtra(IntentUtils.EXTRA_SHOW_PROGRESS, showProgress);
        context.startService(intent);
    }

    /** Resumes a recorded download, unless it has completed by the time the service gets to it. */
    public static void startDownloadService(Context context, DownloadInfoEntity entity) {
        Intent intent = IntentUtils.createDownloadIntent(context, entity);
        // With this flag the service drops the intent if the download record is gone.
        intent.putExtra(IntentUtils.EXTRA_RESUME, true);
        context.startService(intent);
    }
}

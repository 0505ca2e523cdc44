package com.solrivex.rain.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.solrivex.rain.byoz.activity.AdActivityStub;
import com.solrivex.rain.byoz.constants.EncryptedStrings;
import com.solrivex.rain.byoz.model.bean.AdInfo;
import com.solrivex.rain.byoz.model.bean.DownloadInfoEntity;

/**
 * Intent helpers. The SDK's screens are logic classes hosted by the one activity the host
 * declares, AdActivityStub, which reads the logic class's name from EXTRA_LOGIC_CLASS.
 */
public final class IntentUtils {

    /**
     * AdActivityStub reads this name to pick the screen, so the key must match what it reads.
     */
    public static final String EXTRA_LOGIC_CLASS = "rain.logicClass";
    public static final String EXTRA_AD_ID = "adid";
    public static final String EXTRA_APP_NAME = "rain.appName";
    public static final String EXTRA_PATH = "rain.path";
    public static final String EXTRA_SHOW_PROGRESS = "rain.showProgress";
    public static final String EXTRA_RESUME = "rain.resume";

    private IntentUtils() {
    }

    /** Aims intent at AdActivityStub hosting logicClass; from a non-Activity context in a new task. */
    public static void createSmartActivityIntent(Context context, Intent intent, Class<?> logicClass) {
        // Replaces any component already set on the intent.
        intent.setClass(context, AdActivityStub.class);
        intent.putExtra(EXTRA_LOGIC_CLASS, logicClass.getName());
        // Starting an activity from a non-Activity context requires a new task, or startActivity
        // throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }

    public static void openUri(Context context, String uri) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            // Always a new task, as context may be any Context. A URI that no app handles is only
            // logged.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /** The intent that makes DownloadService fetch the ad's APK into the download directory. */
    public static Intent createDownloadIntent(Context context, AdInfo adInfo, int adType) {
        String url = adInfo.getUrl();
        DownloadInfoEntity entity = new DownloadInfoEntity();
        entity.setUrl(url);
        // A missing ad id is recorded as 0.
        entity.setAdId(adInfo.getAdId() == null ? 0 : adInfo.getAdId());
        entity.setAdType(adType);
        entity.setAppName(adInfo.getAppName());
        // The file name is the URL's last path segment: ".../apps/chess.apk" gives "chess.apk".
        // With no '/', lastIndexOf gives -1, so the whole URL is used.
        entity.setPath(StorageUtils.getBestDirectory(context) + url.substring(url.lastIndexOf('/') + 1));
        return createDownloadIntent(context, entity);
    }

    /** The intent that makes DownloadService fetch a recorded download; DownloadService reads it back. */
    static Intent createDownloadIntent(Context context, DownloadInfoEntity entity) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra(EncryptedStrings.urlKey, entity.getUrl());
        // The ad id and type are unboxed here, so the entity must have both set.
        intent.putExtra(EXTRA_AD_ID, entity.getAdId().intValue());
        intent.putExtra(EncryptedStrings.adTypeKey, entity.getAdType().intValue());
        intent.putExtra(EXTRA_APP_NAME, entity.getAppName());
        intent.putExtra(EXTRA_PATH, entity.getPath());
        return intent;
    }

    public static PendingIntent createServicePendingIntent(Context context, Intent intent) {
        // The ad id is the request code, so each ad gets its own PendingIntent. Another intent for
        // the same ad replaces its extras through FLAG_UPDATE_CURRENT. FLAG_IMMUTABLE is required
        // from Android 12.
        return PendingIntent.getService(context, intent.getIntExtra(EXTRA_AD_ID, 0), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}

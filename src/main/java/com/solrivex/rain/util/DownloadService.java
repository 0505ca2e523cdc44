/*
 * Fetches one APK per intent on IntentService's worker thread, rebuilding a DownloadInfoEntity
 * from the extras that IntentUtils.createDownloadIntent writes. The entity is saved with
 * AdCacheDao before the transfer and deleted only after it succeeds, so a failure leaves the
 * record for a later resume, and a resume intent whose record is gone is dropped. download appends
 * to a partial file with an HTTP Range request, progress broadcasts byte counts and optionally
 * posts a notification, and a finished file is handed to the package installer.
 */
package com.solrivex.rain.util;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.solrivex.rain.byoz.constants.EncryptedStrings;
import com.solrivex.rain.byoz.db.AdCacheDao;
import com.solrivex.rain.byoz.model.bean.AdInfo;
import com.solrivex.rain.byoz.model.bean.DownloadInfoEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an ad's APK, one at a time. The download is recorded until it completes, so a failed
 * one is resumed (from the bytes already written) after a later successful ad request; a resume
 * whose download has completed meanwhile is dropped. Progress is
 * broadcast with downloadProgressAction; when done the installer is opened for the file.
 */
@SuppressWarnings("deprecation")
public class DownloadService extends IntentService {

    /**
     * Progress is reported about once per 64 KiB read, plus once at the end, to limit broadcasts
     * and notification updates.
     */
    private static final int STEP = 64 * 1024;

    public DownloadService() {
        super("RainDownload");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        DownloadInfoEntity entity = new DownloadInfoEntity();
        entity.setUrl(intent.getStringExtra(EncryptedStrings.urlKey));
        entity.setAdId(intent.getIntExtra(IntentUtils.EXTRA_AD_ID, 0));
        entity.setAdType(intent.getIntExtra(EncryptedStrings.adTypeKey, 0));
        entity.setAppName(intent.getStringExtra(IntentUtils.EXTRA_APP_NAME));
        entity.setPath(intent.getStringExtra(IntentUtils.EXTRA_PATH));
        AdCacheDao<AdInfo> dao = new AdCacheDao<AdInfo>(this);
        // A resume intent only goes ahead while the download is still recorded; a plain start
        // always proceeds.
        if (intent.getBooleanExtra(IntentUtils.EXTRA_RESUME, false) && !dao.isDownloadRecorded(entity)) {
            return;
        }
        dao.saveDownload(entity);
        File file = new File(entity.getPath());
        try {
            download(entity, file, intent.getBooleanExtra(IntentUtils.EXTRA_SHOW_PROGRESS, false));
        } catch (IOException e) {
            Logger.logException(e);
            // On failure the record stays and no installer opens; the partial file is kept for a
            // Range resume.
            return;
        }
        dao.deleteDownload(entity.getAdId(), entity.getAdType());
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(install);
    }

    private void download(DownloadInfoEntity entity, File file, boolean showProgress) throws IOException {
        // Bytes already on disk are the resume point; for example, a 300000-byte file asks for
        // "bytes=300000-".
        long done = file.exists() ? file.length() : 0;
        HttpURLConnection connection = (HttpURLConnection) new URL(entity.getUrl()).openConnection();
        connection.setConnectTimeout(60 * 1000);
        connection.setReadTimeout(60 * 1000);
        if (done > 0) {
            connection.setRequestProperty("Range", "bytes=" + done + "-");
        }
        int code = connection.getResponseCode();
        // A 416 with bytes on disk means the server has nothing past them, so the file is taken as
        // whole and reported as done of done.
        if (code == 416 && done > 0) {
            connection.disconnect();
            progress(entity, done, done, showProgress);
            return;
        }
        if (code == HttpURLConnection.HTTP_OK) {
            // A 200 means the server sent the whole file despite the range, so counting restarts
            // and the file is overwritten rather than appended.
            done = 0;
        } else if (code != HttpURLConnection.HTTP_PARTIAL) {
            connection.disconnect();
            throw new IOException("HTTP " + code + " for " + entity.getUrl());
        }
        // For a 206 the content length is only what remains, so total = done + remaining, for
        // example 300000 + 700000 = 1000000.
        long total = done + connection.getContentLengthLong();
        try (InputStream in = connection.getInputStream(); FileOutputStream out = new FileOutputStream(file, done > 0)) {
            byte[] buffer = new byte[8192];
            long reported = done;
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
                done += read;
                if (done - reported >= STEP) {
                    reported = done;
                    progress(entity, done, total, showProgress);
                }
            }
        } finally {
            connection.disconnect();
        }
        progress(entity, done, total, showProgress);
    }

    private void progress(DownloadInfoEntity entity, long done, long total, boolean showProgress) {
        Intent intent = new Intent(EncryptedStrings.downloadProgressAction);
        // Limited to this app's package so that only its own receivers get the progress.
        intent.setPackage(getPackageName());
        intent.putExtra(EncryptedStrings.completedKey, done);
        intent.putExtra(EncryptedStrings.totalKey, total);
        intent.putExtra(IntentUtils.EXTRA_AD_ID, entity.getAdId().intValue());
        intent.putExtra(EncryptedStrings.adTypeKey, entity.getAdType().intValue());
        sendBroadcast(intent);
        if (showProgress) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.notify(3038375 + entity.getAdId(), NotificationUtils.builder(this)
                    .setSmallIcon(android.R.drawable.stat_sys_download)
                    .setContentTitle(entity.getAppName())
                    .setProgress((int) total, (int) done, false)
                    .setAutoCancel(true)
                    .build());
        }
    }
}

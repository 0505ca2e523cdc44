/*
 * Builds and posts ad notifications showing the ad's name and pitch, with a tap intent, and
 * cancels them by id. Both posting paths go through builder, so on API 26 and up every
 * notification lands on the single rain_ads channel.
 */
package com.solrivex.rain.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import com.solrivex.rain.byoz.model.bean.AdInfo;

/**
 * Ad notifications, on their own channel where the system has channels.
 */
public final class NotificationUtils {

    static final String CHANNEL_ID = "rain_ads";

    private NotificationUtils() {
    }

    /**
     * The channel is created on every call before building, because API 26+ drops notifications
     * posted to an unregistered channel. Creating a channel that already exists with the same id
     * is a no-op.
     */
    static Notification.Builder builder(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Ads", NotificationManager.IMPORTANCE_DEFAULT));
            return new Notification.Builder(context, CHANNEL_ID);
        }
        return new Notification.Builder(context);
    }

    /** Posts the ad's name and pitch; a notification that is not clearable stays until it is opened. */
    public static void showAdNotification(Context context, int adType, AdInfo adInfo, int notifyId,
                                          PendingIntent contentIntent, boolean clearable) {
        // Auto-cancel removes the notification when it is tapped. With clearable false,
        // setOngoing(true) blocks swipe dismissal, so the tap is the only way to remove it.
        // Posting again with the same notifyId replaces the earlier notification.
        Notification notification = builder(context)
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setContentTitle(adInfo.getAppName())
                .setContentText(adInfo.getRecommend())
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .setOngoing(!clearable)
                .build();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(notifyId, notification);
    }

    /**
     * Pass the notifyId that was used in showAdNotification.
     */
    public static void cancelNotification(Context context, int notifyId) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notifyId);
    }
}

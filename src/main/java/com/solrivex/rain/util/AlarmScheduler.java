package com.solrivex.rain.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Starts a logic class through AdActivityStub after a delay.
 */
public final class AlarmScheduler {

    private AlarmScheduler() {
    }

    /** Sets (or replaces) the alarm that starts logicClass delaySeconds from now. */
    public static void scheduleAlarm(Context context, Class<?> logicClass, int delaySeconds) {
        Intent intent = new Intent();
        IntentUtils.createSmartActivityIntent(context, intent, logicClass);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching PendingIntent, so scheduling
        // again replaces the earlier alarm.
        PendingIntent pending = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // 1000L keeps the sum in long. For example, 3600 s gives 3,600,000 ms. RTC_WAKEUP wakes
        // the device, and set() may fire late.
        alarmManager.set(AlarmManager.RTC_WAKEUP, TimeUtils.currentTimeMillis() + delaySeconds * 1000L, pending);
    }
}

/*
 * Tests push ads, ad type 1. PushManagerLogic.loadPushAd starts AdActivityStub, which finishes at
 * once. The fetched ad is then posted as a notification and reported, the push count is stored,
 * and the next alarm is scheduled. Tests build that activity from the started intent, then poll
 * until a notification appears under the id notifyId computes. Other tests cover a package-added
 * broadcast that cancels the notification, the push time window through TimeUtils.isInTimeRange,
 * and AdSwitchSelector choosing the g2, g3 or Wi-Fi switch set from the active network.
 */
package com.solrivex.rain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;

import com.solrivex.rain.byoz.activity.AdActivityStub;
import com.solrivex.rain.byoz.activity.AdDetailActivityLogic;
import com.solrivex.rain.byoz.db.AdCacheDao;
import com.solrivex.rain.byoz.model.bean.AdInfo;
import com.solrivex.rain.core.PushManagerLogic;
import com.solrivex.rain.util.AdSwitchSelector;
import com.solrivex.rain.util.IntentUtils;
import com.solrivex.rain.util.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Calendar;

/** Push ads: PushManagerLogic, AdActivityStub and the notifications. */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends StandInTest {

    private final PushManagerLogic logic = new PushManagerLogic();

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Must equal the id the notification is posted under, or awaitNotification never finds it; for
     * ad 101 it is 3038375 + 101 + 123 = 3038599.
     */
    private static int notifyId(int adId) {
        return 3038375 + adId + 123;
    }

    /** loadPushAd, and the activity it starts, as Android would start it. */
    private void loadPushAd() {
        // Starts loading and then plays the part of Android launching the intent it produced.
        logic.loadPushAd(app);
        Intent intent = nextActivity();
        assertEquals(AdActivityStub.class.getName(), intent.getComponent().getClassName());
        // The stub started for loading must finish at once, unlike the one opened from a
        // notification tap.
        assertTrue(Robolectric.buildActivity(AdActivityStub.class, intent).setup().get().isFinishing());
    }

    private Notification awaitNotification(int adId) {
        // Looks the notification up by id rather than by count, so a notification for another ad
        // does not satisfy the wait.
        await("notification of " + adId, () -> shadowOf(notifications()).getNotification(notifyId(adId)) != null);
        return shadowOf(notifications()).getNotification(notifyId(adId));
    }

    @Test
    public void loadPushAdPostsNotificationReportsAndSchedulesNext() {
        logic.init(app, "push-key", "0");
        loadPushAd();
        Notification notification = awaitNotification(101);
        assertEquals("Push Game", shadowOf(notification).getContentTitle().toString());
        await("show report", () -> reported(1, 3));
        // The push setting is written asynchronously, so the test waits for it before reading; one
        // posted push gives a count of 1.
        await("push count", () -> new AdCacheDao<AdInfo>(app).getPushSetting() != null);
        assertEquals(Integer.valueOf(1), new AdCacheDao<AdInfo>(app).getPushSetting().getPushCount());
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The next alarm's PendingIntent targets AdActivityStub, so the next push goes through the
        // same activity path.
        Intent alarm = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(AdActivityStub.class.getName(), alarm.getComponent().getClassName());

        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(AdDetailActivityLogic.class.getName(), tap.getStringExtra(IntentUtils.EXTRA_LOGIC_CLASS));
        // A tap opens AdDetailActivityLogic through the stub, which stays open, unlike the loading
        // launch.
        assertFalse(Robolectric.buildActivity(AdActivityStub.class, tap).setup().get().isFinishing());

        loadPushAd();
        // The second load posts the next cached ad, 102, with no further server request.
        assertEquals("Push News", shadowOf(awaitNotification(102)).getContentTitle().toString());
        assertEquals(1, server.adRequests(1));
    }

    @Test
    public void pushAdWithNoSwitchesAndNoSettingIsStillPosted() {
        // Removes the type's setting and nulls all three switch strings, so posting must work with
        // no setting and no switches.
        server.dropSetting(1);
        for (String switches : new String[] {"g2Switches", "g3Switches", "wifiSwitches"}) {
            server.setAdField(1, 101, switches, null);
        }
        // the app key that init stores; init itself would leave this sandbox's singleton listening on this app
        new AdCacheDao<AdInfo>(app).saveAppKey("push-key");
        loadPushAd();
        assertEquals("Push Game", shadowOf(awaitNotification(101)).getContentTitle().toString());
    }

    @Test
    public void installingTheAdvertisedPackageCancelsItsNotification() {
        logic.init(app, "push-key", "0");
        loadPushAd();
        awaitNotification(101);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.pushgame")));
        await("cancelled", () -> shadowOf(notifications()).getNotification(notifyId(101)) == null);
        await("install report", () -> reported(1, 7));
    }

    @Test
    public void noNotificationOutsideThePushPeriod() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // The window starts one hour from now and so leaves out the current hour; at 23 it is 0-1.
        server.setSetting(1, "pushTimePeriod", (hour + 1) % 24 + "-" + (hour + 2) % 24);
        loadPushAd();
        // Waiting for the request shows that loading ran; settle then gives any posting time to
        // happen before checking that none did.
        await("request", () -> server.adRequests(1) == 1);
        settle(500);
        assertEquals(0, shadowOf(notifications()).size());
    }

    @Test
    public void isInTimeRangeHonoursThePeriodAndMidnight() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // At hour 10, 10-11 matches, 11-12 does not, 9-11 matches, and 11-10, which wraps past
        // midnight to end at 10, does not, so the end hour is excluded; a null period always
        // matches.
        assertTrue(TimeUtils.isInTimeRange(hour + "-" + (hour + 1)));
        assertFalse(TimeUtils.isInTimeRange((hour + 1) + "-" + (hour + 2)));
        assertTrue(TimeUtils.isInTimeRange((hour + 23) % 24 + "-" + (hour + 1) % 24));
        assertFalse(TimeUtils.isInTimeRange((hour + 1) % 24 + "-" + hour));
        assertTrue(TimeUtils.isInTimeRange(null));
    }

    @Test
    public void switchesAreChosenByNetworkType() {
        // Each network type gets its own switch set, told apart by which keys each one has.
        AdInfo ad = new AdInfo();
        ad.setG2Switches("{\"clickDown\":0}");
        ad.setG3Switches("{\"clickDown\":1,\"autoDown\":1}");
        ad.setWifiSwitches("{\"clickDown\":1,\"showStallBar\":1}");
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Wi-Fi selects wifiSwitches, the only set with showStallBar.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(AdSwitchSelector.selectSwitches(app, ad).getShowStallBar().isOn());

        // Mobile LTE selects g3Switches, the only set with autoDown.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED));
        assertTrue(AdSwitchSelector.selectSwitches(app, ad).getAutoDown().isOn());

        // Mobile EDGE selects g2Switches, where clickDown is 0 and autoDown is absent, so
        // getAutoDown returns null.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE, true, NetworkInfo.State.CONNECTED));
        assertTrue(AdSwitchSelector.selectSwitches(app, ad).getClickDown().isOff());
        assertNull(AdSwitchSelector.selectSwitches(app, ad).getAutoDown());
    }
}

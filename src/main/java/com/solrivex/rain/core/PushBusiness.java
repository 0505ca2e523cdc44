/*
 * Push-notification ad business with ad type 1. When a fetched list arrives inside the configured
 * push time period, the first ad becomes a notification whose tap action depends on its kind.
 * Showing it may start a download, updates the stored push count and show time, and re-arms the
 * alarm for the next push. An empty fetch reschedules after a fixed delay, and network changes
 * re-arm the alarm too.
 */
package com.solrivex.rain.core;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.solrivex.rain.byoz.activity.AdActivityStub;
import com.solrivex.rain.byoz.activity.AdDetailActivityLogic;
import com.solrivex.rain.byoz.config.ConstantValues;
import com.solrivex.rain.byoz.db.AdCacheDao;
import com.solrivex.rain.byoz.db.dao.DeviceInfo;
import com.solrivex.rain.byoz.db.dao.PushSetting;
import com.solrivex.rain.byoz.db.dao.Setting;
import com.solrivex.rain.byoz.model.BusinessDataContext;
import com.solrivex.rain.byoz.model.bean.AdInfo;
import com.solrivex.rain.byoz.model.bean.AdSwitches;
import com.solrivex.rain.byoz.model.bean.PushAdInfo;
import com.solrivex.rain.byoz.business.ad.AdRequestStep;
import com.solrivex.rain.byoz.business.ad.AdRotationHandler;
import com.solrivex.rain.util.AdSwitchSelector;
import com.solrivex.rain.util.AlarmScheduler;
import com.solrivex.rain.util.DownloadLauncher;
import com.solrivex.rain.util.IntentUtils;
import com.solrivex.rain.util.Logger;
import com.solrivex.rain.util.NotificationUtils;
import com.solrivex.rain.util.TimeUtils;

import java.util.List;

public class PushBusiness extends AdBusiness<PushAdInfo> {

    /**
     * Created on the first getInstance call and reused from this static field afterwards.
     */
    private static PushBusiness instance;

    public static PushBusiness getInstance() {
        if (instance == null) {
            instance = new PushBusiness();
        }
        return instance;
    }

    /**
     * Each call opens a new AdCacheDao, and nothing is cached in this class.
     */
    private void saveSetting(Context context, PushSetting setting) {
        new AdCacheDao<AdInfo>(context).savePushSetting(setting);
    }

    private PushSetting loadSetting(Context context) {
        return new AdCacheDao<AdInfo>(context).getPushSetting();
    }

    /**
     * The notification always comes first. A download follows only when shouldAutoDown allows it.
     */
    private void handlePushAd(Context context, PushAdInfo adInfo) throws ClassNotFoundException {
        showPushNotification(context, adInfo);
        if (shouldAutoDown(context, adInfo)) {
            DownloadLauncher.startDownload(context, adInfo, this.getAdType(), false);
        }
    }

    @Override
    public int getAdType() {
        // Ad type 1 is passed to download intents and stored in new PushSetting records.
        return 1;
    }

    @Override
    public void onAppInstalled(Context context, String packageName, boolean needReport,
                               AdInfo adInfo, AdCacheDao<?> dao, int adType) {
        super.onAppInstalled(context, packageName, needReport, adInfo, dao, adType);
        // The cancelled id uses the same formula as showPushNotification. For example, adId 10
        // gives 3038375 + 10 + 123 = 3038508.
        if (adInfo != null && adInfo.getAdId() != null) {
            NotificationUtils.cancelNotification(context, 3038375 + adInfo.getAdId().intValue() + 123);
        }
    }

    @SuppressLint("UseValueOf")
    private void showPushNotification(Context context, PushAdInfo adInfo) throws ClassNotFoundException {
        PendingIntent pi = null;// 点击推送消息的跳转事件
        // For kind 2 the clickDown switch decides the tap action: on starts a download service
        // intent, and off opens the detail page with the app key attached.
        if (2 == adInfo.getKind()) {
            AdSwitches switches = AdSwitchSelector.selectSwitches(context, adInfo);
            if (switches != null && switches.getClickDown() != null && switches.getClickDown().isOn()) {// 直接下载
                Intent intent = IntentUtils.createDownloadIntent(context, adInfo, this.getAdType());
                pi = IntentUtils.createServicePendingIntent(context, intent);
            } else {// 跳到详情
                Intent intent = new Intent();
                IntentUtils.createSmartActivityIntent(context, intent, AdDetailActivityLogic.class);
                intent.putExtra(ConstantValues.EXTRA_AD_URL, adInfo.getUrl());
                intent.putExtra(ConstantValues.EXTRA_AD_INFO, adInfo);
                intent.putExtra(ConstantValues.EXTRA_AD_SOURCE, 1);
                DeviceInfo deviceInfo = this.getDeviceInfo(context);
                intent.putExtra(ConstantValues.EXTRA_APP_KEY, deviceInfo.getAppKey());
                // Using the ad id as request code together with FLAG_UPDATE_CURRENT gives one
                // PendingIntent per ad, whose extras are refreshed when the same ad is pushed
                // again.
                pi = PendingIntent.getActivity(context, adInfo.getAdId().intValue(),
                        intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
        } else if (1 == adInfo.getKind()) {
            // Kinds 1 and 3 build the same detail intent as the kind-2 fallback, but without the
            // app key.
            Intent intent = new Intent();
            IntentUtils.createSmartActivityIntent(context, intent, AdDetailActivityLogic.class);
            intent.putExtra(ConstantValues.EXTRA_AD_URL, adInfo.getUrl());
            intent.putExtra(ConstantValues.EXTRA_AD_INFO, adInfo);
            intent.putExtra(ConstantValues.EXTRA_AD_SOURCE, 1);
            pi = PendingIntent.getActivity(context, adInfo.getAdId().intValue(), intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        } else if (3 == adInfo.getKind()) {
            Intent intent = new Intent();
            IntentUtils.createSmartActivityIntent(context, intent, AdDetailActivityLogic.class);
            intent.putExtra(ConstantValues.EXTRA_AD_URL, adInfo.getUrl());
            intent.putExtra(ConstantValues.EXTRA_AD_INFO, adInfo);
            intent.putExtra(ConstantValues.EXTRA_AD_SOURCE, 1);
            pi = PendingIntent.getActivity(context, adInfo.getAdId().intValue(),
                    intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // Any other kind leaves pi null, and the notification is still shown.
        AdSwitches adSwitches = AdSwitchSelector.selectSwitches(context, adInfo);
        boolean canRemove = true;//是否可以清除通知栏提示消息,默认可以
        if (adSwitches != null && adSwitches.getShowStallBar() != null &&
                adSwitches.getShowStallBar().isOn()) {
            canRemove = false;
        }
        // This is the same id that onAppInstalled cancels, so installing the advertised app clears
        // the notification.
        NotificationUtils.showAdNotification(context, 1, adInfo,
                3038375 + adInfo.getAdId().intValue() + 123, pi, canRemove);

        //保存推送设置
        PushSetting setting = this.loadSetting(context);
        this.postActionRequest(context, adInfo, 3);
        if (setting == null) {
            setting = new PushSetting(Long.valueOf(this.getAdType()), TimeUtils.currentTimeMillis(), 1);//次数从1开始,表示获取后就展示了,而不是展示后才进行累加
        } else {
            // A repeat push raises the stored count by one, for example from 4 to 5, and refreshes
            // the last show time.
            setting.setPushCount(setting.getPushCount() + 1);
            setting.setLastShowTime(TimeUtils.currentTimeMillis());
        }
        this.saveSetting(context, setting);
        // Each shown push re-arms the alarm, so pushes follow one another at the configured
        // interval.
        this.schedulePush(context);
    }

    /**
     * Arms the alarm that launches AdActivityStub. The delay is setting type 1's push minimum
     * interval, or 0 when no setting is stored.
     */
    public void schedulePush(Context context) {
        Setting setting = getInstance().getSetting(context, 1);
        int delay = setting == null ? 0 : setting.getPushMinimumInterval();
        AlarmScheduler.scheduleAlarm(context, AdActivityStub.class, delay);
    }

    @Override
    void onEmptyResult(BusinessDataContext<PushAdInfo> context) {
        //5小时后重新安排推送
        Handler handler = new Handler();
        // This posts to the calling thread's looper, which must exist. The retry only reschedules
        // the alarm and does not fetch.
        handler.postDelayed(new PushRefreshRunnable(this, context), 18000000L);
    }

    @Override
    void onAdListReceived(BusinessDataContext<PushAdInfo> context, List<PushAdInfo> adInfoList) {
        PushAdInfo adInfo = adInfoList.get(0);
        AdCacheDao<PushAdInfo> dao = new AdCacheDao<PushAdInfo>(context.getContext());
        Setting setting = dao.getSetting(1);
        // Outside the time period nothing is shown and the alarm is not re-armed here.
        if (TimeUtils.isInTimeRange(setting == null ? null : setting.getPushTimePeriod())) {
            try {
                this.handlePushAd(context.getContext(), adInfo);
            } catch (Exception e) {
                // An exception before the save step leaves the push count unchanged and the alarm
                // not re-armed.
                Logger.logException(e);
            }
        }
    }

    /**
     * Returns true only when the autoDown switch exists and is on and the ad is kind 2. Missing
     * switches count as off.
     */
    public boolean shouldAutoDown(Context context, PushAdInfo adInfo) {
        AdSwitches adSwitches = AdSwitchSelector.selectSwitches(context, adInfo);
        if (adSwitches == null || adSwitches.getAutoDown() == null || !adSwitches.getAutoDown().isOn()) {
            return false;
        }
        return (adInfo.getKind() == 2);
    }

    /**
     * Runs the same scheduling as schedulePush on every network change, whatever the network type.
     */
    @Override
    public void onNetWorkChange(Context context, String networkType) {
        Setting setting = getInstance().getSetting(context, 1);
        int delay = setting == null ? 0 : setting.getPushMinimumInterval();
        AlarmScheduler.scheduleAlarm(context, AdActivityStub.class, delay);
    }

    @Override
    public AdRequestStep<PushAdInfo> getCacheFilter(int adCount) {
        return new AdRotationHandler<PushAdInfo>();
    }
}

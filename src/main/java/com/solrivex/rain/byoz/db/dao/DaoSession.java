/*
 * Holds one DAO per entity type for a single unit of work, each bound to a session-private copy of
 * its configuration. The constructor clones every DaoConfig from the map DaoMaster supplies, gives
 * the clone a cache of the requested identity scope type, builds the DAO on that clone and
 * registers the DAO under its entity class. Callers reach DAOs through the getters, and clear()
 * empties every cache at once. The order inside the constructor matters: configs must exist before
 * the DAOs built from them, and the DAOs must exist before they are registered.
 */
package com.solrivex.rain.byoz.db.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.identityscope.IdentityScopeType;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    /**
     * Session-private config clones; each owns the identity scope that backs its DAO's cache, so
     * entities cached here are never seen by another session.
     */
    private final DaoConfig appendDataDaoConfig;
    private final DaoConfig delayActionDaoConfig;
    private final DaoConfig settingDaoConfig;
    private final DaoConfig installedAppDaoConfig;
    private final DaoConfig deviceInfoDaoConfig;
    private final DaoConfig actionInfoDaoConfig;
    private final DaoConfig failureActionInfoDaoConfig;
    private final DaoConfig adHingeDaoConfig;
    private final DaoConfig pushAdDaoConfig;
    private final DaoConfig bannerAdDaoConfig;
    private final DaoConfig coverAdDaoConfig;
    private final DaoConfig fullCoverAdDaoConfig;
    private final DaoConfig creditsWallAdDaoConfig;
    private final DaoConfig pushSettingDaoConfig;
    private final DaoConfig hotAppAdInfoDaoConfig;
    private final DaoConfig appWallAdDaoConfig;
    private final DaoConfig fullScreenAdDaoConfig;
    private final DaoConfig customAdDaoConfig;
    private final DaoConfig appInfoDaoConfig;
    private final DaoConfig myDownloadInfoDaoConfig;
    private final DaoConfig callBackUrlDaoConfig;

    /**
     * One DAO per entity, created once in the constructor and returned unchanged by the getters
     * below.
     */
    private final AppendDataDao appendDataDao;
    private final DelayActionDao delayActionDao;
    private final SettingDao settingDao;
    private final InstalledAppDao installedAppDao;
    private final DeviceInfoDao deviceInfoDao;
    private final ActionInfoDao actionInfoDao;
    private final FailureActionInfoDao failureActionInfoDao;
    private final AdHingeDao adHingeDao;
    private final PushAdDao pushAdDao;
    private final BannerAdDao bannerAdDao;
    private final CoverAdDao coverAdDao;
    private final FullCoverAdDao fullCoverAdDao;
    private final CreditsWallAdDao creditsWallAdDao;
    private final PushSettingDao pushSettingDao;
    private final HotAppAdInfoDao hotAppAdInfoDao;
    private final AppWallAdDao appWallAdDao;
    private final FullScreenAdDao fullScreenAdDao;
    private final CustomAdDao customAdDao;
    private final AppInfoDao appInfoDao;
    private final MyDownloadInfoDao myDownloadInfoDao;
    private final CallBackUrlDao callBackUrlDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Stores db in the base session, which uses it for session-wide work such as running
        // transactions.
        super(db);

        // get returns null for a class DaoMaster never registered, and the clone call would then
        // throw NullPointerException. The clone comes before initIdentityScope because the map is
        // shared by every session: starting a scope on the original would let two sessions share
        // one cache. For example, two sessions that load the same row get two distinct objects.
        appendDataDaoConfig = daoConfigMap.get(AppendDataDao.class).clone();
        // The scope type decides caching, with None giving no cache and Session caching loaded
        // entities by key.
        appendDataDaoConfig.initIdentityScope(type);

        delayActionDaoConfig = daoConfigMap.get(DelayActionDao.class).clone();
        delayActionDaoConfig.initIdentityScope(type);

        settingDaoConfig = daoConfigMap.get(SettingDao.class).clone();
        settingDaoConfig.initIdentityScope(type);

        installedAppDaoConfig = daoConfigMap.get(InstalledAppDao.class).clone();
        installedAppDaoConfig.initIdentityScope(type);

        deviceInfoDaoConfig = daoConfigMap.get(DeviceInfoDao.class).clone();
        deviceInfoDaoConfig.initIdentityScope(type);

        actionInfoDaoConfig = daoConfigMap.get(ActionInfoDao.class).clone();
        actionInfoDaoConfig.initIdentityScope(type);

        failureActionInfoDaoConfig = daoConfigMap.get(FailureActionInfoDao.class).clone();
        failureActionInfoDaoConfig.initIdentityScope(type);

        adHingeDaoConfig = daoConfigMap.get(AdHingeDao.class).clone();
        adHingeDaoConfig.initIdentityScope(type);

        pushAdDaoConfig = daoConfigMap.get(PushAdDao.class).clone();
        pushAdDaoConfig.initIdentityScope(type);

        bannerAdDaoConfig = daoConfigMap.get(BannerAdDao.class).clone();
        bannerAdDaoConfig.initIdentityScope(type);

        coverAdDaoConfig = daoConfigMap.get(CoverAdDao.class).clone();
        coverAdDaoConfig.initIdentityScope(type);

        fullCoverAdDaoConfig = daoConfigMap.get(FullCoverAdDao.class).clone();
        fullCoverAdDaoConfig.initIdentityScope(type);

        creditsWallAdDaoConfig = daoConfigMap.get(CreditsWallAdDao.class).clone();
        creditsWallAdDaoConfig.initIdentityScope(type);

        pushSettingDaoConfig = daoConfigMap.get(PushSettingDao.class).clone();
        pushSettingDaoConfig.initIdentityScope(type);

        hotAppAdInfoDaoConfig = daoConfigMap.get(HotAppAdInfoDao.class).clone();
        hotAppAdInfoDaoConfig.initIdentityScope(type);

        appWallAdDaoConfig = daoConfigMap.get(AppWallAdDao.class).clone();
        appWallAdDaoConfig.initIdentityScope(type);

        fullScreenAdDaoConfig = daoConfigMap.get(FullScreenAdDao.class).clone();
        fullScreenAdDaoConfig.initIdentityScope(type);

        customAdDaoConfig = daoConfigMap.get(CustomAdDao.class).clone();
        customAdDaoConfig.initIdentityScope(type);

        appInfoDaoConfig = daoConfigMap.get(AppInfoDao.class).clone();
        appInfoDaoConfig.initIdentityScope(type);

        myDownloadInfoDaoConfig = daoConfigMap.get(MyDownloadInfoDao.class).clone();
        myDownloadInfoDaoConfig.initIdentityScope(type);

        callBackUrlDaoConfig = daoConfigMap.get(CallBackUrlDao.class).clone();
        callBackUrlDaoConfig.initIdentityScope(type);

        // Each DAO gets its own cloned config and a reference back to this session.
        appendDataDao = new AppendDataDao(appendDataDaoConfig, this);
        delayActionDao = new DelayActionDao(delayActionDaoConfig, this);
        settingDao = new SettingDao(settingDaoConfig, this);
        installedAppDao = new InstalledAppDao(installedAppDaoConfig, this);
        deviceInfoDao = new DeviceInfoDao(deviceInfoDaoConfig, this);
        actionInfoDao = new ActionInfoDao(actionInfoDaoConfig, this);
        failureActionInfoDao = new FailureActionInfoDao(failureActionInfoDaoConfig, this);
        adHingeDao = new AdHingeDao(adHingeDaoConfig, this);
        pushAdDao = new PushAdDao(pushAdDaoConfig, this);
        bannerAdDao = new BannerAdDao(bannerAdDaoConfig, this);
        coverAdDao = new CoverAdDao(coverAdDaoConfig, this);
        fullCoverAdDao = new FullCoverAdDao(fullCoverAdDaoConfig, this);
        creditsWallAdDao = new CreditsWallAdDao(creditsWallAdDaoConfig, this);
        pushSettingDao = new PushSettingDao(pushSettingDaoConfig, this);
        hotAppAdInfoDao = new HotAppAdInfoDao(hotAppAdInfoDaoConfig, this);
        appWallAdDao = new AppWallAdDao(appWallAdDaoConfig, this);
        fullScreenAdDao = new FullScreenAdDao(fullScreenAdDaoConfig, this);
        customAdDao = new CustomAdDao(customAdDaoConfig, this);
        appInfoDao = new AppInfoDao(appInfoDaoConfig, this);
        myDownloadInfoDao = new MyDownloadInfoDao(myDownloadInfoDaoConfig, this);
        callBackUrlDao = new CallBackUrlDao(callBackUrlDaoConfig, this);

        // Maps the entity class to its DAO so generic session calls, which look the DAO up by the
        // entity's class, reach the right table; an entity type left out here cannot be handled
        // through those calls.
        registerDao(AppendData.class, appendDataDao);
        registerDao(DelayAction.class, delayActionDao);
        registerDao(Setting.class, settingDao);
        registerDao(InstalledApp.class, installedAppDao);
        registerDao(DeviceInfo.class, deviceInfoDao);
        registerDao(ActionInfo.class, actionInfoDao);
        registerDao(FailureActionInfo.class, failureActionInfoDao);
        registerDao(AdHinge.class, adHingeDao);
        registerDao(PushAd.class, pushAdDao);
        registerDao(BannerAd.class, bannerAdDao);
        registerDao(CoverAd.class, coverAdDao);
        registerDao(FullCoverAd.class, fullCoverAdDao);
        registerDao(CreditsWallAd.class, creditsWallAdDao);
        registerDao(PushSetting.class, pushSettingDao);
        registerDao(HotAppAdInfo.class, hotAppAdInfoDao);
        registerDao(AppWallAd.class, appWallAdDao);
        registerDao(FullScreenAd.class, fullScreenAdDao);
        registerDao(CustomAd.class, customAdDao);
        registerDao(AppInfo.class, appInfoDao);
        registerDao(MyDownloadInfo.class, myDownloadInfoDao);
        registerDao(CallBackUrl.class, callBackUrlDao);
    }

    /**
     * Empties every DAO's cache. Objects already handed out keep their field values, but later
     * loads build fresh instances from the current rows, which matters after the tables were
     * changed without going through these DAOs.
     */
    public void clear() {
        appendDataDaoConfig.getIdentityScope().clear();
        delayActionDaoConfig.getIdentityScope().clear();
        settingDaoConfig.getIdentityScope().clear();
        installedAppDaoConfig.getIdentityScope().clear();
        deviceInfoDaoConfig.getIdentityScope().clear();
        actionInfoDaoConfig.getIdentityScope().clear();
        failureActionInfoDaoConfig.getIdentityScope().clear();
        adHingeDaoConfig.getIdentityScope().clear();
        pushAdDaoConfig.getIdentityScope().clear();
        bannerAdDaoConfig.getIdentityScope().clear();
        coverAdDaoConfig.getIdentityScope().clear();
        fullCoverAdDaoConfig.getIdentityScope().clear();
        creditsWallAdDaoConfig.getIdentityScope().clear();
        pushSettingDaoConfig.getIdentityScope().clear();
        hotAppAdInfoDaoConfig.getIdentityScope().clear();
        appWallAdDaoConfig.getIdentityScope().clear();
        fullScreenAdDaoConfig.getIdentityScope().clear();
        customAdDaoConfig.getIdentityScope().clear();
        appInfoDaoConfig.getIdentityScope().clear();
        myDownloadInfoDaoConfig.getIdentityScope().clear();
        callBackUrlDaoConfig.getIdentityScope().clear();
    }

    /**
     * Getters return the same instance on every call, so everything fetched through one session
     * shares that session's caches.
     */
    public ActionInfoDao getActionInfoDao() {
        return actionInfoDao;
    }

    public AdHingeDao getAdHingeDao() {
        return adHingeDao;
    }

    public AppInfoDao getAppInfoDao() {
        return appInfoDao;
    }

    public AppWallAdDao getAppWallAdDao() {
        return appWallAdDao;
    }

    public AppendDataDao getAppendDataDao() {
        return appendDataDao;
    }

    public BannerAdDao getBannerAdDao() {
        return bannerAdDao;
    }

    public CallBackUrlDao getCallBackUrlDao() {
        return callBackUrlDao;
    }

    public CoverAdDao getCoverAdDao() {
        return coverAdDao;
    }

    public CreditsWallAdDao getCreditsWallAdDao() {
        return creditsWallAdDao;
    }

    public CustomAdDao getCustomAdDao() {
        return customAdDao;
    }

    public DelayActionDao getDelayActionDao() {
        return delayActionDao;
    }

    public DeviceInfoDao getDeviceInfoDao() {
        return deviceInfoDao;
    }

    public FailureActionInfoDao getFailureActionInfoDao() {
        return failureActionInfoDao;
    }

    public FullCoverAdDao getFullCoverAdDao() {
        return fullCoverAdDao;
    }

    public FullScreenAdDao getFullScreenAdDao() {
        return fullScreenAdDao;
    }

    public HotAppAdInfoDao getHotAppAdInfoDao() {
        return hotAppAdInfoDao;
    }

    public InstalledAppDao getInstalledAppDao() {
        return installedAppDao;
    }

    public MyDownloadInfoDao getMyDownloadInfoDao() {
        return myDownloadInfoDao;
    }

    public PushAdDao getPushAdDao() {
        return pushAdDao;
    }

    public PushSettingDao getPushSettingDao() {
        return pushSettingDao;
    }

    public SettingDao getSettingDao() {
        return settingDao;
    }

}

package com.solrivex.rain.byoz.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.solrivex.rain.byoz.db.dao.AdHinge;
import com.solrivex.rain.byoz.db.dao.AdHingeDao;
import com.solrivex.rain.byoz.db.dao.AppWallAd;
import com.solrivex.rain.byoz.db.dao.AppWallAdDao;
import com.solrivex.rain.byoz.db.dao.BannerAd;
import com.solrivex.rain.byoz.db.dao.CoverAd;
import com.solrivex.rain.byoz.db.dao.CustomAd;
import com.solrivex.rain.byoz.db.dao.DaoMaster;
import com.solrivex.rain.byoz.db.dao.DaoSession;
import com.solrivex.rain.byoz.db.dao.DeviceInfo;
import com.solrivex.rain.byoz.db.dao.FullScreenAd;
import com.solrivex.rain.byoz.db.dao.MyDownloadInfo;
import com.solrivex.rain.byoz.db.dao.MyDownloadInfoDao;
import com.solrivex.rain.byoz.db.dao.PushAd;
import com.solrivex.rain.byoz.db.dao.PushSetting;
import com.solrivex.rain.byoz.db.dao.Setting;
import com.solrivex.rain.byoz.db.dao.SettingDao;
import com.solrivex.rain.byoz.model.bean.AdInfo;
import com.solrivex.rain.byoz.model.bean.AppWallAdInfo;
import com.solrivex.rain.byoz.model.bean.BannerAdInfo;
import com.solrivex.rain.byoz.model.bean.CustomAdInfo;
import com.solrivex.rain.byoz.model.bean.DownloadInfoEntity;
import com.solrivex.rain.byoz.model.bean.FullScreenAdInfo;
import com.solrivex.rain.byoz.model.bean.PushAdInfo;
import com.solrivex.rain.byoz.model.bean.TableplaqueAdInfo;
import com.solrivex.rain.byoz.model.node.RootNode;
import com.solrivex.rain.byoz.model.node.SettingNode;
import com.solrivex.rain.util.PackageUtils;
import com.solrivex.rain.util.TimeUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.query.QueryBuilder;

/**
 * The local ad cache. Each ad type has its own table (1 PushAd, 2 BannerAd, 3 CoverAd, 5 AppWallAd,
 * 6 FullScreenAd, 7 CustomAd) whose rows carry ids 1..n in the order of the last reply; beans and
 * rows share field names and are copied into each other by name. One database serves the process.
 */
public class AdCacheDao<V extends AdInfo> {

    /**
     * A single database file holds every table of every ad type.
     */
    private static final String DB_NAME = "rain_ads.db";
    /**
     * This is set per thread. A thread that never called setRequestType reads 0, which maps to the
     * CustomAd table.
     */
    private static final ThreadLocal<Integer> REQUEST_TYPE = new ThreadLocal<Integer>();
    /**
     * These are shared by all instances. Every AdCacheDao opened with the same application context
     * uses this one session.
     */
    private static Context openedFor;
    private static DaoSession openedSession;

    private Context context;
    private DaoSession session;

    public AdCacheDao(Context context) {
        open(context);
    }

    /** Opens the database of the app, once per process. */
    public void open(Context context) {
        // Keying the session on the application context lets all callers share one session. A
        // per-Activity context would reopen the database on every change.
        this.context = context.getApplicationContext();
        session = session(this.context);
    }

    private static synchronized DaoSession session(Context app) {
        // The context is compared by identity. A different context closes the previous session's
        // database before a new one is opened.
        if (openedSession == null || openedFor != app) {
            if (openedSession != null) {
                openedSession.getDatabase().close();
            }
            SQLiteDatabase db = new DaoMaster.DevOpenHelper(app, DB_NAME, null).getWritableDatabase();
            // With no identity scope, each load returns fresh row objects, so copying into beans
            // never aliases a cached entity.
            openedSession = new DaoMaster(db).newSession(IdentityScopeType.None);
            openedFor = app;
        }
        return openedSession;
    }

    /** The bean class the server's ads of a type are read into. */
    public static Class<? extends AdInfo> beanClass(int adType) {
        // Type 7, type 4 and any unknown type all fall through to CustomAdInfo.
        switch (adType) {
            case 1: return PushAdInfo.class;
            case 2: return BannerAdInfo.class;
            case 3: return TableplaqueAdInfo.class;
            case 5: return AppWallAdInfo.class;
            case 6: return FullScreenAdInfo.class;
            default: return CustomAdInfo.class;
        }
    }

    /**
     * This must map each type to the same pairing as beanClass, because the two classes are copied
     * into each other by field name.
     */
    private static Class<?> entityClass(int adType) {
        switch (adType) {
            case 1: return PushAd.class;
            case 2: return BannerAd.class;
            case 3: return CoverAd.class;
            case 5: return AppWallAd.class;
            case 6: return FullScreenAd.class;
            default: return CustomAd.class;
        }
    }

    @SuppressWarnings("unchecked")
    private AbstractDao<Object, Long> table(int adType) {
        return (AbstractDao<Object, Long>) session.getDao(entityClass(adType));
    }

    /** Marks the ad type of the request served on this thread, for the queries that take none. */
    public static void setRequestType(int adType) {
        REQUEST_TYPE.set(adType);
    }

    private int requestType() {
        Integer type = REQUEST_TYPE.get();
        // A missing thread type reads as 0, which selects the default (custom) table.
        return type == null ? 0 : type;
    }

    /**
     * This walks the target's class chain, so inherited AdRow fields are copied too. A field is
     * copied only when the source has a field of the same name and exactly the same type, so
     * Integer and int never match. Target fields with no match keep their values.
     */
    static void copy(Object from, Object to) {
        for (Class<?> c = to.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Field target : c.getDeclaredFields()) {
                Field source = field(from.getClass(), target.getName());
                if (source != null && source.getType() == target.getType()
                        && !java.lang.reflect.Modifier.isStatic(target.getModifiers())) {
                    try {
                        source.setAccessible(true);
                        target.setAccessible(true);
                        target.set(to, source.get(from));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    /**
     * This returns the most derived declaration of the name, or null when the chain has none.
     */
    private static Field field(Class<?> c, String name) {
        for (; c != Object.class; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private V bean(int adType, Object row) {
        // A missed load passes through as null instead of producing an empty bean.
        if (row == null) {
            return null;
        }
        try {
            // The bean class needs an accessible no-argument constructor.
            V bean = (V) beanClass(adType).newInstance();
            copy(row, bean);
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private List<V> beans(int adType, List<Object> rows) {
        List<V> list = new ArrayList<V>();
        for (Object row : rows) {
            list.add(bean(adType, row));
        }
        return list;
    }

    private V filter(V ad, boolean filterInstalled) {
        // The ad is dropped only when filtering is asked for and its package is installed. A null
        // ad stays null.
        return ad != null && filterInstalled && isPackageInstalled(ad.getPackageName()) ? null : ad;
    }

    /**
     * Stores a reply: its setting replaces the type's setting, its ads replace the type's rows
     * (ids 1..n, expiring after the setting's cacheExpires seconds unless the reply says when, the
     * request category where the table keeps one), and the type's hinges are reset to row 1;
     * all at once, one reply after another.
     */
    public void saveReply(final int adType, final Integer category, final RootNode<V> reply) {
        // The class lock serialises replies across all instances. The transaction makes a reply
        // all or nothing, so an exception, such as an unparsable cacheExpires, rolls back the
        // whole store.
        synchronized (AdCacheDao.class) {
            session.runInTx(new Runnable() {
                @Override
                public void run() {
                    store(adType, category, reply);
                }
            });
        }
    }

    private void store(int adType, Integer category, RootNode<V> reply) {
        // The setting is replaced first so that the lifetime read at 231 is this reply's
        // cacheExpires.
        if (reply.getSetting() != null) {
            SettingNode node = reply.getSetting();
            session.getSettingDao().queryBuilder().where(SettingDao.Properties.AdType.eq(adType))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
            session.getSettingDao().insert(new Setting(null, adType, node.getResourcesAddr(),
                    node.getCacheExpires(), node.getPushMinimumInterval(), node.getPushTimePeriod()));
        }
        // A reply without an ad node leaves the type's rows and hinges as they were.
        if (reply.getAd() == null) {
            return;
        }
        // A null ad list counts as empty, so it clears the table and the type's hinges.
        List<V> ads = reply.getAd().getAdList() == null ? new ArrayList<V>() : reply.getAd().getAdList();
        Setting setting = getSetting(adType);
        // cacheExpires is in seconds and may be padded. For example, " 3600 " gives 3,600,000 ms.
        // With no setting the lifetime is 0, so ads expire as soon as they are stored.
        long lifetime = setting == null || setting.getCacheExpires() == null ? 0
                : Long.parseLong(setting.getCacheExpires().trim()) * 1000L;
        AbstractDao<Object, Long> table = table(adType);
        // Every row is deleted first so that ids restart at 1 in reply order.
        table.deleteAll();
        for (int i = 0; i < ads.size(); i++) {
            V ad = ads.get(i);
            // The id and expiry are set on the reply's own beans, so the caller sees them changed.
            ad.setId((long) (i + 1));
            if (ad.getExpires() == null) {
                // expires is an absolute time in milliseconds. A value sent in the reply is kept
                // as it is.
                ad.setExpires(TimeUtils.currentTimeMillis() + lifetime);
            }
            // The request category is filled in only for app-wall ads that arrived without one.
            if (ad instanceof AppWallAdInfo && ((AppWallAdInfo) ad).getCategory() == null) {
                ((AppWallAdInfo) ad).setCategory(category);
            }
            try {
                Object row = entityClass(adType).newInstance();
                copy(ad, row);
                table.insert(row);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        // All hinges of the type are removed, whatever their category. Only the request category
        // gets a new hinge, pointing at the first ad.
        session.getAdHingeDao().queryBuilder().where(AdHingeDao.Properties.AdType.eq(adType))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        if (!ads.isEmpty()) {
            session.getAdHingeDao().insert(new AdHinge(null, adType, category, ads.get(0).getAdId()));
        }
    }

    /** The hinge of a type and category, made pointing at row 1 when there is none yet. */
    public AdHinge getHinge(int adType, Integer category) {
        // This looks the hinge up without changing anything. Only when none matches does it insert
        // one.
        QueryBuilder<AdHinge> query = session.getAdHingeDao().queryBuilder()
                .where(AdHingeDao.Properties.AdType.eq(adType));
        // A null category must be matched with IS NULL, because an equality test never matches
        // NULL.
        query = category == null ? query.where(AdHingeDao.Properties.Category.isNull())
                : query.where(AdHingeDao.Properties.Category.eq(category));
        List<AdHinge> hinges = query.list();
        if (!hinges.isEmpty()) {
            return hinges.get(0);
        }
        // This lookup is unfiltered, so an installed first ad still serves as the start. With no
        // row 1 the hinge's adId is null.
        V first = findById(adType, 1, false);
        AdHinge hinge = new AdHinge(null, adType, category, first == null ? null : first.getAdId());
        session.getAdHingeDao().insert(hinge);
        return hinge;
    }

    public void saveHinge(AdHinge hinge) {
        // This replaces the row with the hinge's id. A hinge whose id is null is inserted as a new
        // row.
        session.getAdHingeDao().insertOrReplace(hinge);
    }

    public int countAds(int adType) {
        return (int) table(adType).count();
    }

    public int count(int adType) {
        return countAds(adType);
    }

    /** The cached ad of the type with this server id (and category, where the table keeps one). */
    public V findByCategory(int adType, Integer adId, Integer category, boolean filterInstalled) {
        // This scans the whole table and returns the first match in row-id order.
        for (V ad : beans(adType, table(adType).loadAll())) {
            // Non-app-wall ads, or a null category, match any category.
            boolean sameCategory = !(ad instanceof AppWallAdInfo) || category == null
                    || category.equals(((AppWallAdInfo) ad).getCategory());
            // A null adId never matches, so the result is null.
            if (adId != null && adId.equals(ad.getAdId()) && sameCategory) {
                return filter(ad, filterInstalled);
            }
        }
        return null;
    }

    public V findAd(int adType, Integer adId, Integer category, boolean filterInstalled) {
        return findByCategory(adType, adId, category, filterInstalled);
    }

    public V queryAd(int adType, Integer adId, Integer category, boolean filterInstalled) {
        return findByCategory(adType, adId, category, filterInstalled);
    }

    /** The cached ad of the type in row id, null when there is none or (filtered) it is installed. */
    public V findById(int adType, int id, boolean filterInstalled) {
        // id is the row id 1..n from the last reply, not the server adId.
        return filter(bean(adType, table(adType).load((long) id)), filterInstalled);
    }

    public V findAdAt(int adType, int id, boolean filterInstalled) {
        return findById(adType, id, filterInstalled);
    }

    /** The cached ads of a type, by row id. */
    public List<V> queryAds(int adType) {
        return beans(adType, table(adType).loadAll());
    }

    public List<V> queryAppWallAds() {
        return queryAds(5);
    }

    /** Up to count (0: all) cached app-wall ads of the category. */
    @SuppressWarnings("unchecked")
    public List<V> queryCategoryAds(int count, int category) {
        // Rows whose category is null never match.
        QueryBuilder<AppWallAd> query = session.getAppWallAdDao().queryBuilder()
                .where(AppWallAdDao.Properties.Category.eq(category));
        if (count > 0) {
            query.limit(count);
        }
        // The double cast is needed because the query returns List<AppWallAd>.
        return beans(5, (List<Object>) (List<?>) query.list());
    }

    /** Cached ads of the requested type that are not marked installed. */
    public List<V> queryUninstalledAds() {
        List<V> list = new ArrayList<V>();
        for (V ad : queryAds(requestType())) {
            // isDelete == 1 is the installed mark set by markInstalled. Null or any other value
            // counts as not installed.
            if (ad.getIsDelete() == null || ad.getIsDelete() != 1) {
                list.add(ad);
            }
        }
        return list;
    }

    /** Cached ads of the requested type whose package is not installed. */
    public List<V> queryNotInstalledAds() {
        List<V> list = new ArrayList<V>();
        for (V ad : queryUninstalledAds()) {
            // This also asks the package manager, which catches installs that were never marked.
            if (!isPackageInstalled(ad.getPackageName())) {
                list.add(ad);
            }
        }
        return list;
    }

    public boolean isPackageInstalled(String packageName) {
        return PackageUtils.isPackageInstalled(context, packageName);
    }

    /** The cached ad of the type that advertises the package, or null. */
    public V findByPackage(int adType, String packageName) {
        for (V ad : queryAds(adType)) {
            // packageName must not be null, because it is the receiver of equals.
            if (packageName.equals(ad.getPackageName())) {
                return ad;
            }
        }
        return null;
    }

    /** Marks the type's ads of the package installed. */
    public void markInstalled(int adType, String packageName) {
        AbstractDao<Object, Long> table = table(adType);
        for (V ad : queryAds(adType)) {
            if (packageName.equals(ad.getPackageName())) {
                // The row is reloaded by id, then every matching field of the updated bean is
                // copied back before the update.
                Object row = table.load(ad.getId());
                ad.setIsDelete(1);
                copy(ad, row);
                table.update(row);
            }
        }
    }

    /**
     * saveReply keeps one setting per type, so the first match is the only one.
     */
    public Setting getSetting(int adType) {
        List<Setting> list = session.getSettingDao().queryBuilder()
                .where(SettingDao.Properties.AdType.eq(adType)).list();
        return list.isEmpty() ? null : list.get(0);
    }

    public PushSetting getPushSetting() {
        List<PushSetting> list = session.getPushSettingDao().loadAll();
        return list.isEmpty() ? null : list.get(0);
    }

    public void savePushSetting(PushSetting setting) {
        session.getPushSettingDao().insertOrReplace(setting);
    }

    public DeviceInfo getDeviceInfo() {
        // Device info always lives in row 1. saveAppKey replaces that row.
        return session.getDeviceInfoDao().load(1L);
    }

    public void saveAppKey(String appKey) {
        session.getDeviceInfoDao().insertOrReplace(new DeviceInfo(1L, appKey));
    }

    /** Downloads that have not finished. */
    public List<DownloadInfoEntity> queryDownloads() {
        List<DownloadInfoEntity> list = new ArrayList<DownloadInfoEntity>();
        for (MyDownloadInfo row : session.getMyDownloadInfoDao().loadAll()) {
            DownloadInfoEntity entity = new DownloadInfoEntity();
            copy(row, entity);
            list.add(entity);
        }
        return list;
    }

    public boolean isDownloadRecorded(DownloadInfoEntity entity) {
        // A download is matched by both adId and adType.
        return !downloads(entity.getAdId(), entity.getAdType()).list().isEmpty();
    }

    /** Records a download unless one of the same ad is recorded. */
    public void saveDownload(DownloadInfoEntity entity) {
        // A second save for the same ad and type is ignored.
        if (!isDownloadRecorded(entity)) {
            MyDownloadInfo row = new MyDownloadInfo();
            copy(entity, row);
            session.getMyDownloadInfoDao().insert(row);
        }
    }

    public void deleteDownload(Integer adId, Integer adType) {
        // This removes every record of that ad and type.
        downloads(adId, adType).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    private QueryBuilder<MyDownloadInfo> downloads(Integer adId, Integer adType) {
        return session.getMyDownloadInfoDao().queryBuilder().where(MyDownloadInfoDao.Properties.AdId.eq(adId),
                MyDownloadInfoDao.Properties.AdType.eq(adType));
    }
}

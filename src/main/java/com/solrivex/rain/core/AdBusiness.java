package com.solrivex.rain.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import com.solrivex.rain.byoz.business.RequestManager;
import com.solrivex.rain.byoz.business.ResultCallback;
import com.solrivex.rain.byoz.business.ad.AdRequestStep;
import com.solrivex.rain.byoz.business.task.TaskExecutor;
import com.solrivex.rain.byoz.constants.EncryptedStrings;
import com.solrivex.rain.byoz.db.AdCacheDao;
import com.solrivex.rain.byoz.db.dao.DeviceInfo;
import com.solrivex.rain.byoz.db.dao.Setting;
import com.solrivex.rain.byoz.model.BusinessDataContext;
import com.solrivex.rain.byoz.model.bean.AdInfo;
import com.solrivex.rain.byoz.model.node.AdNode;
import com.solrivex.rain.byoz.model.node.RootNode;
import com.solrivex.rain.util.NetworkUtil;
import com.solrivex.rain.util.PackageUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the business of one ad type. Requests run in the background through RequestManager
 * with the type's cache step, and their results come back on the main thread as onAdListReceived
 * or onEmptyResult.
 */
public abstract class AdBusiness<T extends AdInfo> implements ResultCallback<T> {

    /** The business that last requested each ad type, which results delivered later reach. */
    private static final Map<Integer, AdBusiness<?>> REQUESTERS = new ConcurrentHashMap<Integer, AdBusiness<?>>();
    /**
     * Created lazily. The method is synchronized because results arrive on background threads.
     */
    private static Handler mainHandler;

    /**
     * Guards this instance only. Receivers go on the application context, so they outlive any
     * activity.
     */
    private boolean receiversRegistered;

    public abstract int getAdType();

    public abstract AdRequestStep<T> getCacheFilter(int adCategory);

    abstract void onEmptyResult(BusinessDataContext<T> context);

    abstract void onAdListReceived(BusinessDataContext<T> context, List<T> adList);

    static synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /** A business for an ad type whose results reach the business that last requested that type. */
    public static <E extends AdInfo> CommonBusiness<E> getCommonBusiness(Context context, int adType) {
        return new CommonBusiness<E>(context, adType);
    }

    static AdBusiness<?> requester(int adType) {
        return REQUESTERS.get(adType);
    }

    /** Stores the app key and listens for network changes and newly installed packages. */
    public void init(Context context, String appKey) {
        final Context app = context.getApplicationContext();
        // Static, so each init overwrites it.
        EncryptedStrings.hostPackageName = app.getPackageName();
        new AdCacheDao<T>(app).saveAppKey(appKey);
        // This runs before the early return, so a repeated init still makes this the type's
        // requester.
        REQUESTERS.put(getAdType(), this);
        if (receiversRegistered) {
            return;
        }
        receiversRegistered = true;
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onNetWorkChange(context, String.valueOf(NetworkUtil.getNetworkType(context)));
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        IntentFilter packages = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        // ACTION_PACKAGE_ADDED carries a package: URI, and without this scheme the filter matches
        // nothing.
        packages.addDataScheme("package");
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // For "package:name" the scheme-specific part is the package name.
                String packageName = intent.getData() == null ? null : intent.getData().getSchemeSpecificPart();
                AdCacheDao<T> dao = new AdCacheDao<T>(context);
                // Only packages that match a cached ad of this type are handled.
                T ad = packageName == null ? null : dao.findByPackage(getAdType(), packageName);
                if (ad != null) {
                    onAppInstalled(context, packageName, true, ad, dao, getAdType());
                }
            }
        }, packages);
    }

    /** Called when the connectivity changes. */
    public void onNetWorkChange(Context context, String networkType) {
    }

    /** An advertised package was installed: reports the install when asked and marks the ad installed. */
    public void onAppInstalled(Context context, String packageName, boolean needReport, AdInfo adInfo,
                               AdCacheDao<?> dao, int adType) {
        if (needReport && adInfo != null) {
            postActionRequest(context, adInfo, 7);
        }
        // The ad is marked installed even when no report is sent.
        dao.markInstalled(adType, packageName);
    }

    public void requestAdList(Context context, AdNode<T> node) {
        requestAdList(context, node, null);
    }

    /** Fetches ads for the node (a default one of this type when null) and reports the result. */
    public void requestAdList(Context context, AdNode<T> node, Object listener) {
        // From here on, results for this type reach this business.
        REQUESTERS.put(getAdType(), this);
        fetch(context, node, true);
    }

    /** Fetches ads into the cache, with no callback. */
    public void preLoadAdList(Context context) {
        fetch(context, null, false);
    }

    public void preLoadAdList(Context context, AdNode<T> node) {
        fetch(context, node, false);
    }

    private void fetch(Context context, AdNode<T> node, final boolean callback) {
        if (node == null) {
            node = new AdNode<T>();
            node.setAdType(getAdType());
        }
        final BusinessDataContext<T> dataContext = newContext(context, node);
        final RequestManager<T> requestManager = new RequestManager<T>();
        // A null category is treated as 0.
        requestManager.setCacheFilter(getCacheFilter(node.getCategory() == null ? 0 : node.getCategory()));
        requestManager.init(EncryptedStrings.adsUrl);
        // The network fetch runs on TaskExecutor. onCallBack then moves delivery to the main
        // thread.
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                requestManager.fetchAds(dataContext);
                // Preloads skip delivery and only fill the cache.
                if (callback) {
                    onCallBack(dataContext);
                }
            }
        });
    }

    private BusinessDataContext<T> newContext(Context context, AdNode<T> node) {
        RootNode<T> root = new RootNode<T>();
        root.setAd(node);
        BusinessDataContext<T> dataContext = new BusinessDataContext<T>();
        dataContext.setContext(context);
        dataContext.setAdType(getAdType());
        dataContext.setRequestData(root);
        return dataContext;
    }

    /** Delivers a finished request on the main thread, unless it says no callback is needed. */
    @Override
    public void onCallBack(final BusinessDataContext<T> context) {
        // On a background thread it reposts itself to the main thread and returns. The second pass
        // does the work.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler().post(new Runnable() {
                @Override
                public void run() {
                    onCallBack(context);
                }
            });
            return;
        }
        if (context.isNoNeedCallback()) {
            return;
        }
        RootNode<T> reply = context.getResponseData();
        // A null response, a null ad node or a null list all count as empty.
        List<T> list = reply == null || reply.getAd() == null ? null : reply.getAd().getAdList();
        if (list == null || list.isEmpty()) {
            onEmptyResult(context);
        } else {
            onAdListReceived(context, list);
        }
    }

    /** Reports an action on an ad (3 show, 4 click, 7 install) to the server, in the background. */
    public void postActionRequest(Context context, AdInfo adInfo, Integer action) {
        AdNode<T> node = new AdNode<T>();
        node.setAdType(getAdType());
        // A null ad id is sent as 0.
        node.setAdId(adInfo.getAdId() == null ? 0 : adInfo.getAdId());
        node.setAction(action);
        final BusinessDataContext<T> dataContext = newContext(context, node);
        // Uses the action URL with no cache filter, and the reply is not read.
        dataContext.setUrl(EncryptedStrings.actionUrl);
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                new RequestManager<T>().fetchAds(dataContext);
            }
        });
    }

    public Setting getSetting(Context context, int adType) {
        return new AdCacheDao<T>(context).getSetting(adType);
    }

    public DeviceInfo getDeviceInfo(Context context) {
        return new AdCacheDao<T>(context).getDeviceInfo();
    }

    public boolean isInstalled(Context context, String packageName) {
        return PackageUtils.isPackageInstalled(context, packageName);
    }
}

package com.solrivex.rain.byoz.business;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.solrivex.rain.byoz.business.ad.AdRequestStep;
import com.solrivex.rain.byoz.business.ad.DesCipherFilter;
import com.solrivex.rain.byoz.business.ad.DownloadCleanupFilter;
import com.solrivex.rain.byoz.business.ad.GzipFilter;
import com.solrivex.rain.byoz.business.ad.HttpSendFilter;
import com.solrivex.rain.byoz.db.AdCacheDao;
import com.solrivex.rain.byoz.db.dao.DeviceInfo;
import com.solrivex.rain.byoz.model.BusinessDataContext;
import com.solrivex.rain.byoz.model.bean.AdInfo;
import com.solrivex.rain.byoz.model.node.RootNode;
import com.solrivex.rain.util.Logger;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs one request on the calling thread: the cache step first; unless it answered or
 * interrupted, the request document as JSON through gzip and DES to the server and the reply back
 * through DES and gzip into the reply document, which the cache step stores.
 */
public class RequestManager<T extends AdInfo> {

    /**
     * One Gson is shared by all instances; Gson is thread-safe for toJson and fromJson.
     */
    private static final Gson GSON = new Gson();

    private AdRequestStep<T> cacheFilter;
    private String url;

    public void setCacheFilter(AdRequestStep<T> cacheFilter) {
        this.cacheFilter = cacheFilter;
    }

    /** The request path, used when the context has none. */
    public void init(String url) {
        this.url = url;
    }

    /** The ads the cache or the server gave, empty when none. */
    public List<T> fetchAds(BusinessDataContext<T> context) {
        // Values already on the context win; the manager's url only fills a gap.
        if (context.getUrl() == null) {
            context.setUrl(url);
        }
        if (context.getAppKey() == null) {
            // The key is null when no device info is stored.
            DeviceInfo deviceInfo = new AdCacheDao<T>(context.getContext()).getDeviceInfo();
            context.setAppKey(deviceInfo == null ? null : deviceInfo.getAppKey());
        }
        // The request type is process-wide and is set before the cache step, so it holds the type
        // of the most recent fetch.
        AdCacheDao.setRequestType(context.getAdType());
        if (cacheFilter != null) {
            cacheFilter.execute(context);
        }
        // The network is asked only when the cache step neither answered nor interrupted.
        if (!context.isHasCache() && !context.isInterrupt()) {
            send(context);
        }
        RootNode<T> reply = context.getResponseData();
        // The result is an empty list rather than null.
        if (reply == null || reply.getAd() == null || reply.getAd().getAdList() == null) {
            return new ArrayList<T>();
        }
        return reply.getAd().getAdList();
    }

    private void send(BusinessDataContext<T> context) {
        context.setRequestByteData(GSON.toJson(context.getRequestData()).getBytes(StandardCharsets.UTF_8));
        GzipFilter<T> gzip = new GzipFilter<T>();
        DesCipherFilter<T> des = new DesCipherFilter<T>();
        // Each filter undoes on accept what it did on process, so the accept order must mirror the
        // process order: gzip then DES going out, DES then gzip coming back.
        gzip.process(context);
        des.process(context);
        new HttpSendFilter<T>().accept(context);
        des.accept(context);
        gzip.accept(context);
        // Only a 200 reply with a body is parsed. Otherwise the reply data stays unset.
        if (context.getStateCode() == 200 && context.getResponseByteData() != null) {
            try {
                RootNode<T> reply = GSON.fromJson(new String(context.getResponseByteData(), StandardCharsets.UTF_8),
                        TypeToken.getParameterized(RootNode.class, AdCacheDao.beanClass(context.getAdType())).getType());
                context.setResponseData(reply);
            } catch (JsonParseException e) {
                Logger.logException(e);
            }
            if (context.getResponseData() != null && cacheFilter != null) {
                cacheFilter.prepare(context);
            }
        }
        // Cleanup runs after every send, whatever the status.
        new DownloadCleanupFilter<T>().accept(context);
    }
}

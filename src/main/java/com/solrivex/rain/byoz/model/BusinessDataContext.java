/*
 * Carries one ad request from the business through RequestManager and back. The business fills in
 * the Android context, the ad type and the request RootNode, plus the url for action reports. The
 * request step then adds the bytes, the reply and the state code. AdBusiness.onCallBack reads the
 * reply and the noNeedCallback flag. Each instance belongs to one request and is passed from a
 * background task to the main thread without locking, so only one thread should write to it at a
 * time.
 */
package com.solrivex.rain.byoz.model;

import android.content.Context;

import com.solrivex.rain.byoz.model.bean.AdInfo;
import com.solrivex.rain.byoz.model.node.RootNode;

/**
 * State of one ad request on its way through RequestManager: the request and reply documents,
 * their bytes, the HTTP state and the flags the cache step sets.
 */
public class BusinessDataContext<T extends AdInfo> {

    private Context context;
    private String url;
    private String appKey;
    /**
     * Taken from the business's getAdType, not from the node, so it is always the type the request
     * started with.
     */
    private int adType;
    private int count;
    private int gzip;
    /**
     * Stays 0 until the request step sets it.
     */
    private int stateCode;
    private boolean hasCache;
    private boolean interrupt;
    /**
     * When true, onCallBack returns before calling onEmptyResult or onAdListReceived.
     */
    private boolean noNeedCallback;
    /**
     * For an action report, its ad node holds only adType, adId and action.
     */
    private RootNode<T> requestData;
    /**
     * A null reply, or one with no ad node or list, is delivered as an empty result.
     */
    private RootNode<T> responseData;
    private byte[] requestByteData;
    private byte[] responseByteData;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getGzip() {
        return gzip;
    }

    public void setGzip(int gzip) {
        this.gzip = gzip;
    }

    public int getStateCode() {
        return stateCode;
    }

    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }

    public boolean isHasCache() {
        return hasCache;
    }

    public void setHasCache(boolean hasCache) {
        this.hasCache = hasCache;
    }

    public boolean isInterrupt() {
        return interrupt;
    }

    public void setInterrupt(boolean interrupt) {
        this.interrupt = interrupt;
    }

    public boolean isNoNeedCallback() {
        return noNeedCallback;
    }

    public void setNoNeedCallback(boolean noNeedCallback) {
        this.noNeedCallback = noNeedCallback;
    }

    public RootNode<T> getRequestData() {
        return requestData;
    }

    public void setRequestData(RootNode<T> requestData) {
        this.requestData = requestData;
    }

    public RootNode<T> getResponseData() {
        return responseData;
    }

    public void setResponseData(RootNode<T> responseData) {
        this.responseData = responseData;
    }

    public byte[] getRequestByteData() {
        return requestByteData;
    }

    public void setRequestByteData(byte[] requestByteData) {
        this.requestByteData = requestByteData;
    }

    public byte[] getResponseByteData() {
        return responseByteData;
    }

    public void setResponseByteData(byte[] responseByteData) {
        this.responseByteData = responseByteData;
    }
}

/*
 * Singleton that requests full-screen ads and hands the results back out. Each request stores its
 * status as the node's category, and when the result arrives, category 1 goes to the primary
 * listener and category 2 to the secondary one. FullScreenView requests with status 1, while
 * requestAd uses status 2 and keeps the caller's object as the payload, which the notify methods
 * call by reflection. Each listener slot holds one object, so a new request with the same status
 * replaces the listener of any request still pending.
 */
package com.solrivex.rain.core;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.solrivex.rain.byoz.business.ad.AdRequestStep;
import com.solrivex.rain.byoz.business.ad.FullScreenAdLoader;
import com.solrivex.rain.byoz.db.dao.Setting;
import com.solrivex.rain.byoz.model.BusinessDataContext;
import com.solrivex.rain.byoz.model.bean.FullScreenAdInfo;
import com.solrivex.rain.byoz.model.node.AdNode;
import com.solrivex.rain.util.Reflector;

import java.util.List;

/**
 * <body type='zh_CN'>全屏业务类</br>
 * 该类给广告WRAPPER层提供差数据的借口，同时管理核心业务层的回调</body>
 * 
 */
public class FullScreenBusiness extends AdBusiness<FullScreenAdInfo> {
	/**
	 * Double-checked singleton; the field is volatile, so no thread sees a partly built instance.
	 */
	private static volatile FullScreenBusiness instance;
	/**
	 * Receives results whose category is 1; it is set only by loadAdWithCallback with status 1.
	 */
	private FullScreenResultListener primaryListener;
	private FullScreenResultListener secondaryListener;
	/**
	 * Caller object from requestAd; notifySuccess, notifyFailure and notifyClosed call its
	 * onSuccess, onFailure and onClosed by reflection and do nothing while it is null.
	 */
	private Object payload;

	public static FullScreenBusiness getInstance() {
		if (instance == null) {
			synchronized (FullScreenBusiness.class) {
				if (instance == null) {
					instance = new FullScreenBusiness();
				}
			}
		}
		return instance;
	}

	public void setPayload(Object payload) {
		this.payload = payload;
	}

	public Object getPayload() {
		return payload;
	}

	public void setPrimaryListener(FullScreenResultListener rl) {
		this.primaryListener = rl;
	}

	public void setSecondaryListener(FullScreenResultListener rl) {
		this.secondaryListener = rl;
	}

	public FullScreenResultListener getPrimaryListener() {
		return primaryListener;
	}

	public FullScreenResultListener getSecondaryListener() {
		return secondaryListener;
	}

	/**
	 * An image value starting with "http" (which also matches https) is used as is; any other
	 * non-empty value is appended to the resources address, so "a.jpg" becomes that address
	 * followed by a.jpg. An empty or null value gives "" here, whereas the FullScreenView copy
	 * gives null.
	 */
	String resolveImageUrl(FullScreenAdInfo adinfo, Setting s) {
		if (!TextUtils.isEmpty(adinfo.getFullScreenImg())) {
			if (adinfo.getFullScreenImg().startsWith("http")) {
				return adinfo.getFullScreenImg();
			} else {
				return s.getResourcesAddr() + adinfo.getFullScreenImg();
			}
		}
		return "";
	}

	public void showSplash(Activity act, Object listener, int type,long time,boolean showCloseBtn) {
		// The instanceof check is false only for a null activity, in which case no view is added;
		// otherwise the splash view covers the whole content area.
		if (act instanceof Activity) {
			act.addContentView(new FullScreenView(act, listener,
					type,time,showCloseBtn), new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT));
		}
	}

	/**
	 * request fullscreen ad for SplashAds
	 */
	public void requestAd(Context context, Object listener) {
		// Stored first so the payload is in place before any result can arrive.
		setPayload(listener);
		loadAdWithCallback(context, null,
				new FullScreenResultHandler(this, context), 2);
	}

	/**
	 * request full screen for other kind operation, like splash ads...
	 */
	public void loadAdWithCallback(Context context, Object listener,
			FullScreenResultListener rl, int status) {
		// Statuses other than 1 and 2 leave both listener slots unchanged, yet the status still
		// becomes the category, so such a result reaches neither listener.
		if (status == 1) {
			setPrimaryListener(rl);
		} else if (status == 2) {
			setSecondaryListener(rl);
		}
		AdNode<FullScreenAdInfo> node = new AdNode<FullScreenAdInfo>();
		node.setAdType(getAdType());
		node.setCategory(status);
		getInstance().requestAdList(context, node, listener);
	}

	@Override
	public AdRequestStep<FullScreenAdInfo> getCacheFilter(int status) {
		return new FullScreenAdLoader<FullScreenAdInfo>();
	}

	public void notifySuccess() {
		if (getPayload() != null) {
			Reflector.wrap(getPayload()).callMethod("onSuccess");
		}
	}

	public void notifyFailure() {
		if (getPayload() != null) {
			Reflector.wrap(getPayload()).callMethod("onFailure");
		}
	}

	public void notifyClosed() {
		if (getPayload() != null) {
			Reflector.wrap(getPayload()).callMethod("onClosed");
		}
	}

	@Override
	public int getAdType() {
		return 6;
	}

	@Override
	void onEmptyResult(BusinessDataContext<FullScreenAdInfo> bdct) {
		// The category is an Integer and is checked for null before unboxing; a result with a null
		// or unknown category is dropped.
		if (bdct != null && bdct.getRequestData() != null && bdct.getRequestData().getAd() != null && bdct.getRequestData().getAd().getCategory() != null) {
			int category = bdct.getRequestData().getAd().getCategory();
			if (category == 1) {
				if (getPrimaryListener() != null) {
					getPrimaryListener().onData(bdct);
				}
			} else if (category == 2) {
				if (getSecondaryListener() != null) {
					getSecondaryListener().onData(bdct);
				}
			}
		}
	}

	@Override
	void onAdListReceived(BusinessDataContext<FullScreenAdInfo> bdct,
			List<FullScreenAdInfo> list) {
		// Routes by category like onEmptyResult and passes the list along; here bdct is
		// dereferenced directly, so it must be non-null.
		if (bdct.getRequestData() != null && bdct.getRequestData().getAd() != null && bdct.getRequestData().getAd().getCategory() != null) {
			int category = bdct.getRequestData().getAd().getCategory();
			if (category == 1) {
				if (getPrimaryListener() != null) {
					getPrimaryListener().onDataList(bdct, list);
				}
			} else if (category == 2) {
				if (getSecondaryListener() != null) {
					getSecondaryListener().onDataList(bdct, list);
				}
			}
		}
		
	}
}

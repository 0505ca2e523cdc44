package com.solrivex.rain.core;

import android.content.Context;
import android.text.TextUtils;

import com.solrivex.rain.byoz.business.ad.AdRequestStep;
import com.solrivex.rain.byoz.business.ad.NotInstalledAdLoader;
import com.solrivex.rain.byoz.db.dao.Setting;
import com.solrivex.rain.byoz.model.BusinessDataContext;
import com.solrivex.rain.byoz.model.bean.CustomAdInfo;
import com.solrivex.rain.util.Reflector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Custom ads, type 7. Results are mapped by reflection onto caller-supplied item objects.
 */
public class CustomBusiness extends AdBusiness<CustomAdInfo> {

	private static volatile CustomBusiness instance;
	private Object callbackTarget;
	private Class<?> adClass;

	private void setCallbackTarget(Object callbackTarget) {
		this.callbackTarget = callbackTarget;
	}

	private Object getCallbackTarget() {
		return callbackTarget;
	}

	public static CustomBusiness getInstance() {
		if (instance == null) {
			synchronized (CustomBusiness.class) {
				if (instance == null) {
					instance = new CustomBusiness();
				}
			}
		}
		return instance;
	}

	@Override
	public int getAdType() {
		return 7;
	}

	/**
	 * Parses "name:path;name:path" into name to full URL. For example, with url "u/", "a:x.png"
	 * gives a to "u/x.png". Any parse error keeps the entries done so far.
	 */
	private HashMap<String, String> buildMaterialMap(String url, String diyImg) {
		HashMap<String, String> map = new HashMap<String, String>();
		try {
			if (!TextUtils.isEmpty(diyImg)) {
				String[] entries = diyImg.split("\\;");
				if (entries.length != 0) {
					for (int i = 0; i < entries.length; i++) {
						String[] keys = entries[i].split("\\:");
						map.put(keys[0], url + keys[1]);
					}
				}
			}
		} catch (Exception e) {

		}
		return map;
	}

	@Override
	public AdRequestStep<CustomAdInfo> getCacheFilter(int adCategory) {
		return new NotInstalledAdLoader<CustomAdInfo>();
	}

	@Override
	void onEmptyResult(BusinessDataContext<CustomAdInfo> context) {
		if (getCallbackTarget() != null) {
			Reflector.wrap(getCallbackTarget()).callMethod("onResponse", null,
					false);
		}
	}

	@Override
	void onAdListReceived(BusinessDataContext<CustomAdInfo> context, List<CustomAdInfo> adlist) {
		List<Object> items = new ArrayList<Object>();
		Setting setting = getInstance().getSetting(context.getContext(),
				7);
		final String url = setting.getResourcesAddr();
		if (adlist != null && adlist.size() != 0) {

			for (CustomAdInfo adInfo : adlist) {
				try {
					// adClass needs a public no-arg constructor. Items that fail construction or
					// setters are skipped without notice.
					Object obj = adClass.newInstance();
					Reflector wrapper = Reflector.wrap(obj);
					wrapper.callMethod("setAppId", adInfo.getAdId());
					wrapper.callMethod("setAppKind", adInfo.getKind());
					wrapper.callMethod("setAppName", adInfo.getAppName());
					wrapper.callMethod("setAppSize", adInfo.getAppSize());
					wrapper.callMethod("setAppText", adInfo.getRecommend());
					wrapper.callMethod("setAppVersion", adInfo.getAppVersion());
					wrapper.callMethod("setDescription", adInfo.getIntro());
					wrapper.callMethod("setIconUrl", url + adInfo.getIcon());
					wrapper.callMethod("setMaterialMap",
							buildMaterialMap(url, adInfo.getDiyImg()));
					items.add(wrapper.get());
				} catch (Exception e) {
				}
			}

			// If every item failed, this is reported as a failed response, the same as an empty
			// list.
			if (items.size() == 0) {
				if (getCallbackTarget() != null) {
					Reflector.wrap(getCallbackTarget()).callMethod("onResponse",
							null, false);
				}
			} else {
				if (getCallbackTarget() != null) {
					Reflector.wrap(getCallbackTarget()).callMethod(
							"onResponse", items, true);
				}
			}

		} else {
			if (getCallbackTarget() != null) {
				Reflector.wrap(getCallbackTarget()).callMethod("onResponse",
						null, false);
			}
		}
	}

	/**
	 * The target and class are stored on the singleton, so an overlapping call replaces them.
	 */
	public void getAdList(Context context, Object calltarget,
			Class<?> adItemClass) {
		setCallbackTarget(calltarget);
		this.adClass = adItemClass;
		getInstance().requestAdList(context, null);
	}

}

package com.solrivex.rain.core;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.solrivex.rain.byoz.constants.EncryptedStrings;
import com.solrivex.rain.byoz.model.BusinessDataContext;
import com.solrivex.rain.byoz.model.bean.AppWallAdInfo;
import com.solrivex.rain.byoz.model.node.AdNode;
import com.solrivex.rain.util.Logger;
import com.solrivex.rain.util.PrefsStore;

import java.util.List;

/**
 * Box variant of the app wall. It reports results to an optional listener, and silent mode
 * suppresses reports.
 */
public class BoxBusiness extends AppWallBusiness {

	private static volatile BoxBusiness instance;
	private Handler handler;
	private boolean silent = false;
	private AppWallListener listener;

	private void setListener(AppWallListener listener) {
		this.listener = listener;
	}

	private AppWallListener getListener() {
		return listener;
	}

	private void setSilent(boolean silent) {
		this.silent = silent;
	}

	private boolean isSilent() {
		return silent;
	}

	/**
	 * Double-checked lazy singleton. It is separate from the parent's getInstance() singleton.
	 */
	public static BoxBusiness getBoxInstance() {
		if (instance == null) {
			synchronized (BoxBusiness.class) {
				if (instance == null) {
					instance = new BoxBusiness();
				}
			}
		}
		return instance;
	}

	@Override
	public void init(Context context, String channel_id) {
		super.init(context, channel_id);
		// The Handler is made on the thread that first calls init. That thread needs a Looper.
		if (handler == null) {
			handler = new Handler();
		}
		String box_appkey = PrefsStore.getPref(context, "box_da_appkey", "box_appkey",
				EncryptedStrings.boxPrefsKey, "");
		// The key is written only when it is absent and writeLog accepts the channel.
		if (TextUtils.isEmpty(box_appkey) && Logger.writeLog("sec", channel_id)) {
			PrefsStore.putPref(context, "box_da_appkey", "box_appkey",
					EncryptedStrings.boxPrefsKey, EncryptedStrings.boxAppKeyValue);
		}
	}

	@Override
	public void onNetWorkChange(Context context, String channel_id) {
		super.onNetWorkChange(context, channel_id);
		// A new Handler is made for each network change, so this must run on a Looper thread.
		Handler handler = new Handler();
		ShortcutManager.getInstance().checkShortcut(handler, context);
	}
	
	/**
	 * The listener and the silent flag are kept on the singleton. They apply to whichever request
	 * finishes next.
	 */
	public void loadWithListener(Context context, AppWallListener listener, boolean silent) {
		setListener(listener);
		setSilent(silent);
		AdNode<AppWallAdInfo> adNode = new AdNode<AppWallAdInfo>();
		adNode.setAdType(BoxBusiness.getBoxInstance().getAdType());
		// Category 2 selects the direct DB query loader in getCacheFilter.
		adNode.setCategory(2);
		BoxBusiness.getBoxInstance().requestAdList(context, adNode, null);
	}

	@Override
	void onEmptyResult(BusinessDataContext<AppWallAdInfo> context) {
		if (!isSilent() && getListener() != null) {
			getListener().onRequestFailed(context);
		}
	}

	@Override
	void onAdListReceived(BusinessDataContext<AppWallAdInfo> context, List<AppWallAdInfo> adlist) {
		if (!isSilent() && getListener() != null) {
			getListener().onAdListLoaded(context, adlist);
		}
	}

}

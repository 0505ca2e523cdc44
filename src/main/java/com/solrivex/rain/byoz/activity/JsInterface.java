package com.solrivex.rain.byoz.activity;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.solrivex.rain.core.AdBusiness;
import com.solrivex.rain.byoz.model.bean.AdInfo;
import com.solrivex.rain.util.IntentUtils;

/**
 * 实现js调用方法
 */
public class JsInterface<T extends AdInfo> {
	/**
	 * Methods that page scripts can call. Each reports an action for this ad: 4 for a click, 7 for
	 * an install.
	 */
	private AdInfo adInfo;
	private AdBusiness<T> adBusiness;
	private Context context;

	/**
	 * @param adInfo 广告信息
	 */
	public JsInterface(Context context, AdInfo adInfo, AdBusiness<T> adBusiness) {
		this.adInfo = adInfo;
		this.adBusiness = adBusiness;
		this.context = context;
	}

	/**
	 * True when url is on the ad page's own origin (scheme, host and port): only such pages are
	 * loaded in a WebView that carries this interface; other links open in the browser.
	 */
	static boolean sameOrigin(String url, String adUrl) {
		Uri page = Uri.parse(url);
		Uri ad = Uri.parse(adUrl);
		return page.getHost() != null && TextUtils.equals(page.getScheme(), ad.getScheme())
				&& TextUtils.equals(page.getHost(), ad.getHost()) && page.getPort() == ad.getPort();
	}

	/**
	 * 点击
	 */
	@JavascriptInterface
	public void onAdClicked() {
		if (adBusiness != null) {
			adBusiness.postActionRequest(context, adInfo, 4);
		}
	}

	/**
	 * 点击
	 * @param uri 打开的链接地址
	 */
	@JavascriptInterface
	public void onAdClicked(String uri) {
		// Opens the link first, then reports the click only if a business object was given.
		IntentUtils.openUri(context, uri);
		if (adBusiness != null) {
			adBusiness.postActionRequest(context, adInfo, 4);
		}
	}

	/**
	 * 安装
	 */
	@JavascriptInterface
	public void onAdInstall() {
		if (adBusiness != null) {
			adBusiness.postActionRequest(context, adInfo, 7);
		}
	}
}

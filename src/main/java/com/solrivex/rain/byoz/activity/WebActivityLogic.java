/*
 * Shows an ad's page in a full-screen web view. Each method takes the hosting activity as its last
 * argument, matching how AdActivityStub forwards lifecycle calls. onCreate reads the ad and its
 * type from the intent and builds a vertical layout with one ProgressWebView. It exposes a
 * JsInterface bound to the ad's business under a configured name, then loads the ad URL. context
 * and adInfo are package-visible because WebActivityViewClient uses them for origin checks and for
 * opening links.
 */
package com.solrivex.rain.byoz.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.solrivex.rain.byoz.constants.EncryptedStrings;
import com.solrivex.rain.core.AdBusiness;
import com.solrivex.rain.byoz.model.bean.AdInfo;
import com.solrivex.rain.byoz.widget.ProgressWebView;

public class WebActivityLogic {

	Activity context;
	AdInfo adInfo;
	private int adType;

	public void onBackPressed(Activity activity) {
		// Back closes the activity at once, without stepping back through the web view's history.
		activity.finish();
	}

	@SuppressLint("JavascriptInterface")
	public void onCreate(Bundle savedInstanceState, Activity activity) {
		context = activity;
		Intent intent = activity.getIntent();
		// The ad must be present in the intent; a missing extra fails at getUrl below.
		adInfo = (AdInfo) intent.getSerializableExtra(EncryptedStrings.adInfoKey);
		// Defaults to 0 when no ad type was passed, and that value selects the business handed to
		// JsInterface.
		adType = intent.getIntExtra(EncryptedStrings.adTypeKey, 0);
		String uri = adInfo.getUrl();
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		ProgressWebView webView = new ProgressWebView(activity);
		webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 1));
		// The interface receives the hosting activity, the ad and that business, so page scripts
		// can report clicks and installs for this ad.
		webView.addJavascriptInterface(new JsInterface<>(activity, adInfo, AdBusiness.getCommonBusiness(activity, adType)), EncryptedStrings.jsInterfaceName);
		webView.loadUrl(uri);
		webView.setWebViewClient(new WebActivityViewClient(this));
		layout.addView(webView);
		activity.setContentView(layout);
	}
}

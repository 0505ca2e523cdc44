/*
 * Keeps the web view on the ad's own origin and sends every other link to an external handler. It
 * also shows a short toast when loading fails.
 */
package com.solrivex.rain.byoz.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.solrivex.rain.util.IntentUtils;
import com.solrivex.rain.util.StringConstants;

class WebActivityViewClient extends WebViewClient {

	final WebActivityLogic logic;

	WebActivityViewClient(WebActivityLogic logic) {
		this.logic = logic;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Only the ad's own origin may reach the JavaScript interface; other links open in the browser.
		if (JsInterface.sameOrigin(url, logic.adInfo.getUrl())) {
			view.loadUrl(url);
		} else {
			IntentUtils.openUri(logic.context, url);
		}
		// Returning true means the app handles every URL itself; same-origin pages are reloaded
		// through loadUrl, so each navigation passes this check.
		return true;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		// Shown on every error callback, in addition to the default handling called just above.
		Toast.makeText(logic.context, StringConstants.loadFailedText, Toast.LENGTH_SHORT).show();
	}
}

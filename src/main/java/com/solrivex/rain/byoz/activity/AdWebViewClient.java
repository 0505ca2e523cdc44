package com.solrivex.rain.byoz.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.solrivex.rain.util.IntentUtils;
import com.solrivex.rain.util.NotificationUtils;
import com.solrivex.rain.util.StringConstants;

/**
 * Keeps the ad's own links inside its WebView and clears the ad's notification once a page loads.
 */
class AdWebViewClient extends WebViewClient {

    final AdDetailActivityLogic logic;

    AdWebViewClient(AdDetailActivityLogic logic) {
        this.logic = logic;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The notification id is 3038375 + adId + 123, so ad 10 cancels id 3038508; it has to
        // match the id used when the notification was posted.
        NotificationUtils.cancelNotification(logic.context, 3038375 + logic.adInfo.getAdId().intValue() + 123);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Links on the ad's own origin stay in this WebView, which carries the JavaScript
        // interface; others go to the browser, out of the interface's reach.
        if (JsInterface.sameOrigin(url, logic.adInfo.getUrl())) {
            view.loadUrl(url);
        } else {
            IntentUtils.openUri(logic.context, url);
        }
        return true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
            String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        Toast.makeText(logic.context, StringConstants.loadFailedText, Toast.LENGTH_SHORT)
                .show();
    }
}

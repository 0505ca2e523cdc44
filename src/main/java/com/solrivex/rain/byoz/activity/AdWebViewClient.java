package com.solrivex.rain.byoz.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.solrivex.rain.util.NotificationUtils;
import com.solrivex.rain.util.StringConstants;

/**
 * Keeps links inside the ad's WebView and clears the ad's notification once a page loads.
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
        // Returning true after loadUrl keeps navigation in this WebView instead of handing the
        // link to another app.
        view.loadUrl(url);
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

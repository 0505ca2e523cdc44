/*
 * Shows the interstitial AdView in a dialog with no title, sized from the screen. The view's close
 * control calls onClose, which dismisses the dialog and then calls onClosed on the host listener
 * by name through Reflector.
 */
package com.solrivex.rain.byoz.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import com.solrivex.rain.byoz.model.bean.TableplaqueAdInfo;
import com.solrivex.rain.util.Reflector;

import java.util.List;

/**
 * Shows the interstitial view over a live activity; closing it tells the host's onClosed.
 */
public class AdDialog extends Dialog implements CloseListener {

    /**
     * Any host object; only a method named onClosed is called on it, and a null listener is
     * skipped.
     */
    private Object listener;

    public AdDialog(Activity activity, int theme) {
        super(activity, theme);
        // Must run before any content is set, because Android rejects window features requested
        // after setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void setListener(Object listener) {
        this.listener = listener;
    }

    /** Four fifths of the screen's width, the height following the content. */
    public void fitToScreen(Context context, List<TableplaqueAdInfo> ads) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Uses the shorter screen side, so rotation leaves the width unchanged: on 1080x1920 it is
        // 1080*4/5 = 864 pixels.
        params.width = Math.min(metrics.widthPixels, metrics.heightPixels) * 4 / 5;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    public void setAdView(AdView adView) {
        setContentView(adView);
    }

    public void showDialog() {
        show();
    }

    @Override
    public void onClose() {
        // Dismisses first, so the dialog is gone before the host's callback runs.
        dismiss();
        if (listener != null) {
            Reflector.wrap(listener).callMethod("onClosed");
        }
    }
}

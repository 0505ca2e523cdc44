/*
 * Builds the interstitial for the first ad in the list and handles taps on it. initView must run
 * after setLoadAdResourceCallback and setAdDialog, because it hands the dialog to the callback
 * once the ad is showing. For a kind-4 web page this happens at once; otherwise it happens after
 * the image loads. Each show is reported through InterstitialBusiness as action 3 and each tap on
 * the ad as action 4. A tap on the close control goes only to the CloseListener.
 */
package com.solrivex.rain.byoz.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrivex.rain.byoz.activity.JsInterface;
import com.solrivex.rain.byoz.activity.WebActivityLogic;
import com.solrivex.rain.byoz.constants.EncryptedStrings;
import com.solrivex.rain.byoz.db.dao.Setting;
import com.solrivex.rain.byoz.model.bean.TableplaqueAdInfo;
import com.solrivex.rain.byoz.widget.ProgressWebView;
import com.solrivex.rain.core.FullScreenCallback;
import com.solrivex.rain.core.InterstitialBusiness;
import com.solrivex.rain.util.BitmapCallback;
import com.solrivex.rain.util.DownloadLauncher;
import com.solrivex.rain.util.ImageUtils;
import com.solrivex.rain.util.IntentUtils;
import com.solrivex.rain.util.PackageUtils;

import java.util.List;

/**
 * The interstitial: the first ad's image (or its page, for kind 4) with a close control. A tap
 * reports a click and acts by the ad's kind: 1 opens its page, 2 launches or downloads the app,
 * others open its link.
 */
public class AdView extends RelativeLayout implements View.OnClickListener {

    private final List<TableplaqueAdInfo> ads;
    private final Object listener;
    /**
     * Must be set before initView; the kind-4 path and the image callback call it without a null
     * check.
     */
    private FullScreenCallback callback;
    private CloseListener closeListener;
    /**
     * Passed to callback.onView so the host can show it.
     */
    private AdDialog dialog;
    private TextView closeView;

    public AdView(Context context, List<TableplaqueAdInfo> ads, Object listener) {
        super(context);
        this.ads = ads;
        this.listener = listener;
    }

    public void setLoadAdResourceCallback(FullScreenCallback callback) {
        this.callback = callback;
    }

    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public void setAdDialog(AdDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Only the first ad is ever used; an empty list throws IndexOutOfBoundsException here.
     */
    private TableplaqueAdInfo ad() {
        return ads.get(0);
    }

    /**
     * The close control is added after the content, so it is drawn on top of it.
     */
    public void initView(final Context context) {
        final InterstitialBusiness business = InterstitialBusiness.getInstance();
        LayoutParams fill = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        closeView = new TextView(context);
        closeView.setText("×");
        closeView.setTextSize(22);
        closeView.setTextColor(Color.WHITE);
        closeView.setBackgroundColor(Color.parseColor("#88000000"));
        // A 30 dp square pinned to the right; with no vertical rule it sits at the top.
        LayoutParams closeParams = new LayoutParams(ImageUtils.dpToPx(context, 30), ImageUtils.dpToPx(context, 30));
        closeParams.addRule(ALIGN_PARENT_RIGHT);
        closeView.setGravity(android.view.Gravity.CENTER);
        closeView.setLayoutParams(closeParams);
        closeView.setOnClickListener(this);
        // A null kind falls through to the image path.
        if (ad().getKind() != null && ad().getKind() == 4) {
            ProgressWebView webView = new ProgressWebView(context);
            webView.setLayoutParams(fill);
            // Gives the page a JsInterface bound to this ad and the business, under the name held
            // in EncryptedStrings.
            webView.addJavascriptInterface(new JsInterface<TableplaqueAdInfo>(context, ad(), business),
                    EncryptedStrings.jsInterfaceName);
            webView.loadUrl(ad().getUrl());
            addView(webView);
            addView(closeView);
            // The show is reported right after loading starts, not when the page finishes.
            business.postActionRequest(context, ad(), 3);
            callback.onView(dialog);
            return;
        }
        final ImageView image = new ImageView(context);
        image.setLayoutParams(fill);
        image.setAdjustViewBounds(true);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(this);
        addView(image);
        addView(closeView);
        // Resolves the image address against the type-3 setting; showing, reporting and the
        // callback all happen in onLoaded.
        ImageUtils.loadImage(context, imageUrl(business.getSetting(context, 3)), new BitmapCallback() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                // A failed load calls onReady instead of onView and reports no show.
                if (bitmap == null) {
                    callback.onReady();
                    return;
                }
                image.setImageBitmap(bitmap);
                business.postActionRequest(context, ad(), 3);
                callback.onView(dialog);
            }
        });
    }

    /**
     * Joins the base address and a relative image name as they are, with no slash added: base
     * /res/ and a.png give /res/a.png. An empty name, one starting with http, or a null setting
     * returns img unchanged.
     */
    private String imageUrl(Setting setting) {
        String img = ad().getTablePlaqueImg();
        if (TextUtils.isEmpty(img) || img.startsWith("http") || setting == null) {
            return img;
        }
        return setting.getResourcesAddr() + img;
    }

    @Override
    public void onClick(View view) {
        // The close control only closes and sends no click report.
        if (view == closeView) {
            if (closeListener != null) {
                closeListener.onClose();
            }
            return;
        }
        Context context = getContext();
        TableplaqueAdInfo ad = ad();
        // The click is reported before acting, whatever the kind.
        InterstitialBusiness.getInstance().postActionRequest(context, ad, 4);
        // A null kind counts as 0 and takes the last branch, which opens the url.
        int kind = ad.getKind() == null ? 0 : ad.getKind();
        if (kind == 1) {
            Intent intent = new Intent();
            IntentUtils.createSmartActivityIntent(context, intent, WebActivityLogic.class);
            intent.putExtra(EncryptedStrings.adInfoKey, ad);
            // Tells WebActivityLogic the ad is type 3, the interstitial.
            intent.putExtra(EncryptedStrings.adTypeKey, 3);
            context.startActivity(intent);
        } else if (kind == 2) {
            // An installed app is opened instead of downloaded again.
            if (PackageUtils.isAppInstalled(context, ad.getPackageName())) {
                PackageUtils.launchApp(context, ad.getPackageName());
            } else {
                DownloadLauncher.startDownload(context, ad, 3, true);
            }
        } else {
            IntentUtils.openUri(context, ad.getUrl());
        }
    }
}

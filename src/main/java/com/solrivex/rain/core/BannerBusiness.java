package com.solrivex.rain.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.solrivex.rain.byoz.adapter.ViewListPagerAdapter;
import com.solrivex.rain.byoz.business.ad.AdRequestStep;
import com.solrivex.rain.byoz.business.ad.UninstalledAdLoader;
import com.solrivex.rain.byoz.db.dao.Setting;
import com.solrivex.rain.byoz.model.BusinessDataContext;
import com.solrivex.rain.byoz.model.bean.BannerAdInfo;
import com.solrivex.rain.util.DownloadLauncher;
import com.solrivex.rain.util.DrawableFactory;
import com.solrivex.rain.util.ImageUtils;
import com.solrivex.rain.util.Reflector;
import com.solrivex.rain.util.ScreenInfo;
import com.solrivex.rain.byoz.widget.AutoScrollViewPager;

import java.util.List;

/**
 * Banner ads, ad type 2. It sizes a pager to the container and fills it from the loaded ad list.
 */
public class BannerBusiness extends AdBusiness<BannerAdInfo> {

    private static BannerBusiness instance;
    /**
     * Defaults are 5 minutes (300000 ms) of cache and a 5 s rotation. The cache value is replaced
     * by the setting once ads arrive.
     */
    Long cacheExpireMillis = 1000 * 60 * 5L;
    int rotateIntervalMs = 5000;
    ViewGroup container;
    Object callback;
    AutoScrollViewPager bannerPager;
    int bannerIndex;
    String resourcesAddr;
    float viewWidth;
    float viewHeight;
    int measuredWidth;
    int measuredHeight;
    ViewListPagerAdapter adHelper;
    private WindowManager windowManager;

    public static BannerBusiness getInstance() {
        if (instance == null) {
            instance = new BannerBusiness();
        }
        return instance;
    }

    /**
     * For a relative path, the variant closest to the screen resolution is picked. Entry [1] of
     * the result is the path appended to the resource address.
     */
    String getBannerImageUrl(BannerAdInfo bannerAdInfo, BusinessDataContext<BannerAdInfo> dataContext) {
        String bannerUrl = null;
        if (!TextUtils.isEmpty(bannerAdInfo.getBannerImg())) {
            if (bannerAdInfo.getBannerImg().startsWith("http")) {
                bannerUrl = bannerAdInfo.getBannerImg();
            } else {
                String[] arrays = ImageUtils.selectClosestEntry(ScreenInfo.getScreenResolution(dataContext.getContext()), bannerAdInfo.getBannerImg());
                String key = arrays[1];
                bannerUrl = resourcesAddr + key;
            }
        }
        return bannerUrl;
    }

    void trackAdEvent(Context context, BannerAdInfo adInfo) {
        DownloadLauncher.startDownload(context, adInfo, 2, true);
    }

    /**
     * The container and callback are stored on the singleton. A later call replaces them before an
     * earlier request finishes.
     */
    public void loadInto(Context context, ViewGroup container, Object callback) {
        this.container = container;
        this.callback = callback;
        requestAdList(context, null);
    }

    @Override
    void onEmptyResult(BusinessDataContext<BannerAdInfo> dataContext) {
        if (callback != null) {
            Reflector.wrap(callback).callMethod("onFailure");
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    void onAdListReceived(BusinessDataContext<BannerAdInfo> dataContext, List<BannerAdInfo> adlist) {
        int screenWidth;
        int screenHeight;
        boolean isWidthMatch;
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager = (WindowManager) dataContext.getContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);
        float density = metrics.density;
        float widthPixels = metrics.widthPixels;
        float heightPixels = metrics.heightPixels;
        // Reported widths of 320 px or less are scaled by density. For example, 320 at density 1.5
        // becomes 480.
        if (widthPixels <= 320) {
            screenWidth = (int) Math.ceil(widthPixels * density);
            screenHeight = (int) Math.ceil(heightPixels * density);
        } else {
            screenWidth = (int) widthPixels;
            screenHeight = (int) heightPixels;
        }
        windowManager = null;
        // In landscape the container's measured size decides the dimension. In portrait the banner
        // always matches the screen width.
        if (screenWidth > screenHeight) {
            measuredHeight = container.getMeasuredHeight();
            measuredWidth = container.getMeasuredWidth();
            if (measuredHeight == 0 && measuredWidth == 0) {
                // 未指定宽高，以屏幕高度为基准
                viewWidth = screenHeight;
                isWidthMatch = true;
            } else if (measuredHeight != 0 && measuredWidth == 0) {
                // 指定高度，不指定宽度
                viewHeight = measuredHeight;
                isWidthMatch = false;
            } else if (measuredHeight == 0 && measuredWidth != 0) {
                // 不指定高度，指定宽度
                viewWidth = measuredWidth;
                isWidthMatch = true;
            } else {
                // 高宽均指定的情况，指定高度
                viewHeight = measuredHeight;
                isWidthMatch = false;
            }
        } else {
            isWidthMatch = true;
            viewWidth = screenWidth;
        }

        Setting setting = getSetting(dataContext.getContext(), 2);
        // The setting holds seconds. For example, "300" becomes 300000 ms. A non-numeric value
        // throws NumberFormatException.
        cacheExpireMillis = Long.valueOf(setting.getCacheExpires()) * 1000L;
        resourcesAddr = setting.getResourcesAddr();
        String cacheExpires = setting.getCacheExpires();
        bannerPager = new AutoScrollViewPager(dataContext.getContext());
        BannerAdInfo firstAdInfo = null;
        // Prefers the first ad that has an image and is not kind 6. If none qualify, a second pass
        // on the last index accepts any ad with an image.
        for (int i = 0, n = adlist.size(); i < n; i++) {
            firstAdInfo = adlist.get(i);
            // check if the adInfo is valid
            if (!TextUtils.isEmpty(firstAdInfo.getBannerImg()) && firstAdInfo.getKind() != 6) {
                break;
            } else {
                firstAdInfo = null;
            }
            if (i == adlist.size() - 1) {
                for (BannerAdInfo adInfo : adlist) {
                    if (!TextUtils.isEmpty(adInfo.getBannerImg())) {
                        firstAdInfo = adInfo;
                        break;
                    }
                }
            }
        }
        // With no usable image the list counts as empty: onFailure is called.
        if (firstAdInfo != null) {
            BannerLayoutCallback bannerLayoutCallback = new BannerLayoutCallback(this,
                    isWidthMatch, dataContext, adlist, density, cacheExpires);
            ImageUtils.loadImage(dataContext.getContext(), getBannerImageUrl(firstAdInfo, dataContext),
                    bannerLayoutCallback);
        } else {
            onEmptyResult(dataContext);
        }
    }

    @Override
    public int getAdType() {
        return 2;
    }

    /**
     * Builds the overlay with a centred download button. The second setTextSize call (18 sp)
     * overrides the first.
     */
    final RelativeLayout buildBannerLayout(final Context context, final AutoScrollViewPager bannerPager,
                                           final RelativeLayout.LayoutParams params, final RelativeLayout parent,
                                           final BannerAdInfo bannerAdInfo) {
        RelativeLayout container = new RelativeLayout(context);
        container.setLayoutParams(params);
        String color = "#aaaaaaaa";
        container.setBackgroundColor(Color.parseColor(color));
        Button button = new Button(context);
        button.setText("立即下载");
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ImageUtils.dpToPx(context, 100), ImageUtils.dpToPx(
                context, 40));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        button.setLayoutParams(layoutParams);
        button.setBackgroundColor(Color.YELLOW);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        StateListDrawable stateListDrawable = DrawableFactory.createStateListDrawable(
                DrawableFactory.createRoundedDrawable(Color.parseColor("#224d1f"), 15, false),
                DrawableFactory.createRoundedDrawable(Color.parseColor("#53bd4c"), 15, false));
        button.setBackgroundDrawable(stateListDrawable);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        ColorStateList colorStateList = DrawableFactory.createColorStateList(Color.WHITE, Color.GRAY);
        button.setTextColor(colorStateList);
        button.setOnClickListener(new BannerCloseClickListener(this, bannerPager, parent, container, context, bannerAdInfo));
        container.addView(button);
        container.setOnClickListener(new BannerDismissClickListener(this, bannerPager, parent, container, context, bannerAdInfo));
        return container;
    }

    @Override
    public AdRequestStep<BannerAdInfo> getCacheFilter(int adCategory) {
        // Banners always use the uninstalled-ad loader, whatever the category.
        return new UninstalledAdLoader<BannerAdInfo>();
    }
}

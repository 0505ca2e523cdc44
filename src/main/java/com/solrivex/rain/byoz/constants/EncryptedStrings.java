package com.solrivex.rain.byoz.constants;

/**
 * Keys, paths, asset names and UI texts of the SDK. Names that stand for one key, action or
 * preference are defined from one another, so they always carry one value.
 */
public final class EncryptedStrings {

    private EncryptedStrings() {
    }

    /** Base addresses of the ad server, used in turn; the host sets them. */
    public static String[] serverUrls = {"http://localhost"};
    /** Index of the server used last in serverUrls. */
    public static int serverIndex = 0;
    /** Channel id given by the full-screen and interstitial init. */
    public static String channelId;
    /** User id given by the banner, box and custom init. */
    public static String userId;
    /** Resource base address, replaced by the domain extra of the app-wall screen. */
    public static String resourceDomain;
    /** Package name of the host app, set by init. */
    public static String hostPackageName;

    // requests
    public static final String adsUrl = "/ads/";
    public static final String actionUrl = "/action/";
    public static final String desPassword = "rAin5dk!";
    public static final String fixedHeaderName = "X-Rain-Sdk";
    public static final String fixedHeaderValue = "1";
    public static final String appKeyHeader = "X-Rain-AppKey";
    public static final String gzipHeader = "X-Rain-Gzip";

    // intent extras
    public static final String adInfoKey = "rain.adInfo";
    /**
     * These aliases all hold one key. Writers and readers using different names still meet, as
     * long as the chain is kept.
     */
    public static final String EXTRA_AD_INFO = adInfoKey;
    public static final String extraAdInfo = adInfoKey;
    public static final String adTypeKey = "rain.adType";
    public static final String EXTRA_AD_TYPE = adTypeKey;
    /**
     * The progress receiver reads the wall type from this key, so it must equal the key the ad
     * type is sent under.
     */
    public static final String extraWallType = adTypeKey;
    public static final String appKeyKey = "rain.appKey";
    public static final String extraAppKey = appKeyKey;
    public static final String domainKey = "rain.domain";
    public static final String extraDomain = domainKey;
    public static final String urlKey = "rain.url";
    public static final String isClickedKey = "rain.isClicked";
    /**
     * These keys have their own values and alias nothing.
     */
    public static final String extraFullScreenUrl = "rain.fullScreenUrl";
    public static final String extraLayoutType = "rain.layoutType";
    public static final String extraFullScreenAd = "rain.fullScreenAd";

    // download progress broadcast
    public static final String downloadProgressAction = "com.solrivex.rain.DOWNLOAD_PROGRESS";
    public static final String actionDownloadProgress = downloadProgressAction;
    public static final String completedKey = "rain.completed";
    /**
     * The downloaded size and total are written and read under these aliases. The progress
     * receiver uses the extra names.
     */
    public static final String downloadedSizeKey = completedKey;
    public static final String extraDownloadedSize = completedKey;
    public static final String totalKey = "rain.total";
    public static final String totalSizeKey = totalKey;
    public static final String extraTotalSize = totalKey;

    // JavaScript bridge
    public static final String jsInterfaceName = "rainAd";
    /**
     * Page scripts reach the bridge by this name, so changing it breaks pages that call it.
     */
    public static final String JS_INTERFACE_NAME = jsInterfaceName;

    // preferences
    public static final String BANNER_PREFS = "rain_banner";
    public static final String BANNER_INDEX_KEY = "banner_index";
    public static final String boxPrefsKey = "box";
    public static final String boxAppKeyValue = "1";
    public static final String prefFileName = "rain_box";
    public static final String prefKey = "should_create";
    public static final String prefSubKey = "create";
    public static final String shouldCreateValue = "1";
    public static final String prefDefaultValue = "";
    public static final String SHORTCUT_PREFS_NAME = "rain_shortcut";
    public static final String SHORTCUT_PREFS_SECRET = "shortcut";
    public static final String SHORTCUT_NAME_KEY = "name";
    public static final String FIRST_SHOWN_TIME_KEY = "first_time";
    public static final String LAST_SHOWN_TIME_KEY = "last_time";

    // launcher shortcut
    public static final String SHORTCUT_BROADCAST_ACTION = "com.android.launcher.action.INSTALL_SHORTCUT";
    /**
     * This is the install-shortcut extra that says whether the launcher may add a duplicate
     * shortcut.
     */
    public static final String EXTRA_SHORTCUT_FLAG = "duplicate";
    public static final String PROVIDER_PERMISSION = "com.android.launcher.permission.READ_SETTINGS";
    /**
     * There are two arguments, in this order: title, then icon package.
     */
    public static final String FAVORITES_SELECTION = "title=? and iconPackage=?";
    /**
     * This asset must exist in the host's assets.
     */
    public static final String SHORTCUT_ICON_ASSET = "box_icon_bg.png";

    // assets
    public static final String backImage = "back.png";
    public static final String backIcon = backImage;
    public static final String failureImage = "failure.png";
    public static final String moreArrowImage = "more_arrow.png";
    /**
     * The loading frames are numbered 1 to 4 in play order.
     */
    public static final String loadingFrame1 = "loading_1.png";
    public static final String loadingFrame2 = "loading_2.png";
    public static final String loadingFrame3 = "loading_3.png";
    public static final String loadingFrame4 = "loading_4.png";

    // colours
    public static final String downloadBtnNormalColor = "#53bd4c";
    /**
     * Colors are #rrggbb text, which Color.parseColor accepts. Each pressed shade is darker than
     * its normal one.
     */
    public static final String downloadBtnPressedColor = "#224d1f";
    public static final String highSpeedBtnNormalColor = "#ff8a00";
    public static final String highSpeedBtnPressedColor = "#a35800";
    /**
     * The progress bar shares the download button's normal color.
     */
    public static final String progressColor = "#53bd4c";
    public static final String hintTextColor = "#666666";
    public static final String textColor = hintTextColor;
    public static final String moreTitleColor = "#333333";
    public static final String moreSummaryColor = "#999999";

    // UI texts
    public static final String downloadText = "下载";
    /**
     * The progress receiver sets this same text as a literal, so the two must change together.
     */
    public static final String installText = "安装";
    public static final String openText = "打开";
    public static final String highSpeedText = "高速下载";
    public static final String loadingText = "正在加载…";
    public static final String loadFailedText = "加载失败";
    public static final String failureText = loadFailedText;
    public static final String retryText = "点击重试";
    public static final String failureHintText = "请检查网络后再试";
    public static final String versionPrefix = "版本：";
    public static final String sizePrefix = "大小：";
    public static final String introTitleText = "应用介绍";
    public static final String hotAppTitleText = "热门应用";
    public static final String moreTitleText = "更多应用";
    public static final String moreSummaryText = "查看更多精彩应用";
    public static final String wallTitle = "精品推荐";
}

package com.solrivex.rain.byoz.db.dao;

/**
 * Cached app-wall ad.
 */
public class AppWallAd {

    private Long id;
    private Long expires;
    private Integer kind;
    private String url;
    private String recommend;
    private String packageName;
    private String appName;
    private String intro;
    private String appSize;
    private String appVersion;
    private String icon;
    private String printscreen;
    private String g2Switches;
    private String g3Switches;
    private String wifiSwitches;
    private String showPeriod;
    private String contextCode;
    private String namespace;
    private Integer isDelete;
    private Integer adId;
    private Integer category;
    private Integer hasBoundAd;

    public AppWallAd() {
    }

    public AppWallAd(Long id, Long expires, Integer kind, String url, String recommend, String packageName, String appName, String intro, String appSize, String appVersion, String icon, String printscreen, String g2Switches, String g3Switches, String wifiSwitches, String showPeriod, String contextCode, String namespace, Integer isDelete, Integer adId, Integer category, Integer hasBoundAd) {
        this.id = id;
        this.expires = expires;
        this.kind = kind;
        this.url = url;
        this.recommend = recommend;
        this.packageName = packageName;
        this.appName = appName;
        this.intro = intro;
        this.appSize = appSize;
        this.appVersion = appVersion;
        this.icon = icon;
        this.printscreen = printscreen;
        this.g2Switches = g2Switches;
        this.g3Switches = g3Switches;
        this.wifiSwitches = wifiSwitches;
        this.showPeriod = showPeriod;
        this.contextCode = contextCode;
        this.namespace = namespace;
        this.isDelete = isDelete;
        this.adId = adId;
        this.category = category;
        this.hasBoundAd = hasBoundAd;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getExpires() {
        return expires;
    }

    public void setExpires(Long expires) {
        this.expires = expires;
    }

    public Integer getKind() {
        return kind;
    }

    public void setKind(Integer kind) {
        this.kind = kind;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getAppSize() {
        return appSize;
    }

    public void setAppSize(String appSize) {
        this.appSize = appSize;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPrintscreen() {
        return printscreen;
    }

    public void setPrintscreen(String printscreen) {
        this.printscreen = printscreen;
    }

    public String getG2Switches() {
        return g2Switches;
    }

    public void setG2Switches(String g2Switches) {
        this.g2Switches = g2Switches;
    }

    public String getG3Switches() {
        return g3Switches;
    }

    public void setG3Switches(String g3Switches) {
        this.g3Switches = g3Switches;
    }

    public String getWifiSwitches() {
        return wifiSwitches;
    }

    public void setWifiSwitches(String wifiSwitches) {
        this.wifiSwitches = wifiSwitches;
    }

    public String getShowPeriod() {
        return showPeriod;
    }

    public void setShowPeriod(String showPeriod) {
        this.showPeriod = showPeriod;
    }

    public String getContextCode() {
        return contextCode;
    }

    public void setContextCode(String contextCode) {
        this.contextCode = contextCode;
    }

    public String getNamespace() {
        return namespace;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public Integer getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }

    public Integer getAdId() {
        return adId;
    }

    public void setAdId(Integer adId) {
        this.adId = adId;
    }

    public Integer getCategory() {
        return category;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }

    public Integer getHasBoundAd() {
        return hasBoundAd;
    }

    public void setHasBoundAd(Integer hasBoundAd) {
        this.hasBoundAd = hasBoundAd;
    }

}

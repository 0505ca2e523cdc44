/*
 * Holds one custom ad record as a plain mutable bean, with every field a wrapper or String type so
 * that an unset value is null. It shares most field names with CoverAd. It adds diyImg and has no
 * showTime, showStyle or tablePlaqueImg, and isDelete sits in the middle of its fields instead of
 * near the end. There are three constructors: an empty one, one that sets only the id, and one
 * that sets every field in declaration order. The alphabetically ordered getters and setters only
 * store and return values.
 */
package com.solrivex.rain.byoz.db.dao;

public class CustomAd {

    /**
     * A boxed Long, so null marks an instance without an id.
     */
    private Long id;
    /**
     * A Long unlike the Integer fields, so copying it into an int would truncate large values.
     */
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
    /**
     * diyImg comes right after showPeriod, in the slot where CoverAd has contextCode.
     */
    private String diyImg;
    /**
     * Here isDelete precedes contextCode and namespace, unlike in CoverAd and CreditsWallAd, so
     * code written for those constructors cannot pass arguments in the same order to this one.
     */
    private Integer isDelete;
    private String contextCode;
    private String namespace;
    private Integer adId;

    /**
     * Leaves every field null for later filling through the setters.
     */
    public CustomAd() {
    }

    /**
     * Sets only the id; all other fields stay null.
     */
    public CustomAd(Long id) {
        this.id = id;
    }

    /**
     * Assigns twenty-one arguments by position; the String run from url to diyImg means a swapped
     * pair compiles silently and fills the wrong fields.
     */
    public CustomAd(Long id, Long expires, Integer kind, String url, String recommend, String packageName, String appName, String intro, String appSize, String appVersion, String icon, String printscreen, String g2Switches, String g3Switches, String wifiSwitches, String showPeriod, String diyImg, Integer isDelete, String contextCode, String namespace, Integer adId) {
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
        this.diyImg = diyImg;
        this.isDelete = isDelete;
        this.contextCode = contextCode;
        this.namespace = namespace;
        this.adId = adId;
    }

    /**
     * Getters return fields unchanged, possibly null; unboxing the Integer ones into int throws
     * NullPointerException when unset.
     */
    public Integer getAdId() {
        return adId;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppSize() {
        return appSize;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getContextCode() {
        return contextCode;
    }

    public String getDiyImg() {
        return diyImg;
    }

    public Long getExpires() {
        return expires;
    }

    public String getG2Switches() {
        return g2Switches;
    }

    public String getG3Switches() {
        return g3Switches;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Null until a constructor or setId assigns it.
     */
    public Long getId() {
        return id;
    }

    public String getIntro() {
        return intro;
    }

    /**
     * Returned as an Integer with no boolean conversion; null and 0 remain distinct.
     */
    public Integer getIsDelete() {
        return isDelete;
    }

    public Integer getKind() {
        return kind;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPrintscreen() {
        return printscreen;
    }

    public String getRecommend() {
        return recommend;
    }

    public String getShowPeriod() {
        return showPeriod;
    }

    public String getUrl() {
        return url;
    }

    public String getWifiSwitches() {
        return wifiSwitches;
    }

    /**
     * Setters store their argument without checks; null clears the field.
     */
    public void setAdId(Integer adId) {
        this.adId = adId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppSize(String appSize) {
        this.appSize = appSize;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setContextCode(String contextCode) {
        this.contextCode = contextCode;
    }

    public void setDiyImg(String diyImg) {
        this.diyImg = diyImg;
    }

    public void setExpires(Long expires) {
        this.expires = expires;
    }

    public void setG2Switches(String g2Switches) {
        this.g2Switches = g2Switches;
    }

    public void setG3Switches(String g3Switches) {
        this.g3Switches = g3Switches;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Overwrites the id without checking it against any stored record.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }

    public void setKind(Integer kind) {
        this.kind = kind;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPrintscreen(String printscreen) {
        this.printscreen = printscreen;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public void setShowPeriod(String showPeriod) {
        this.showPeriod = showPeriod;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWifiSwitches(String wifiSwitches) {
        this.wifiSwitches = wifiSwitches;
    }

}

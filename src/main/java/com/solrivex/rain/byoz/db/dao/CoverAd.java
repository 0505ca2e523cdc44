/*
 * Holds one cover ad record as a plain mutable bean, with no logic beyond storing and returning
 * values. Every field is a wrapper or String type, so an unset value is null rather than 0 or
 * empty, and callers must handle that. There are three constructors: an empty one, one that sets
 * only the id, and one that sets every field in declaration order. The getters and setters are
 * listed alphabetically, not in field order, and none of them validates, copies or converts
 * anything.
 */
package com.solrivex.rain.byoz.db.dao;

public class CoverAd {

    /**
     * A boxed Long, so an instance built with the no-argument constructor has a null id that is
     * distinct from any stored id.
     */
    private Long id;
    /**
     * expires is a Long while the other numbers are Integer; narrowing it to int would lose the
     * high bits of values above Integer.MAX_VALUE.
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
    private String contextCode;
    private String namespace;
    private Integer showTime;
    private Integer showStyle;
    private String tablePlaqueImg;
    /**
     * isDelete is an Integer, not a boolean, so null, 0 and every other value stay distinct; the
     * class gives none of them a meaning.
     */
    private Integer isDelete;
    private Integer adId;

    /**
     * Leaves every field null so the object can be filled through the setters.
     */
    public CoverAd() {
    }

    /**
     * Sets only the id; every other field stays null.
     */
    public CoverAd(Long id) {
        this.id = id;
    }

    /**
     * Arguments are assigned strictly by position, and long runs of adjacent String and Integer
     * parameters mean that swapping, for example, appName and intro still compiles but stores each
     * value in the other field.
     */
    public CoverAd(Long id, Long expires, Integer kind, String url, String recommend, String packageName, String appName, String intro, String appSize, String appVersion, String icon, String printscreen, String g2Switches, String g3Switches, String wifiSwitches, String showPeriod, String contextCode, String namespace, Integer showTime, Integer showStyle, String tablePlaqueImg, Integer isDelete, Integer adId) {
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
        this.showTime = showTime;
        this.showStyle = showStyle;
        this.tablePlaqueImg = tablePlaqueImg;
        this.isDelete = isDelete;
        this.adId = adId;
    }

    /**
     * Each getter returns the field exactly as stored, which may be null; unboxing an Integer
     * getter into an int throws NullPointerException when the field is unset.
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
     * Stays null until set by a constructor or by setId.
     */
    public Long getId() {
        return id;
    }

    public String getIntro() {
        return intro;
    }

    /**
     * Returned as a raw Integer, with no conversion to boolean.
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

    public Integer getShowStyle() {
        return showStyle;
    }

    public Integer getShowTime() {
        return showTime;
    }

    public String getTablePlaqueImg() {
        return tablePlaqueImg;
    }

    public String getUrl() {
        return url;
    }

    public String getWifiSwitches() {
        return wifiSwitches;
    }

    /**
     * Each setter stores its argument without any check; passing null clears the field.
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
     * Overwrites any existing id, with no check that it matches a stored record.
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

    public void setShowStyle(Integer showStyle) {
        this.showStyle = showStyle;
    }

    public void setShowTime(Integer showTime) {
        this.showTime = showTime;
    }

    public void setTablePlaqueImg(String tablePlaqueImg) {
        this.tablePlaqueImg = tablePlaqueImg;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWifiSwitches(String wifiSwitches) {
        this.wifiSwitches = wifiSwitches;
    }

}

/*
 * Holds one credits-wall ad record as a plain mutable bean. Its first eighteen fields, from id to
 * namespace, have the same names, types and order as the leading fields of CoverAd. They are
 * followed by integer and text fields named for category, credits, delays, a task, open counts and
 * billing, and then by isDelete and adId. All fields are wrapper or String types, so null marks an
 * unset value. Access goes only through the alphabetically ordered getters and setters, which
 * store and return values unchanged. There are three constructors: an empty one, one that sets
 * only the id, and a full one that sets every field in declaration order.
 */
package com.solrivex.rain.byoz.db.dao;

public class CreditsWallAd {

    /**
     * A boxed Long, so null marks an instance that has not been given an id.
     */
    private Long id;
    /**
     * expires is the only Long besides id; the numeric fields that follow are Integer, and each of
     * them may be null.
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
    /**
     * From here on most fields are Integer, and null stays distinct from 0; code that unboxes
     * these into int throws NullPointerException when a value is unset.
     */
    private Integer category;
    /**
     * installCredits and openCredits are adjacent Integers of the same type, so the compiler
     * cannot catch them being swapped in the full constructor.
     */
    private Integer installCredits;
    private Integer openCredits;
    private String requirement;
    /**
     * installDelayTime and openDelayTime are likewise adjacent Integers; the class attaches no
     * unit or range to either.
     */
    private Integer installDelayTime;
    private Integer openDelayTime;
    private String taskIntro;
    private Integer maximumOpenTimes;
    private Integer billingPrice;
    private String billingInfo;
    private Integer billingUserMethod;
    private Integer billingIntegral;
    /**
     * isDelete is an Integer, not a boolean, and is stored and returned without interpretation.
     */
    private Integer isDelete;
    private Integer adId;

    /**
     * Leaves all fields null so they can be filled through the setters.
     */
    public CreditsWallAd() {
    }

    /**
     * Sets only the id and leaves every other field null.
     */
    public CreditsWallAd(Long id) {
        this.id = id;
    }

    /**
     * Takes thirty-two arguments by position in declaration order. The trailing billingUserMethod,
     * billingIntegral, isDelete and adId are four consecutive Integers, so a shifted argument
     * compiles and lands in the wrong field without any error.
     */
    public CreditsWallAd(Long id, Long expires, Integer kind, String url, String recommend, String packageName, String appName, String intro, String appSize, String appVersion, String icon, String printscreen, String g2Switches, String g3Switches, String wifiSwitches, String showPeriod, String contextCode, String namespace, Integer category, Integer installCredits, Integer openCredits, String requirement, Integer installDelayTime, Integer openDelayTime, String taskIntro, Integer maximumOpenTimes, Integer billingPrice, String billingInfo, Integer billingUserMethod, Integer billingIntegral, Integer isDelete, Integer adId) {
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
        this.category = category;
        this.installCredits = installCredits;
        this.openCredits = openCredits;
        this.requirement = requirement;
        this.installDelayTime = installDelayTime;
        this.openDelayTime = openDelayTime;
        this.taskIntro = taskIntro;
        this.maximumOpenTimes = maximumOpenTimes;
        this.billingPrice = billingPrice;
        this.billingInfo = billingInfo;
        this.billingUserMethod = billingUserMethod;
        this.billingIntegral = billingIntegral;
        this.isDelete = isDelete;
        this.adId = adId;
    }

    /**
     * Getters return the stored value as is, including null, with no defaulting.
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

    public String getBillingInfo() {
        return billingInfo;
    }

    /**
     * Returned boxed; a caller doing arithmetic must check for null first.
     */
    public Integer getBillingIntegral() {
        return billingIntegral;
    }

    public Integer getBillingPrice() {
        return billingPrice;
    }

    public Integer getBillingUserMethod() {
        return billingUserMethod;
    }

    public Integer getCategory() {
        return category;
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
     * Null until a constructor or setId assigns it.
     */
    public Long getId() {
        return id;
    }

    /**
     * May be null when no value was set; it is not defaulted to 0.
     */
    public Integer getInstallCredits() {
        return installCredits;
    }

    public Integer getInstallDelayTime() {
        return installDelayTime;
    }

    public String getIntro() {
        return intro;
    }

    public Integer getIsDelete() {
        return isDelete;
    }

    public Integer getKind() {
        return kind;
    }

    /**
     * Returned unchecked; the class does not enforce any lower or upper limit.
     */
    public Integer getMaximumOpenTimes() {
        return maximumOpenTimes;
    }

    public String getNamespace() {
        return namespace;
    }

    public Integer getOpenCredits() {
        return openCredits;
    }

    public Integer getOpenDelayTime() {
        return openDelayTime;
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

    public String getRequirement() {
        return requirement;
    }

    public String getShowPeriod() {
        return showPeriod;
    }

    public String getTaskIntro() {
        return taskIntro;
    }

    public String getUrl() {
        return url;
    }

    public String getWifiSwitches() {
        return wifiSwitches;
    }

    /**
     * Setters assign without validation, so negative numbers, empty strings and null are all
     * stored as given.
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

    public void setBillingInfo(String billingInfo) {
        this.billingInfo = billingInfo;
    }

    public void setBillingIntegral(Integer billingIntegral) {
        this.billingIntegral = billingIntegral;
    }

    public void setBillingPrice(Integer billingPrice) {
        this.billingPrice = billingPrice;
    }

    public void setBillingUserMethod(Integer billingUserMethod) {
        this.billingUserMethod = billingUserMethod;
    }

    public void setCategory(Integer category) {
        this.category = category;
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
     * Replaces the id outright, with no check against any stored record.
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Accepts any Integer, including null, which clears the value.
     */
    public void setInstallCredits(Integer installCredits) {
        this.installCredits = installCredits;
    }

    public void setInstallDelayTime(Integer installDelayTime) {
        this.installDelayTime = installDelayTime;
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

    public void setMaximumOpenTimes(Integer maximumOpenTimes) {
        this.maximumOpenTimes = maximumOpenTimes;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public void setOpenCredits(Integer openCredits) {
        this.openCredits = openCredits;
    }

    public void setOpenDelayTime(Integer openDelayTime) {
        this.openDelayTime = openDelayTime;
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

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }

    public void setShowPeriod(String showPeriod) {
        this.showPeriod = showPeriod;
    }

    public void setTaskIntro(String taskIntro) {
        this.taskIntro = taskIntro;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWifiSwitches(String wifiSwitches) {
        this.wifiSwitches = wifiSwitches;
    }

}

/*
 * Fixed Chinese interface texts kept as constants. adLabel keeps a trailing space, so any text
 * joined after it stays separated.
 */
package com.solrivex.rain.util;

/**
 * UI texts of the splash, dialogs and toasts.
 */
public final class StringConstants {

    private StringConstants() {
    }

    public static final String adLabel = "广告 ";
    public static final String secondsUnit = "秒";
    public static final String skipText = "跳过";
    public static final String startDownloadText = "开始下载";
    public static final String browseText = "是否浏览";
    public static final String webPageText = "的网页？";
    public static final String cancelText = "取消";
    public static final String okayText = "确定";
    public static final String connectNetworkText = "请连接网络";
    public static final String loadFailedText = "网页加载失败";
}

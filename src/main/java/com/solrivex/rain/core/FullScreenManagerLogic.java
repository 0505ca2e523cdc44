package com.solrivex.rain.core;

import android.app.Activity;
import android.content.Context;

import com.solrivex.rain.byoz.constants.EncryptedStrings;

/**
 * <body type='zh_CN'>全屏管理类
 * 
 */
public class FullScreenManagerLogic {
	// 进度条样式
	public static final int COUNTDOWN_STYLE = 288;
	// 关闭按钮样式
	public static final int BUTTON_STYLE = 289;

	/**
	 * 全屏广告/开屏初始化
	 * 
	 * @param context
	 *            宿主Activity或Application
	 * @param appId
	 *            平台申请到的应用Id
	 * @param channelId
	 *            渠道商标识
	 */
	public void init(Context context, String appId, String channelId) {
		// The channel id is a static shared by every ad type, so the last init call wins.
		EncryptedStrings.channelId = channelId;
		FullScreenBusiness.getInstance().init(context, appId);
	}

	/**
	 * 加载请求全屏广告回调
	 * 
	 * @param activity
	 *            执行广告的Activity
	 * @param style
	 *            全屏广告样式
	 */
	public void loadAdSplashStyle(Activity activity, int style,
			Object callBack, long time,boolean showCloseBtn) {
		// Style is FullScreenManagerLogic.COUNTDOWN_STYLE or BUTTON_STYLE; other values load the
		// image but schedule no dismissal.
		FullScreenBusiness.getInstance().showSplash(activity, callBack,
				style,time,showCloseBtn);
	}
	/**
	 * 预读进缓存
	 */
	public void preLoadAdList(Context context) {
		FullScreenBusiness.getInstance().preLoadAdList(context);
	}

	/**
	 * 显示全屏广告
	 * 
	 * @param context
	 *            宿主Activity
	 */
	public void showFullScreenAd(Context context, Object listener) {
		FullScreenBusiness.getInstance().requestAd(context, listener);
	}
}

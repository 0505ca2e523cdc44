/*
 * Thin entry point for interstitial ads that forwards to the InterstitialBusiness singleton. init
 * writes the channel id into the shared EncryptedStrings field that FullScreenManagerLogic.init
 * also writes, so the last init call wins.
 */
package com.solrivex.rain.core;

import android.content.Context;

import com.solrivex.rain.byoz.constants.EncryptedStrings;

/**
 * <body type="zh_CN">
 * 
 * 不用解释的类。主要就是四个方法。
 * 一个初始化
 * 一个预读
 * 一个立即展示
 *
 */
public class InterstitialManagerLogic{
	
	public void init(Context context, String appId, String channelId) {
		EncryptedStrings.channelId = channelId;
		InterstitialBusiness.getInstance().init(context, appId);
	}
	
	public void show(Context context) {
		// Shows with no listener, so an empty result reports to nobody.
		show(context,null);
	}

	public void show(Context context, Object listener) {
		InterstitialBusiness.getInstance().requestAd(context, listener);
	}

	/**
	 * <body type="zh_CN">
	 * 此方法预加载网络数据后直接到缓存中去
	 */
	public void preLoadAdList(Context context) {
		// Preloads with the same style-1 node that show requests.
		InterstitialBusiness.getInstance().preLoadAdList(context,
				InterstitialBusiness.getInstance().createNode(1));
	}

}

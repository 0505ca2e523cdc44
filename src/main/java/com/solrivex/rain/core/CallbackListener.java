package com.solrivex.rain.core;

/**
 * 回调接口
 *
 */
public interface CallbackListener {

	/**
	 * 请求广告成功
	 */
	void onSuccess();

	/**
	 * 请求广告失败
	 */
	void onFailure();

}

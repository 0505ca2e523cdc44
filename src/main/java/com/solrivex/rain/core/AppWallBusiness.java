package com.solrivex.rain.core;

import android.content.Context;

import com.solrivex.rain.byoz.business.RequestManager;
import com.solrivex.rain.byoz.business.ad.AdDbQueryHandler;
import com.solrivex.rain.byoz.business.ad.AdRequestStep;
import com.solrivex.rain.byoz.business.ad.AppWallAdLoader;
import com.solrivex.rain.byoz.business.ad.CategoryAdLoader;
import com.solrivex.rain.byoz.constants.EncryptedStrings;
import com.solrivex.rain.byoz.model.BusinessDataContext;
import com.solrivex.rain.byoz.model.bean.AppWallAdInfo;
import com.solrivex.rain.byoz.model.node.AdNode;
import com.solrivex.rain.byoz.model.node.RootNode;
import com.solrivex.rain.util.NetworkUtil;

import java.util.List;

/**
 * App-wall ads, ad type 5. The category selects which cache loader filters the results.
 */
public class AppWallBusiness extends AdBusiness<AppWallAdInfo> {

	private static AppWallBusiness instance;

	/**
	 * Lazy singleton with no locking. Calls from two threads at once could create two instances.
	 */
	public static AppWallBusiness getInstance() {
		if (instance == null) {
			instance = new AppWallBusiness();
		}
		return instance;
	}

	/**
	 * 请求应用墙广告列表，网络不可用时返回null
	 * 
	 * @param isSerial
	 *            为true时使用分类1，否则使用分类0
	 * @param adId
	 *            广告id
	 */
	public List<AppWallAdInfo> loadAds(Context context, boolean isSerial,
			int adId) {
		// Without network the method returns null, not an empty list. Callers must handle null.
		if (!NetworkUtil.isNetworkAvailable(context)) {
			return null;
		}
		AdNode adNode = new AdNode<AppWallAdInfo>();
		adNode.setAdType(getAdType());
		// isSerial picks category 1 and otherwise category 0. Category 2 is never set here.
		if (isSerial) {
			adNode.setCategory(1);
		} else {
			adNode.setCategory(0);
		}
		adNode.setAdId(adId);
		RootNode<AppWallAdInfo> root = new RootNode<AppWallAdInfo>();
		root.setAd(adNode);

		BusinessDataContext<AppWallAdInfo> dataContext = new BusinessDataContext<AppWallAdInfo>();
		dataContext.setRequestData(root);
		dataContext.setContext(context);
		dataContext.setUrl(EncryptedStrings.adsUrl);
		// This matches getAdType(), which also returns 5.
		dataContext.setAdType(5);
		dataContext.setCount(0);

		RequestManager<AppWallAdInfo> requestManager = new RequestManager<AppWallAdInfo>();
		// The loader is chosen by the same category that was written into the request node.
		requestManager.setCacheFilter(getCacheFilter(adNode.getCategory()));
		requestManager.init(EncryptedStrings.adsUrl);
		return requestManager.fetchAds(dataContext);
	}

	@Override
	public int getAdType() {
		return 5;
	}

	@Override
	public AdRequestStep<AppWallAdInfo> getCacheFilter(final int adCategory) {
		AdRequestStep<AppWallAdInfo> adStep;
		switch (adCategory) {
		case 1:
			adStep = new AppWallAdLoader<AppWallAdInfo>();
			break;
		case 2:
			adStep = new AdDbQueryHandler<AppWallAdInfo>();
			break;
		default:
			adStep = new CategoryAdLoader<AppWallAdInfo>();
		}
		return adStep;
	}

	@Override
	void onEmptyResult(BusinessDataContext<AppWallAdInfo> context) {

	}

	@Override
	void onAdListReceived(BusinessDataContext<AppWallAdInfo> context,
			List<AppWallAdInfo> adlist) {

	}


}

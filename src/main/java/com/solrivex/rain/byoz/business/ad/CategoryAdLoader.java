/*
 * Reads category-filtered ads from the local cache. The number of ads is limited by the context's
 * count, and the category id comes from the request's ad node. Prepare and execute defer to
 * AdCacheHandler, and onExecute does nothing.
 */
package com.solrivex.rain.byoz.business.ad;

import com.solrivex.rain.byoz.db.AdCacheDao;
import com.solrivex.rain.byoz.db.dao.AdHinge;
import com.solrivex.rain.byoz.model.BusinessDataContext;
import com.solrivex.rain.byoz.model.bean.AdInfo;

import java.util.List;

/**
 * 获取按类别展示的广告
 */
public class CategoryAdLoader<V extends AdInfo> extends AdCacheHandler<V> {

	@Override
	protected List<V> queryAds(BusinessDataContext<V> context, AdHinge hinge) {
		AdCacheDao<V> dao = new AdCacheDao<V>(context.getContext());
		// intValue() unboxes the category, so the request must carry an ad node with a non-null
		// category.
		return dao.queryCategoryAds(context.getCount(),context.getRequestData().getAd().getCategory().intValue());
	}

	@Override
	public void prepare(BusinessDataContext<V> context) {
		super.prepare(context);
	}

	@Override
	public void execute(BusinessDataContext<V> context) {
		super.execute(context);		
	}

	@Override
	protected void onExecute(BusinessDataContext<V> context, AdCacheDao<V> dao) {
		
	}

}

/*
 * Returns the cached ads that the local store lists as not installed, keeping only those whose
 * package the DAO also reports as not installed. A null or empty store result gives an empty list
 * rather than null. Prepare, onPrepare and execute defer to AdCacheHandler, and onExecute does
 * nothing.
 */
package com.solrivex.rain.byoz.business.ad;

import com.solrivex.rain.byoz.db.AdCacheDao;
import com.solrivex.rain.byoz.db.dao.AdHinge;
import com.solrivex.rain.byoz.model.BusinessDataContext;
import com.solrivex.rain.byoz.model.bean.AdInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询未安装的广告
 */
public class NotInstalledAdLoader<V extends AdInfo> extends AdCacheHandler<V> {

	@Override
	protected List<V> queryAds(BusinessDataContext<V> context, AdHinge hinge) {
		AdCacheDao<V> dao = new AdCacheDao<V>(context.getContext());
		List<V> res = dao.queryNotInstalledAds();
		List<V> _res = new ArrayList<V>();
		if(res != null && res.size() != 0){
			for(int i=0;i<res.size();i++){
				// Each package is checked again at query time, so an ad whose app is now installed
				// is dropped even if the store still lists it.
				boolean result = dao.isPackageInstalled(res.get(i).getPackageName());
				if(!result){
					_res.add(res.get(i));
				}
			}
		}
		
		return _res;
	}

	@Override
	public void prepare(BusinessDataContext<V> context) {
		super.prepare(context);
	}
	
	@Override
	protected void onPrepare(BusinessDataContext<V> context, AdCacheDao<V> dao) {
		super.onPrepare(context, dao);
	}

	@Override
	public void execute(BusinessDataContext<V> context) {
		super.execute(context);		
	}

	@Override
	protected void onExecute(BusinessDataContext<V> context, AdCacheDao<V> dao) {
		
	}

}

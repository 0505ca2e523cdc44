/*
 * Returns the cached ads that the store reports as uninstalled, after checking each one against
 * PackageManager. An ad whose package lookup succeeds is dropped, and only a NameNotFoundException
 * keeps it. A null or empty store result is returned as it is, so callers may get null. Prepare
 * and execute defer to AdCacheHandler, and onExecute does nothing.
 */
package com.solrivex.rain.byoz.business.ad;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.solrivex.rain.byoz.db.AdCacheDao;
import com.solrivex.rain.byoz.db.dao.AdHinge;
import com.solrivex.rain.byoz.model.BusinessDataContext;
import com.solrivex.rain.byoz.model.bean.AdInfo;

import java.util.ArrayList;
import java.util.List;

public class UninstalledAdLoader<V extends AdInfo> extends AdCacheHandler<V> {

	@Override
	protected List<V> queryAds(BusinessDataContext<V> context, AdHinge hinge) {
		AdCacheDao<V> dao = new AdCacheDao<V>(context.getContext());
		List<V> res = dao.queryUninstalledAds();
		//校验是否真的没有安装
		if(res == null|| res.size() == 0)return res;
		List<V> filterRes = new ArrayList<V>();
		PackageManager pm = context.getContext().getPackageManager();
		for(int i=0;i<res.size();i++){
			V _info = res.get(i);
			try{
				// getApplicationInfo throws NameNotFoundException for a package that is not
				// installed, and that is the only way an ad gets into filterRes.
				ApplicationInfo ai = pm.getApplicationInfo(
						_info.getPackageName(), PackageManager.GET_META_DATA);
				String appName = ai.loadLabel(pm).toString();
			}catch(PackageManager.NameNotFoundException e){
				filterRes.add(_info);
			}
		}
		return filterRes;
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

/*
 * Loads cached app-wall ads from the local ad store. When the cached batch has expired, it hands
 * the batch to an asynchronous callback instead of returning it. queryAds reads the store and
 * checks the expiry of the first entry. On expiry it posts a task that wraps the list in a fresh
 * response context. onPrepare preloads each response ad's icon from the response's resource
 * address. The prepare and execute overrides defer to AdCacheHandler.
 */
package com.solrivex.rain.byoz.business.ad;

import com.solrivex.rain.byoz.business.ResultCallback;
import com.solrivex.rain.byoz.business.task.TaskExecutor;
import com.solrivex.rain.core.AdBusiness;
import com.solrivex.rain.byoz.db.AdCacheDao;
import com.solrivex.rain.byoz.db.dao.AdHinge;
import com.solrivex.rain.byoz.model.BusinessDataContext;
import com.solrivex.rain.byoz.model.bean.AdInfo;
import com.solrivex.rain.byoz.model.bean.AppWallAdInfo;
import com.solrivex.rain.byoz.model.node.AdNode;
import com.solrivex.rain.byoz.model.node.RootNode;
import com.solrivex.rain.byoz.model.node.SettingNode;
import com.solrivex.rain.util.ImageUtils;
import com.solrivex.rain.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class AppWallAdLoader<V extends AdInfo> extends AdCacheHandler<V> {

	@Override
	protected List<V> queryAds(BusinessDataContext<V> context, AdHinge hinge) {
		AdCacheDao<V> dao = new AdCacheDao<V>(context.getContext());
		final List<V> res = dao.queryAppWallAds();
		final List<V> list = new ArrayList<V>();
		list.addAll(res);
		if(list == null || list.size() == 0)return res; 
		// Only the first entry's expiry is checked, and it decides for the whole batch.
		V _info = list.get(0);
		// The batch counts as expired when now minus expires is zero or more; for example, now
		// 1000 and expires 900 give 100, which is expired.
		if(TimeUtils.currentTimeMillis() - _info.getExpires()>= 0){
			TaskExecutor.execute(new Runnable() {
				@Override
				public void run() {
					BusinessDataContext<V> _context = new BusinessDataContext<V>();
					RootNode<V> rootNode = new RootNode<V>();
					AdNode<V> adNode = new AdNode<V>();
					// The copy `list` is handed to the task because `res` is cleared below on this
					// path, and the task still needs the entries.
					adNode.setAdList(list);
					rootNode.setAd(adNode);
					_context.setResponseData(rootNode);
					// If no callback is registered for this ad type, the expired batch is dropped
					// without notice.
					ResultCallback callback = AdBusiness.getCommonBusiness(context.getContext(), context.getAdType());
					if(callback == null)return;
					callback.onCallBack(_context);
				}
			});
			context.setNoNeedCallback(true);//已异步回调，无需再回调
			// The caller then sees an empty result for this call, since the ads go through the
			// callback instead.
			res.clear();
		}
		
		return res;
	}
	
	
	
	@Override
	public void prepare(BusinessDataContext<V> context) {
		super.prepare(context);
	}

	@Override
	protected void onPrepare(BusinessDataContext<V> context, AdCacheDao<V> dao) {
		super.onPrepare(context, dao);
		if(context.getResponseData() == null ||context.getResponseData().getAd() == null ||
				context.getResponseData().getAd().getAdList() == null)return;
		List<V> adList = context.getResponseData().getAd().getAdList();
		SettingNode settings = context.getResponseData().getSetting();
		for(V info : adList){
			// The cast requires every entry of the response list to be an AppWallAdInfo.
			AppWallAdInfo _info = (AppWallAdInfo)info;
			// The icon URL is the response's resource address joined to the ad's icon path;
			// passing null as the third argument gives no listener.
			String icon = settings.getResourcesAddr()+_info.getIcon();
			ImageUtils.loadImage(context.getContext(), icon, null);
		}
	}



	@Override
	public void execute(BusinessDataContext<V> context) {
		super.execute(context);		
	}

	@Override
	protected void onExecute(BusinessDataContext<V> context, AdCacheDao<V> dao) {
		
	}

}

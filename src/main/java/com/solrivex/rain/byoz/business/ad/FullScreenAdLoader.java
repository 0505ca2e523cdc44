/*
 * Picks the next full-screen ad to show by walking the cached ads of one ad type in id order,
 * starting after the ad the hinge points to. findNextAd supplies each candidate and wraps from the
 * last id back to the first. An expired candidate is sent to AdCallbackTask asynchronously and
 * nothing is returned. The first candidate whose package is not installed is chosen, and installed
 * ones are skipped. updateHinge records where the walk stopped so the next call resumes from
 * there, and onPrepare preloads each response ad's full-screen image.
 */
package com.solrivex.rain.byoz.business.ad;

import com.solrivex.rain.byoz.tableplaque.AdCallbackTask;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.solrivex.rain.byoz.business.task.TaskExecutor;
import com.solrivex.rain.byoz.db.AdCacheDao;
import com.solrivex.rain.byoz.db.dao.AdHinge;
import com.solrivex.rain.byoz.db.dao.Setting;
import com.solrivex.rain.byoz.model.BusinessDataContext;
import com.solrivex.rain.byoz.model.bean.AdInfo;
import com.solrivex.rain.byoz.model.bean.FullScreenAdInfo;
import com.solrivex.rain.util.ImageUtils;
import com.solrivex.rain.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 依次查找下一条可展示的全屏广告
 */
public class FullScreenAdLoader<V extends AdInfo> extends
		AdCacheHandler<V> {

    
	/**
	 * Ids are treated as positions 1..count. When the current id equals count, the search runs
	 * from position 1 upward until it finds a non-null ad; otherwise it takes position id + 1
	 * directly, which may be null.
	 */
	private V findNextAd(V _info, int adType,AdCacheDao<V> dao, int count, boolean filterUselessAd) {
		V nextAd = null;
		if (_info.getId() == count) {
			for (int i = 0; i < count; i++) {
				nextAd = dao.findAdAt(adType, i + 1,
						filterUselessAd);
				// At the last position the result is returned even if it is null. For example,
				// with count 3 and id 3, it tries 1, then 2, then returns whatever position 3
				// gives.
				if (i + 1 == count)// 避免死循环
					return nextAd;
				if (nextAd !=null)break;
			}
		}else{
			nextAd = dao.findAdAt(adType, (int) (_info.getId() + 1),
					filterUselessAd);	
		}
		return nextAd;
	}

	private String getFullScreenImgUrl(FullScreenAdInfo _info, Setting settings) {
		// Image paths starting with "http" are used as they are, relative paths get the setting's
		// resource address prepended, and an empty image yields null.
		return !TextUtils.isEmpty(_info.getFullScreenImg())?(_info.getFullScreenImg().startsWith("http")?_info.getFullScreenImg():(settings.getResourcesAddr()+_info.getFullScreenImg())):null;
	}
	
	@Override
	public List<V> queryAds(BusinessDataContext<V> context, AdHinge hinge) {
		List<V> results = new ArrayList<V>();
		AdCacheDao<V> dao = new AdCacheDao<V>(context.getContext());
		/*查询有多少条广告*/
		int count = dao.countAds(context.getAdType());
		// The ad the hinge currently points to is looked up without filtering and serves as the
		// starting point.
		V _info = dao.findAd(context.getAdType(), hinge.getAdId(), hinge.getCategory(), false);
		V adInfo = null;
		if (_info != null) {
			// The loop runs at most count steps, so the walk stops after count candidates even if
			// none is chosen.
			for (int i = 0; i < count; i++) {
				// Forward candidates are looked up with filtering on, unlike the starting lookup.
				adInfo = findNextAd(_info, context.getAdType(),dao, count, true);
				// A null candidate ends the step without changing _info.
				if(adInfo == null)continue;
				// On expiry, the hinge is moved to the current base ad, the expired candidate goes
				// to AdCallbackTask, and the direct result is empty because adInfo is set to null.
				if(TimeUtils.currentTimeMillis() - adInfo.getExpires() >= 0){
					updateHinge(dao, hinge, count, _info);
					final List<V> _res = new ArrayList<V>();
					_res.add(adInfo);
					TaskExecutor.execute(new AdCallbackTask(this,context,_res));
					context.setNoNeedCallback(true);
					adInfo = null;
					break;
				}
				PackageManager pm = context.getContext().getPackageManager();
				boolean isInstalled = false;
				try{
					ApplicationInfo ai = pm.getApplicationInfo(
							adInfo.getPackageName(), PackageManager.GET_META_DATA);
					String appName = ai.loadLabel(pm).toString();
					isInstalled = true;
				}catch(PackageManager.NameNotFoundException e){
					isInstalled = false;
				}
				// The first candidate that is not installed is chosen, and the hinge is set to it.
				if (!isInstalled) {
					updateHinge(dao, hinge, count, adInfo);
					break;
				}if(i == count -1){
					V _adInfo = dao.findAdAt(context.getAdType(), count, false);
					updateHinge(dao, hinge, count, _adInfo);
					adInfo = null;
				}
				// The candidate becomes the base for the next findNextAd, so the walk moves one
				// position per step.
				_info = adInfo;
			}
			if (adInfo != null) {
				results.add(adInfo);
			}

		} else {
			// Without a starting ad there is nothing to walk from, so the context is marked
			// interrupted.
			context.setInterrupt(true);
		}	
		return results;
	}

	@Override
	public void prepare(BusinessDataContext<V> context) {
		super.prepare(context);
	}

	@Override
	protected void onPrepare(BusinessDataContext<V> context, AdCacheDao<V> dao) {
		super.onPrepare(context, dao);
		if(context == null || context.getResponseData() == null || context.getResponseData().getAd() == null)return;
		List<V> adList = context.getResponseData().getAd().getAdList();
		// The resource address comes from the stored Setting for this ad type rather than from the
		// response.
		Setting settings = dao.getSetting(context.getAdType());
		for(V info : adList){
			FullScreenAdInfo _info = (FullScreenAdInfo)info;
			String icon = getFullScreenImgUrl(_info, settings);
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

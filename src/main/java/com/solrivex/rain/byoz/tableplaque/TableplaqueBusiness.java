package com.solrivex.rain.byoz.tableplaque;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.solrivex.rain.byoz.business.ad.AdCacheHandler;
import com.solrivex.rain.byoz.business.task.TaskExecutor;
import com.solrivex.rain.byoz.db.AdCacheDao;
import com.solrivex.rain.byoz.db.dao.AdHinge;
import com.solrivex.rain.byoz.db.dao.Setting;
import com.solrivex.rain.byoz.model.BusinessDataContext;
import com.solrivex.rain.byoz.model.bean.AdInfo;
import com.solrivex.rain.byoz.model.bean.TableplaqueAdInfo;
import com.solrivex.rain.util.ImageUtils;
import com.solrivex.rain.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Cache handler for table-plaque ads. It preloads creative images and walks the cached ads in id
 * order to pick the next one to show.
 */
public class TableplaqueBusiness<T extends AdInfo> extends AdCacheHandler<T> {

	@Override
	public void prepare(BusinessDataContext<T> context) {
		super.prepare(context);
	}

	@Override
	protected void onPrepare(BusinessDataContext<T> context, AdCacheDao<T> adCacheDao) {
		super.onPrepare(context, adCacheDao);
		// Preloading runs only when the context is flagged no-callback and the response carries an
		// ad node. Otherwise nothing is prefetched.
		if (context == null || !context.isNoNeedCallback()
				|| context.getResponseData() == null || context.getResponseData().getAd() == null) {
			return;
		}
		List<T> adList = context.getResponseData().getAd().getAdList();
		// The setting is read once for the whole loop. It supplies the resource base address for
		// relative image paths.
		Setting setting = adCacheDao.getSetting(context.getAdType());

		for (T adInfo : adList) {
			TableplaqueAdInfo adTableplaque = (TableplaqueAdInfo) adInfo;
			// Ads of kind 4 get no image prefetch. The cast above assumes every list entry is a
			// TableplaqueAdInfo.
			if (adTableplaque.getKind() != 4) {
				// The URL may be null when the ad has no image. That null goes straight to
				// loadImage.
				ImageUtils.loadImage(context.getContext(), buildImageUrl(adTableplaque, setting), null);
			}
		}
	}


	@Override
	public void execute(BusinessDataContext<T> context) {
		super.execute(context);

	}

	@Override
	protected void onExecute(BusinessDataContext<T> context, AdCacheDao<T> adCacheDao) {

	}

	@Override
	protected List<T> queryAds(BusinessDataContext<T> context, AdHinge hinge) {
		List<T> ansAdList = new ArrayList<T>();
		AdCacheDao<T> adCacheDao = new AdCacheDao<T>(context.getContext());
		// The row count also bounds the search to total steps, so the walk cannot loop forever.
		int total = adCacheDao.count(context.getAdType());
		// If the hinge ad is gone from the cache, the request is interrupted instead of searched.
		T adInfo = adCacheDao.findByCategory(context.getAdType(), hinge.getAdId(), hinge.getCategory(), false);
		T nextAdInfo = null;
		if (adInfo != null) {
			for (int i = 0; i < total; i++) {
				nextAdInfo = findNextAd(adInfo, context.getAdType(), adCacheDao, total, true);
				// No row at the next id means a gap. Bumping the id skips past the gap on the next
				// step; for example, ids 3 then 5 advance 3 to 4, then reach 5.
				if (nextAdInfo == null) {
					long adid = adInfo.getId();
					adInfo.setId(++adid);
					continue;
				}
				// A negative difference means the expiry time is still in the future.
				if ((TimeUtils.currentTimeMillis() - nextAdInfo.getExpires()) < 0) {
					boolean isInstalled = false;
					PackageManager packageManager = null;
					packageManager = context.getContext().getPackageManager();
					try {
						ApplicationInfo applicationInfo = packageManager.getApplicationInfo(nextAdInfo.getPackageName(),
								PackageManager.GET_META_DATA);
						// Resolving the label is extra proof that the package exists.
						// NameNotFoundException means it is not installed.
						applicationInfo.loadLabel(packageManager).toString();
						isInstalled = true;
					} catch (PackageManager.NameNotFoundException e) {
						isInstalled = false;
					}
					if (!isInstalled) {
						// An uninstalled, unexpired ad is the answer. The hinge moves to it so the
						// next query continues after it.
						updateHinge(adCacheDao, hinge, total, nextAdInfo);
						// 不处理，直接break，走外部逻辑
						break;
					} else {
						// On the last step every candidate was installed. The hinge moves to row
						// total and nothing is returned.
						if (i == total - 1) {
							// 处理第total条数据的情况
							updateHinge(adCacheDao, hinge, total, adCacheDao.findById(context.getAdType(), total, false));
							nextAdInfo = null;
							break;
						}
						adInfo = nextAdInfo;
						continue;
					}
				} else {
					// The next ad has expired. It is still delivered, but asynchronously, and the
					// flag below stops the normal callback from firing a second time.
					updateHinge(adCacheDao, hinge, total, adInfo);
					List<T> callbackList = new ArrayList<T>();
					callbackList.add(nextAdInfo);
					// 由于adInfo为过期数据，需要构建本地数据进行回调
					TaskExecutor.execute(new AdCallbackTask(this, context, callbackList));
					nextAdInfo = null;
					// 无需回调
					context.setNoNeedCallback(true);
					break;
				}
			}
		}else{
			context.setInterrupt(true);
		}

		if (nextAdInfo != null) {
			ansAdList.add(nextAdInfo);
		}
		return ansAdList;
	}

	/**
	 * Returns the ad after curAdInfo. When curAdInfo is the last id, it wraps to the lowest
	 * existing id from 1 up, and returns row total when all earlier ids are empty.
	 */
	private T findNextAd(T curAdInfo, int adType, AdCacheDao<T> adCacheDao, int total, boolean isfindinstall) {
		T adInfo = null;
		// Ids run from 1 to total, so id == total is the wrap point.
		if (curAdInfo.getId() == total) {
			// 判全为null的前tatol个
			for (int i = 0; i < total; i++) {
				// id从1开始
				adInfo = adCacheDao.findById(adType, i + 1, isfindinstall);
				// 已到第total个
				if (i + 1 == total) {
					break;
				}
				if (adInfo != null) {
					break;
				}
			}
		} else {
			long curAdId = curAdInfo.getId();
			// The id is narrowed to int, matching the DAO's int id parameter.
			adInfo = adCacheDao.findById(adType, (int) (curAdId + 1), isfindinstall);
		}
		return adInfo;
	}

	/**
	 * Absolute "http" paths are kept as they are. Other paths are prefixed with the resource
	 * address. An empty image field gives null.
	 */
	private String buildImageUrl(TableplaqueAdInfo adInfo, Setting setting) {
		String url = null;
		if (!TextUtils.isEmpty(adInfo.getTablePlaqueImg())) {
			if (adInfo.getTablePlaqueImg().startsWith("http")) {
				url = adInfo.getTablePlaqueImg();
			} else {
				url = setting.getResourcesAddr() + adInfo.getTablePlaqueImg();
			}
		}
		return url;
	}

}

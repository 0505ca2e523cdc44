/*
 * Follows banner page changes to set rotation timing, report impressions and refresh the ad list.
 * When a shown page is selected, it applies that ad's show time to the pager's auto-scroll and
 * reports action code 3 while the screen is on. It also saves the index in the same preferences
 * BannerLayoutCallback reads at build time. Scroll events are ignored.
 */
package com.solrivex.rain.core;

import android.content.Context;
import android.os.PowerManager;
import android.view.View;

import com.solrivex.rain.byoz.constants.EncryptedStrings;
import com.solrivex.rain.byoz.model.bean.BannerAdInfo;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import com.solrivex.rain.util.TimeUtils;

import java.util.List;

class BannerPageListener
	implements OnPageChangeListener
{

	public BannerPageListener(BannerBusiness business, Context context, List infos, String tag)
	{
		this.business = business;
		this.infos = infos;
		this.context = context;
		lastCheckTime = TimeUtils.currentTimeMillis();
		powerManager = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
	}

	@Override
	public void onPageScrollStateChanged(int i)
	{
	}

	@Override
	public void onPageScrolled(int i, float f, int j)
	{
	}

	@Override
	public void onPageSelected(int i)
	{
		// Indexes beyond the adapter's views are ignored.
		if(i < business.adHelper.getCount())
		{
			View view = business.adHelper.getViews().get(i);
			view.setClickable(true);
			if(view.isShown())
			{
				if(infos != null && infos.size() != 0)
				{
					// The modulo keeps the lookup in range if there are more pages than ads.
					currentInfo = infos.get(i % infos.size());
					if(currentInfo.getShowTime() != null)
						business.rotateIntervalMs = currentInfo.getShowTime().intValue() * 1000;
					business.bannerPager.startAutoScroll(business.rotateIntervalMs);
					business.bannerPager.setInterval(business.rotateIntervalMs);
					// The impression, action code 3, is only reported while the screen is on.
					if(powerManager.isScreenOn())
						business.postActionRequest(context, currentInfo, Integer.valueOf(3));
				}
				context.getSharedPreferences(EncryptedStrings.BANNER_PREFS, Context.MODE_PRIVATE).edit().putInt(EncryptedStrings.BANNER_INDEX_KEY, i).commit();
				// Once cacheExpireMillis has passed since this listener was created, the list is
				// requested again and the threshold doubles. lastCheckTime is not reset, so with
				// 60000 the next refresh comes 120000 ms after creation.
				if(TimeUtils.currentTimeMillis() - lastCheckTime >= business.cacheExpireMillis)
				{
					business.cacheExpireMillis = business.cacheExpireMillis + business.cacheExpireMillis;
					business.requestAdList(context, null);
				}
			}
		}
	}

	final BannerBusiness business;
	private List<BannerAdInfo> infos;
	PowerManager powerManager;
	private Context context;
	private BannerAdInfo currentInfo;
	/**
	 * Creation time of this listener; the refresh check measures from here.
	 */
	long lastCheckTime;
}

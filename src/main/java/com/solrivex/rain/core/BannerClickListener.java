/*
 * Handles a tap on one banner page, choosing the action from the ad's kind value. Kind 1 opens an
 * in-app web screen carrying the ad and its ad type. Kind 2 launches the app if installed and
 * otherwise either reports and tracks the ad or shows an in-banner view. Kinds 3, 6 and 7 open the
 * ad URL. Most paths report action code 4 through the banner business; any other kind does
 * nothing.
 */
package com.solrivex.rain.core;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.solrivex.rain.byoz.activity.WebActivityLogic;
import com.solrivex.rain.byoz.constants.EncryptedStrings;
import com.solrivex.rain.byoz.model.bean.BannerAdInfo;
import com.solrivex.rain.byoz.widget.MyRelativeLayout;
import com.solrivex.rain.util.AdSwitchSelector;
import com.solrivex.rain.util.IntentUtils;
import com.solrivex.rain.util.PackageUtils;

class BannerClickListener
	implements android.view.View.OnClickListener
{
	final BannerLayoutCallback owner;
	final BannerAdInfo info;
	final RelativeLayout.LayoutParams params;
	final MyRelativeLayout layout;

BannerClickListener(BannerLayoutCallback owner, BannerAdInfo bannerAdInfo, RelativeLayout.LayoutParams relativeLayoutParams, MyRelativeLayout myRelativeLayout)
{
	this.owner = owner;
	info = bannerAdInfo;
	params = relativeLayoutParams;
	layout = myRelativeLayout;
}

@Override
public void onClick(View view)
{
	if(info.getKind().intValue() == 1)
	{
		// Any exception while building or starting the web activity is swallowed, and the action
		// report after it in the same block is then skipped.
		try
		{
			Intent intent = new Intent();
			IntentUtils.createSmartActivityIntent(owner.context.getContext(), intent, WebActivityLogic.class);
			intent.putExtra(EncryptedStrings.EXTRA_AD_INFO, info);
			intent.putExtra(EncryptedStrings.EXTRA_AD_TYPE, owner.business.getAdType());
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			owner.context.getContext().startActivity(intent);
			owner.business.postActionRequest(owner.context.getContext(), info, Integer.valueOf(4));
		}
		catch(Exception exception) {}
	} else
	if(info.getKind().intValue() == 2)
	{
		if(PackageUtils.isAppInstalled(owner.context.getContext(), info.getPackageName()))
		{
			PackageUtils.launchApp(owner.context.getContext(), info.getPackageName());
		} else
		{
			// The labelled block lets an off click-down switch jump past the report and tracking
			// calls to the in-banner view below. With no wifi switches the switch is never
			// consulted and the ad is always reported and tracked.
			label0:
			{
				if(info.getWifiSwitches() != null)
				{
					if(AdSwitchSelector.selectSwitches(owner.context.getContext(), info).getClickDown().isOff())
						break label0;
				}
				owner.business.postActionRequest(owner.context.getContext(), info, Integer.valueOf(4));
				owner.business.trackAdEvent(owner.context.getContext(), info);
				return;
			}
			// If the returned view is already a child of this layout, removing it first avoids the
			// exception addView throws for a view that has a parent.
			RelativeLayout downloadingView = owner.business.buildBannerLayout(owner.context.getContext(), owner.business.bannerPager, params, layout, info);
			layout.removeView(downloadingView);
			layout.addView(downloadingView);
			// Auto-scroll stops so the pager stays on the page showing this view.
			owner.business.bannerPager.stopAutoScroll();
		}
	} else
	if(3 == info.getKind().intValue())
	{
		IntentUtils.openUri(owner.context.getContext(), info.getUrl());
		owner.business.postActionRequest(owner.context.getContext(), info, Integer.valueOf(4));
	} else
	if(6 == info.getKind().intValue())
	{
		IntentUtils.openUri(owner.context.getContext(), info.getUrl());
		owner.business.postActionRequest(owner.context.getContext(), info, Integer.valueOf(4));
	} else
	if(7 == info.getKind().intValue())
	{
		IntentUtils.openUri(owner.context.getContext(), info.getUrl());
		owner.business.postActionRequest(owner.context.getContext(), info, Integer.valueOf(4));
	}
}
}

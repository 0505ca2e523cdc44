package com.solrivex.rain.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.solrivex.rain.byoz.constants.EncryptedStrings;
import com.solrivex.rain.byoz.db.dao.Setting;
import com.solrivex.rain.byoz.model.BusinessDataContext;
import com.solrivex.rain.byoz.model.bean.AppWallAdInfo;
import com.solrivex.rain.byoz.support.loopj.android.image.WebImageCache;
import com.solrivex.rain.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

class AppWallLoadCallback
	implements AppWallListener
{
	final ShortcutManager owner;
	final Context context;

	AppWallLoadCallback(ShortcutManager shortcutManager, Context context)
	{
		owner = shortcutManager;
		this.context = context;
	}

	@Override
	public void onRequestFailed(BusinessDataContext<AppWallAdInfo> businessDataContext)
	{
		owner.scheduleInitialCheck(context);
	}

	@Override
	public void onAdListLoaded(BusinessDataContext<AppWallAdInfo> businessDataContext, List<AppWallAdInfo> adList)
	{
		// When no provider matches the permission, the method returns without scheduling a retry.
		String providerAuthority = owner.findProviderAuthority(context, EncryptedStrings.PROVIDER_PERMISSION);
		if (!TextUtils.isEmpty(providerAuthority))
    	{
    		if(!owner.hasFavorite(context, owner.findProviderAuthority(context, EncryptedStrings.PROVIDER_PERMISSION), owner.getShortcutName(context), context.getPackageName()))
    		{
    			List<Bitmap> bitmapList = new ArrayList<Bitmap>();
    			Setting setting = BoxBusiness.getBoxInstance().getSetting(context, BoxBusiness.getBoxInstance().getAdType());
				for(int index = 0; index < adList.size(); index++)
				{
					// Only icons already in the cache are used now. A miss starts a background
					// load, so a later retry may find that icon cached.
					WebImageCache loader = new WebImageCache(context);
					Bitmap bitmap = loader.get(setting.getResourcesAddr() + adList.get(index).getIcon());
					if(bitmap != null)
					{
						Bitmap resizeBitmap = ImageUtils.resizeBitmapToWidth(bitmap, 80, 80);
						bitmapList.add(resizeBitmap);
					} else
					{
						ImageUtils.loadImage(context, setting.getResourcesAddr() + adList.get(index).getIcon(), null);
					}
					// Stops at four icons because the shortcut grid has four cells; any further
					// ads are not looked at.
					if(bitmapList.size() >= 4)
						break;
				}

				if(bitmapList.size() != 0)
				{
					// With four or more ads, all four cells must be filled; with fewer ads, every
					// ad needs its icon. Example: 3 ads with 2 cached icons schedules a retry
					// instead of drawing a partial grid.
					if(adList.size() >= 4)
					{
						if(bitmapList.size() >= 4)
						{
							owner.createShortcut(context, owner.createIconBitmap(context, bitmapList));
						} else
						{
							owner.scheduleInitialCheck(context);
						}
					} else
					{
						if(bitmapList.size() == adList.size())
						{
							owner.createShortcut(context, owner.createIconBitmap(context, bitmapList));
						} else
						{
							owner.scheduleInitialCheck(context);
						}
					}
				} else
				{
					owner.scheduleInitialCheck(context);
				}
				return;
    		}
    		return;
    	}
	}
}

package com.solrivex.rain.core;

import com.solrivex.rain.byoz.model.BusinessDataContext;
import com.solrivex.rain.byoz.model.bean.AppWallAdInfo;

import java.util.List;

/**
 * Callback pair for an app-wall ad request: one method reports a failed request, the other
 * delivers the loaded ad list with its request context.
 */
public interface AppWallListener
{

	public abstract void onRequestFailed(BusinessDataContext<AppWallAdInfo> businessDataContext);

	public abstract void onAdListLoaded(BusinessDataContext<AppWallAdInfo> businessDataContext, List<AppWallAdInfo> adList);
}

package com.solrivex.rain.core;

import android.content.Context;

public class AppWallManager {

	/**
	 * Delegates to the shared app-wall business instance.
	 */
	public static void init(Context context, String channel_id) {
		AppWallBusiness.getInstance().init(context, channel_id);
	}
	
}

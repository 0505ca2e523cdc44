/*
 * Decides when to add a launcher shortcut to the app-wall screen and builds its icon.
 * scheduleShortcut records the first allowed time and the shortcut name, then a timer calls
 * checkShortcut. checkShortcut skips any day on which a shortcut was already created, and any time
 * before the first allowed time; otherwise it loads the app wall with an AppWallLoadCallback. That
 * callback either calls createIconBitmap and createShortcut or retries through
 * scheduleInitialCheck. Times and the name live in PrefsStore under one preferences name, and
 * launcher favorites are reached through the installed content provider guarded by the configured
 * permission.
 */
package com.solrivex.rain.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.solrivex.rain.byoz.activity.BoxDActivityLogic;
import com.solrivex.rain.byoz.constants.EncryptedStrings;
import com.solrivex.rain.util.AssetFileLoader;
import com.solrivex.rain.util.IntentUtils;
import com.solrivex.rain.util.NetworkUtil;
import com.solrivex.rain.util.PrefsStore;
import com.solrivex.rain.util.TimeUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Timer;

public class ShortcutManager
{

	/**
	 * Created when the class loads, so it is bound to the looper of the thread that first uses
	 * ShortcutManager.
	 */
	private static final Handler mainHandler = new Handler();
	private static ShortcutManager instance;

	private ShortcutManager()
	{
	}

	/**
	 * Queries the favorites of the given provider authority with the stored selection, passing
	 * name and ret as its two arguments. Returns true when at least one row matches; a null cursor
	 * counts as no match.
	 */
	final boolean hasFavorite(Context context, String authority, String name, String ret)
	{
		int version = getSdkVersion();
		Uri uri;
		if(version < Build.VERSION_CODES.FROYO)
			uri = Uri.parse("content://" + authority + "/favorites?notify=true");
		else
			uri = Uri.parse("content://" + authority + "/favorites?notify=true");
		String strings[] = new String[2];
		strings[0] = name;
		strings[1] = ret;
		Cursor cursor = context.getContentResolver().query(uri, null, EncryptedStrings.FAVORITES_SELECTION, strings, null);
		boolean flag = true;
		if(cursor == null || cursor.getCount() <= 0)
			flag = false;
		if(cursor != null)
			cursor.close();
		return flag;
	}

	private int getSdkVersion()
	{
		return Build.VERSION.SDK_INT;
	}

	/**
	 * Scans the providers of every installed package and returns the authority of the first one
	 * whose read or write permission equals read. Returns null when read is null or nothing
	 * matches. The scan runs again on each call.
	 */
	String findProviderAuthority(Context context, String read)
	{
		String ret;
	    if (read == null)
	    {
	        ret = null;
	    }else {
	        
	        List packageInfo = context.getPackageManager().getInstalledPackages(PackageManager.GET_PROVIDERS);
	        if (packageInfo != null)
	        {
	            Iterator i=packageInfo.iterator();
	            while(i.hasNext())
	            {
	                PackageInfo info = (PackageInfo)i.next();
	                if (info.providers != null)
	                {
	                    ProviderInfo apps[] = info.providers;
	                    int k = apps.length;
	                    for (int j = 0; j < k; j++) 
	                    {
	                        ProviderInfo pi = apps[j];
	                        if (read.equals(pi.readPermission))
	                            return pi.authority;
	                        if (read.equals(pi.writePermission))
	                            return pi.authority;
	                    }
	                }
	            }
	        }
	        ret = null;
	    }
	    return ret;
	}

	/**
	 * Queues a ShortcutStartTask ten seconds ahead only when a network is present; with no
	 * network, the retry is dropped.
	 */
	final void scheduleInitialCheck(Context context)
	{
		if(NetworkUtil.getNetworkType(context) != NetworkUtil.NONE)
		{
			Handler handler = new Handler();
			Timer timer = new Timer();
			ShortcutStartTask shortcutTask = new ShortcutStartTask(this, handler, context);
			timer.schedule(shortcutTask, 10000L);
		}
	}

	/**
	 * True only on a calendar day other than the last shown day, and only once the first allowed
	 * time has passed or none is stored. Example: a first time of now plus 3600000 ms gives a
	 * negative difference, so there is no check for the first hour.
	 */
	private boolean shouldCheck(Context context)
	{
		long currentMillis = TimeUtils.currentTimeMillis();
		boolean isSameDay = TimeUtils.isSameDay(currentMillis, getLastShownTime(context));
		boolean shouldCheck = false;
		if(!isSameDay)
		{
			long value = currentMillis - getFirstShownTime(context);
			if(value >= 0L || getFirstShownTime(context) == 0L)
				shouldCheck = true;
		}
		return shouldCheck;
	}

	private long getFirstShownTime(Context context)
	{
		// Times are stored as decimal strings; the default "0" parses to 0, which means unset.
		String firstShownSetting = PrefsStore.getPref(context, EncryptedStrings.SHORTCUT_PREFS_NAME, EncryptedStrings.FIRST_SHOWN_TIME_KEY, EncryptedStrings.SHORTCUT_PREFS_SECRET, "0");
		if(!TextUtils.isEmpty(firstShownSetting))
		{
			return Long.parseLong(firstShownSetting);
		}
		else
		{
			return 0L;
		}
	}

	protected long getLastShownTime(Context context)
	{
		String lastShownSetting = PrefsStore.getPref(context, EncryptedStrings.SHORTCUT_PREFS_NAME, EncryptedStrings.LAST_SHOWN_TIME_KEY, EncryptedStrings.SHORTCUT_PREFS_SECRET, "0");
		if(!TextUtils.isEmpty(lastShownSetting))
		{
			return Long.parseLong(lastShownSetting);
		}
		else
		{
			return 0L;
		}
	}

	/**
	 * Synchronized on the single instance, so concurrent calls run the favorites check and the
	 * broadcast one at a time.
	 */
	protected synchronized void createShortcut(Context context, Bitmap bitmap)
	{
		String providerAuthority = findProviderAuthority(context, EncryptedStrings.PROVIDER_PERMISSION);
		if(TextUtils.isEmpty(providerAuthority))
			return;
		// The favorites check is repeated inside the lock, right before the broadcast.
		boolean ret = hasFavorite(context, findProviderAuthority(context, EncryptedStrings.PROVIDER_PERMISSION), getShortcutName(context), context.getPackageName());
		if(ret == false)
		{
			// This intent targets the app-wall activity and becomes the shortcut's launch intent;
			// the name and icon go in the standard shortcut extras.
			Intent intent = new Intent("android.intent.action.MAIN");
			try
			{
				IntentUtils.createSmartActivityIntent(context, intent, BoxDActivityLogic.class);
				Intent sendIntent = new Intent(EncryptedStrings.SHORTCUT_BROADCAST_ACTION);
				sendIntent.putExtra(EncryptedStrings.EXTRA_SHORTCUT_FLAG, false);
				sendIntent.putExtra("android.intent.extra.shortcut.INTENT", intent);
				sendIntent.putExtra("android.intent.extra.shortcut.NAME", getShortcutName(context));
				sendIntent.putExtra("android.intent.extra.shortcut.ICON", bitmap);
				context.sendBroadcast(sendIntent);
				// Recording the time makes shouldCheck return false for the rest of this day. It
				// is only written when the broadcast was sent without an exception.
				setLastShownTime(context, TimeUtils.currentTimeMillis());
			}
			catch(Exception e) { return; }
		}
	}

	/**
	 * The delay argument is in seconds and is multiplied by 1000. Example: 60 stores a first time
	 * of now plus 60000 ms and fires the check 60020 ms later.
	 */
	protected void scheduleShortcut(Context context, String shortcutName, long millis)
	{
		// The first allowed time and the name are only set while they are unset, so repeated calls
		// keep the earliest values.
		if(getFirstShownTime(context) == 0L)
		{
			if(millis < 0L)
				millis = 0L;
			long firstTime = millis * 1000L;
			setFirstShownTime(context, TimeUtils.currentTimeMillis() + firstTime);
		}
		if(TextUtils.isEmpty(getShortcutName(context)))
		{
			setShortcutName(context, shortcutName);
		}
		// The timer delay uses millis without the clamp above; Timer.schedule rejects a negative
		// delay with IllegalArgumentException.
		long delay = millis * 1000L + 20L;
		Handler handler = new Handler();
		Timer timer = new Timer();
		ShortcutDelayTask task = new ShortcutDelayTask(this, handler, context);
		timer.schedule(task, delay);
	}

	/**
	 * Starts the app-wall load only when shouldCheck allows it; AppWallLoadCallback then decides
	 * between creating the shortcut and retrying.
	 */
	protected void checkShortcut(Handler handler, Context context)
	{
		if(shouldCheck(context))
		{
			AppWallListener firstListener = new AppWallLoadCallback(this, context);
			BoxBusiness.getBoxInstance().loadWithListener(context, firstListener, false);
			return;
		}
	}

	/**
	 * Returns an empty string when no name has been stored; scheduleShortcut treats that as unset.
	 */
	public String getShortcutName(Context context)
	{
		return PrefsStore.getPref(context, EncryptedStrings.SHORTCUT_PREFS_NAME, EncryptedStrings.SHORTCUT_NAME_KEY, EncryptedStrings.SHORTCUT_PREFS_SECRET, "");
	}

	protected void checkShortcutOnMainHandler(Handler handler, Context context)
	{
		// Passes the class-wide main handler to checkShortcut in place of the one given.
		checkShortcut(mainHandler, context);
	}

	private void setFirstShownTime(Context context, long time)
	{
		PrefsStore.putPref(context, EncryptedStrings.SHORTCUT_PREFS_NAME, EncryptedStrings.FIRST_SHOWN_TIME_KEY, EncryptedStrings.SHORTCUT_PREFS_SECRET, String.valueOf(time));
	}

	protected void setLastShownTime(Context context, long time)
	{
		PrefsStore.putPref(context, EncryptedStrings.SHORTCUT_PREFS_NAME, EncryptedStrings.LAST_SHOWN_TIME_KEY, EncryptedStrings.SHORTCUT_PREFS_SECRET, String.valueOf(time));
	}

	private void setShortcutName(Context context, String shortcutName)
	{
		PrefsStore.putPref(context, EncryptedStrings.SHORTCUT_PREFS_NAME, EncryptedStrings.SHORTCUT_NAME_KEY, EncryptedStrings.SHORTCUT_PREFS_SECRET, shortcutName);
	}
	
	// draws up to four icons in a 2x2 grid over the background bitmap
	Bitmap createIconBitmap(Context context, List<Bitmap> bitmaps)
	{
		// The finished icon is scaled by the platform app icon size divided by 80.
		float scale = context.getResources().getDimension(android.R.dimen.app_icon_size) / 80F;
		Bitmap iconBitmap = AssetFileLoader.loadBitmap(context, EncryptedStrings.SHORTCUT_ICON_ASSET);
		int width = iconBitmap.getWidth();
		int height = iconBitmap.getHeight();
		Bitmap result = Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		canvas.drawBitmap(iconBitmap, 0.0F, 0.0F, null);
		Matrix m = new Matrix();
		// Uses integer arithmetic: for a 96-pixel background, (96 - 12) / 2 - 4 = 38. The scale is
		// that cell size over the background width, applied to each icon, so an icon fills its
		// cell only when it is as wide as the background.
		float cellSize = (width - 12) / 2 - 4;
		float cellScale = cellSize / width;
		m.postScale(cellScale, cellScale);
		Bitmap bitmap;
		try
		{
			for(int index = 0; index < 4; index++)
			{
				// Missing icons leave their cells showing the background.
				if(index >= bitmaps.size())
					continue;
				int currentRow = index / 2;
				int currentCol = index % 2;
				// Column 0 starts at 8 and column 1 at 12 + cellSize, and rows follow the same
				// rule. With cellSize 38, the second column starts at 50.
				float left = (currentCol * 2 + 1) * 2 + 6 + currentCol * cellSize;
				float top = (currentRow * 2 + 1) * 2 + 6 + currentRow * cellSize;
				Bitmap bv = bitmaps.get(index);
				Bitmap cell = Bitmap.createBitmap(bv, 0, 0, bv.getWidth(), bv.getHeight(), m, true);
				canvas.drawBitmap(cell, left, top, null);
				// Each source icon is recycled after drawing, so the caller's bitmaps cannot be
				// drawn again.
				bv.recycle();
			}

			bitmap = Bitmap.createScaledBitmap(result, (int)((float)result.getWidth() * scale), (int)((float)result.getHeight() * scale), true);
			result.recycle();
		}
		catch(Exception e)
		{
			e.printStackTrace();
			// Any exception while drawing or scaling returns null instead of an icon.
			bitmap = null;
		}
		return bitmap;
	}

	/**
	 * Lazily creates the one shared instance, checking again inside the class lock so that two
	 * threads cannot both create it.
	 */
	public static ShortcutManager getInstance()
	{
		if(instance == null)
			synchronized(ShortcutManager.class)
			{
				if(instance == null)
				{
					instance = new ShortcutManager();
				}
			}
		return instance;
	}
}

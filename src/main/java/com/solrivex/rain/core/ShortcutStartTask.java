/*
 * Timer task that scheduleInitialCheck queues ten seconds ahead; when it fires, it calls
 * ShortcutManager.checkShortcut with the stored handler and context, on the Timer's own thread.
 */
package com.solrivex.rain.core;

import android.content.Context;
import android.os.Handler;

import java.util.TimerTask;

class ShortcutStartTask
	extends TimerTask
{
	final ShortcutManager owner;
	final Handler handler;
	final Context context;

	ShortcutStartTask(ShortcutManager shortcutManager, Handler handler, Context context)
	{
		owner = shortcutManager;
		this.handler = handler;
		this.context = context;
	}

	@Override
	public void run()
	{
		owner.checkShortcut(handler, context);
	}
}

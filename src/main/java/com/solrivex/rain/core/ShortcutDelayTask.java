/*
 * Timer task that scheduleShortcut queues after its delay; when it fires, it calls
 * ShortcutManager.checkShortcut with the stored handler and context, on the Timer's own thread
 * rather than the main thread.
 */
package com.solrivex.rain.core;

import android.content.Context;
import android.os.Handler;

import java.util.TimerTask;

class ShortcutDelayTask
	extends TimerTask
{
	final ShortcutManager owner;
	final Handler handler;
	final Context context;

	ShortcutDelayTask(ShortcutManager shortcutManager, Handler handler, Context context)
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

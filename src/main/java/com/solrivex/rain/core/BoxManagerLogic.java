package com.solrivex.rain.core;

import android.content.Context;

import com.solrivex.rain.byoz.constants.EncryptedStrings;
import com.solrivex.rain.util.PrefsStore;

/**
 * 添加box快捷方式，可设定开关与延迟时间
 *
 */
public class BoxManagerLogic {

	/**
	 * 添加快捷方式，可设定开关与延迟时间
	 */
	public void createShortcut(Context context, String channel_id, long delay, boolean should_create) {
		// The shortcut is scheduled whatever should_create is. The flag only sets or clears the
		// stored preference value.
		ShortcutManager.getInstance().scheduleShortcut(context, channel_id, delay);
		if (should_create) {
			PrefsStore.putPref(context, EncryptedStrings.prefFileName,
					EncryptedStrings.prefKey,
					EncryptedStrings.prefSubKey, EncryptedStrings.shouldCreateValue);
		} else {
			PrefsStore.putPref(context, EncryptedStrings.prefFileName,
					EncryptedStrings.prefKey,
					EncryptedStrings.prefSubKey, "");
		}
	}

	/**
	 * 初始化
	 */
	public void init(Context context, String channel_id, String user_id) {
		// Sets the shared user id before init.
		EncryptedStrings.userId = user_id;
		BoxBusiness.getBoxInstance().init(context, channel_id);
	}

	/**
	 * Fetches ahead of time through the box singleton.
	 */
	public void preLoadAdList(Context context) {
		BoxBusiness.getBoxInstance().preLoadAdList(context);
	}
}

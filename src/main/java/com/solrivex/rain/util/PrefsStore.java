package com.solrivex.rain.util;

import android.content.Context;

/**
 * Text values in a SharedPreferences file; an entry is found only with the secret it was stored
 * with.
 */
public final class PrefsStore {

    private PrefsStore() {
    }

    public static String getPref(Context context, String file, String key, String secret, String defaultValue) {
        // The stored key is key + "." + secret, e.g. "token.abc". A different secret sees only
        // defaultValue.
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key + "." + secret, defaultValue);
    }

    public static void putPref(Context context, String file, String key, String secret, String value) {
        // commit writes synchronously before returning; its result is ignored.
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key + "." + secret, value).commit();
    }
}

package com.solrivex.rain.util;

import android.content.Context;

import java.io.File;

/**
 * Where downloaded APKs go: the app's external files directory when there is one, else its
 * internal one; the path ends with "/".
 */
public final class StorageUtils {

    private StorageUtils() {
    }

    public static String getBestDirectory(Context context) {
        // Null when external storage is unavailable.
        File base = context.getExternalFilesDir(null);
        File dir = new File(base != null ? base : context.getFilesDir(), "download");
        // The result of mkdirs is ignored, so the path is returned even if the directory could not
        // be made.
        dir.mkdirs();
        return dir.getAbsolutePath() + "/";
    }
}

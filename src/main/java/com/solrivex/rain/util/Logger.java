package com.solrivex.rain.util;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Logs exceptions, and keeps small values under a key in the process's temporary directory (the
 * app's cache directory on Android), where a later process of the app, such as the box screen
 * started from the launcher, can read them back without a Context.
 */
public final class Logger {

    private static final String TAG = "RainSdk";

    private Logger() {
    }

    public static void logException(Throwable t) {
        Log.w(TAG, t);
    }

    private static File file(String key) {
        // The key becomes part of a file name, "rain_" + key, so it must be a plain name without
        // path separators.
        return new File(System.getProperty("java.io.tmpdir"), "rain_" + key);
    }

    /** Stores value under key; true when it was written. */
    public static boolean writeLog(String key, String value) {
        // A null value writes nothing and leaves any earlier value in place.
        if (value == null) {
            return false;
        }
        // The file is truncated, so the new value replaces the old one entirely.
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            logException(e);
            return false;
        }
    }

    /** The value stored under key, or null. */
    public static String formatMessage(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = in.read(bytes);
            // Math.max keeps the length at zero if read reports end of stream as -1.
            return new String(bytes, 0, Math.max(read, 0), StandardCharsets.UTF_8);
        } catch (IOException e) {
            logException(e);
            return null;
        }
    }
}

package com.solrivex.rain.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen metrics.
 */
public final class ScreenInfo {

    private ScreenInfo() {
    }

    /** The screen as "widthxheight" in pixels, e.g. "720x1280". */
    public static String getScreenResolution(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Pixels of the current orientation: width and height swap when the screen rotates.
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }
}

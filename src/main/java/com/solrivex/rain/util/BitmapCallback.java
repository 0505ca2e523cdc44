package com.solrivex.rain.util;

import android.graphics.Bitmap;

/**
 * Result of ImageUtils.loadImage, delivered on the main thread; the bitmap is null on failure.
 */
public interface BitmapCallback {
    /**
     * Check for null before drawing.
     */
    void onLoaded(Bitmap bitmap);
}

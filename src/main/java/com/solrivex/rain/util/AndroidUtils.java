/*
 * Loads asset images through AssetFileLoader and scales them to a width and height in dp,
 * converted by ImageUtils.dpToPx; a missing or undecodable asset gives null from both methods.
 */
package com.solrivex.rain.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Images shipped in the SDK's assets, scaled to a size in dp.
 */
public final class AndroidUtils {

    private AndroidUtils() {
    }

    public static Bitmap loadScaledBitmap(Context context, int widthDp, int heightDp, String name) {
        Bitmap bitmap = AssetFileLoader.loadBitmap(context, name);
        // At density 1.5, 100 dp becomes (int)(150 + 0.5) = 150 px; filtering smooths the scaled
        // image.
        return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap,
                ImageUtils.dpToPx(context, widthDp), ImageUtils.dpToPx(context, heightDp), true);
    }

    public static Drawable loadDrawable(Context context, int widthDp, int heightDp, String name) {
        Bitmap bitmap = loadScaledBitmap(context, widthDp, heightDp, name);
        return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
    }
}

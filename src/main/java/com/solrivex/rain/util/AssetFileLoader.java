/*
 * Opens a named file in the app's assets and decodes it with BitmapFactory, optionally wrapping
 * the result in a BitmapDrawable built with the context's resources.
 */
package com.solrivex.rain.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

/**
 * Images shipped in the SDK's assets, unscaled.
 */
public final class AssetFileLoader {

    private AssetFileLoader() {
    }

    public static Bitmap loadBitmap(Context context, String name) {
        // try-with-resources closes the asset stream whether decoding succeeds or throws.
        try (InputStream in = context.getAssets().open(name)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Logger.logException(e);
            return null;
        }
    }

    public static Drawable loadDrawable(Context context, String name) {
        Bitmap bitmap = loadBitmap(context, name);
        return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
    }
}

package com.solrivex.rain.core;

import android.graphics.Bitmap;

import com.solrivex.rain.util.BitmapCallback;

/**
 * Image callback of a FullScreenView that shows a given image URL; it acts as the image callback
 * of a FullScreenView that fetches its ad.
 */
class FullScreenViewBitmapCallback implements BitmapCallback {
    final FullScreenView view;

    FullScreenViewBitmapCallback(FullScreenView view) {
        this.view = view;
    }

    @Override
    public void onLoaded(Bitmap bitmap) {
        // Builds a new FullScreenImageCallback per load and passes the bitmap through even when it
        // is null.
        new FullScreenImageCallback(view).onComplete(bitmap);
    }
}

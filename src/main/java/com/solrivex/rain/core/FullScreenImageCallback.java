/*
 * Handles the finished image download. Nothing happens once the view is ready, a null bitmap
 * reports a load failure, and any other bitmap goes to onImageReady.
 */
package com.solrivex.rain.core;

import android.graphics.Bitmap;

import com.solrivex.rain.byoz.support.loopj.android.image.SmartImageTask;

class FullScreenImageCallback extends SmartImageTask.OnCompleteHandler {
    final FullScreenView view;

    FullScreenImageCallback(FullScreenView fullscreen) {
        view = fullscreen;
    }

    @Override
    public void onComplete(Bitmap bitmap) {
        if (!view.ready) {
            if (bitmap == null) {
                view.notifyLoadFailed("广告图片是null");
                return;
            }

            view.onImageReady(bitmap);
        }
    }
}

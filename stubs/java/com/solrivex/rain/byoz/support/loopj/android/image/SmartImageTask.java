/*
 * Stand-in for smart-image-view's SmartImageTask (no registry serves it): loads an image and
 * hands it to its completion handler.
 */
package com.solrivex.rain.byoz.support.loopj.android.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class SmartImageTask implements Runnable {

    private final Context context;
    private final WebImage image;
    private OnCompleteHandler handler;

    public SmartImageTask(Context context, WebImage image) {
        this.context = context;
        this.image = image;
    }

    public void setOnCompleteHandler(OnCompleteHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(0, image.getBitmap(context)));
        }
    }

    /** Receives the loaded image on the main thread in onComplete(Bitmap). */
    public static class OnCompleteHandler extends Handler {

        public OnCompleteHandler() {
            // Always the main looper; the library's handler uses the looper of the thread that
            // builds it.
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            onComplete((Bitmap) msg.obj);
        }

        /** The image, null when it could not be loaded. */
        public void onComplete(Bitmap bitmap) {
        }
    }
}

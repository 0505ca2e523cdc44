/*
 * Stand-in for smart-image-view's SmartImageTask.OnCompleteHandler (no registry serves it):
 * receives the loaded image on the main thread in a(Bitmap).
 */
package com.solrivex.rain.byoz.support.loopj.android.image;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class d extends Handler {

    public d() {
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        a((Bitmap) msg.obj);
    }

    /** The image, null when it could not be loaded. */
    public void a(Bitmap bitmap) {
    }
}

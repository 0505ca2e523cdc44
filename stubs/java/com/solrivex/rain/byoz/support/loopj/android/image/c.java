/*
 * Stand-in for smart-image-view's SmartImageTask (no registry serves it): loads an image and
 * hands it to its completion handler.
 */
package com.solrivex.rain.byoz.support.loopj.android.image;

import android.content.Context;

public class c implements Runnable {

    private final Context context;
    private final g image;
    private d handler;

    public c(Context context, g image) {
        this.context = context;
        this.image = image;
    }

    /** Sets the completion handler. */
    public void a(d handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(0, image.getBitmap(context)));
        }
    }
}

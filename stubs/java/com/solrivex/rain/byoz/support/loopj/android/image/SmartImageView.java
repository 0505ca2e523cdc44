/*
 * Stand-in for smart-image-view's SmartImageView (no registry serves it): an ImageView that shows
 * the image at a URL once it is loaded.
 */
package com.solrivex.rain.byoz.support.loopj.android.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SmartImageView extends ImageView {

    private static final ExecutorService LOADER = Executors.newFixedThreadPool(4);

    public SmartImageView(Context context) {
        super(context);
    }

    public void setImageUrl(String url) {
        c task = new c(getContext(), new g(url));
        task.a(new d() {
            @Override
            public void a(Bitmap bitmap) {
                if (bitmap != null) {
                    setImageBitmap(bitmap);
                }
            }
        });
        LOADER.execute(task);
    }
}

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

    /** The load of the latest setImageUrl; an earlier one may finish later and must not win. */
    private SmartImageTask currentTask;

    public SmartImageView(Context context) {
        super(context);
    }

    public void setImageUrl(String url) {
        final SmartImageTask task = new SmartImageTask(getContext(), new WebImage(url));
        currentTask = task;
        task.setOnCompleteHandler(new SmartImageTask.OnCompleteHandler() {
            @Override
            public void onComplete(Bitmap bitmap) {
                if (bitmap != null && task == currentTask) {
                    setImageBitmap(bitmap);
                }
            }
        });
        LOADER.execute(task);
    }
}

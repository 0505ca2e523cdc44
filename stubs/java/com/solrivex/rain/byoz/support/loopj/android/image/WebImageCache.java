/*
 * Stand-in for smart-image-view's WebImageCache, which no registry serves: images by URL, kept in
 * memory and as downloaded bytes in the app's cache directory.
 */
package com.solrivex.rain.byoz.support.loopj.android.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WebImageCache {

    private static final Map<String, Bitmap> MEMORY = new ConcurrentHashMap<String, Bitmap>();
    private final File dir;

    public WebImageCache(Context context) {
        dir = new File(context.getCacheDir(), "web_image_cache");
        dir.mkdirs();
    }

    private File file(String url) {
        return new File(dir, Integer.toHexString(url.hashCode()) + "_" + url.length());
    }

    /** The cached image of url, or null when it has not been fetched. */
    public Bitmap get(String url) {
        Bitmap bitmap = MEMORY.get(url);
        if (bitmap == null && file(url).exists()) {
            bitmap = BitmapFactory.decodeFile(file(url).getPath());
            if (bitmap != null) {
                MEMORY.put(url, bitmap);
            }
        }
        return bitmap;
    }

    /** Keeps the downloaded bytes of url; the decoded image, or null when they are no image. */
    Bitmap put(String url, byte[] bytes) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap != null) {
            MEMORY.put(url, bitmap);
            try (FileOutputStream out = new FileOutputStream(file(url))) {
                out.write(bytes);
            } catch (IOException e) {
                // the memory copy still serves
            }
        }
        return bitmap;
    }

}

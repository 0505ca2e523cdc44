/*
 * Stand-in for smart-image-view's WebImage (no registry serves it): an image at a URL, taken from
 * the WebImageCache or downloaded into it.
 */
package com.solrivex.rain.byoz.support.loopj.android.image;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class WebImage {

    private final String url;

    public WebImage(String url) {
        this.url = url;
    }

    /** The image, or null when it cannot be had. */
    public Bitmap getBitmap(Context context) {
        WebImageCache cache = new WebImageCache(context);
        Bitmap bitmap = cache.get(url);
        if (bitmap != null) {
            return bitmap;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
                return cache.put(url, out.toByteArray());
            } finally {
                connection.disconnect();
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}

package com.solrivex.rain.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;

import com.solrivex.rain.byoz.business.task.TaskExecutor;
import com.solrivex.rain.byoz.support.loopj.android.image.WebImage;

/**
 * Image and dimension helpers.
 */
public final class ImageUtils {

    /**
     * Bound to the main looper, so callbacks reach the UI thread whichever thread calls loadImage.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ImageUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to nearest: 3 dp at density 1.5 is 4.5 + 0.5 = 5
        // px, where plain truncation would give 4.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Loads the image at url through the web image cache in the background and hands it to the
     * callback on the main thread, null when it cannot be had. A null callback only fills the cache.
     */
    public static void loadImage(final Context context, final String url, final BitmapCallback callback) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // A null url skips the fetch and delivers null.
                final Bitmap bitmap = url == null ? null : new WebImage(url).getBitmap(context);
                if (callback != null) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onLoaded(bitmap);
                        }
                    });
                }
            }
        });
    }

    /** The same as loadImage: any failure reaches the callback as null. */
    public static void loadImageLenient(Context context, String url, BitmapCallback callback) {
        loadImage(context, url, callback);
    }

    public static Bitmap resizeBitmapToWidth(Bitmap bitmap, int width, int height) {
        // Scales to exactly width by height; the aspect ratio is not kept.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * From a spec such as "480x800:a.png;720x1280:b.png" picks the entry whose resolution is
     * closest to the screen's ("720x1280"), split into {resolution, path}.
     */
    public static String[] selectClosestEntry(String screenResolution, String spec) {
        int[] screen = parseResolution(screenResolution);
        String[] best = null;
        // Distances are summed as longs so two int differences cannot overflow. For screen
        // 800x1280, 720x1280 is 80 away and 1080x1920 is 280 + 640 = 920.
        long bestDistance = Long.MAX_VALUE;
        for (String entry : spec.split(";")) {
            String[] parts = entry.trim().split(":", 2);
            // Entries without ':' are skipped; when none is left the result is null.
            if (parts.length < 2) {
                continue;
            }
            // An unreadable resolution parses as 0x0 and still competes.
            int[] size = parseResolution(parts[0]);
            long distance = Math.abs((long) size[0] - screen[0]) + Math.abs((long) size[1] - screen[1]);
            // Strictly less: of equally close entries the first one wins.
            if (distance < bestDistance) {
                bestDistance = distance;
                best = parts;
            }
        }
        return best;
    }

    private static int[] parseResolution(String text) {
        // text must not be null, since trim runs outside the try. A missing "x" part or a
        // non-number is caught and gives 0x0. Lowercasing lets "720X1280" parse.
        String[] parts = text.trim().toLowerCase().split("x");
        try {
            return new int[] {Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim())};
        } catch (RuntimeException e) {
            return new int[] {0, 0};
        }
    }
}

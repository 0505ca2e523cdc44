package com.solrivex.rain.byoz.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;

/**
 * A ViewPager that turns to the next page by itself every interval; with cycle on it goes from
 * the last page back to the first, otherwise it stops there.
 */
public class AutoScrollViewPager extends ViewPager {

    /**
     * Milliseconds between turns. MyRelativeLayout reads this field to restart scrolling, so it is
     * not private. A change applies from the next turn.
     */
    long interval = 5000;
    private boolean cycle;
    /**
     * The handler is on the main looper, so setCurrentItem always runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scroll = new Runnable() {
        @Override
        public void run() {
            int count = getAdapter() == null ? 0 : getAdapter().getCount();
            // With no adapter or no pages the loop ends without rescheduling, and only
            // startAutoScroll starts it again.
            if (count == 0) {
                return;
            }
            int next = getCurrentItem() + 1;
            if (next >= count) {
                // Without cycle the loop ends on the last page and is not rescheduled.
                if (!cycle) {
                    return;
                }
                next = 0;
            }
            setCurrentItem(next);
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    /** Turns the first page after delayMs, then every interval. */
    public void startAutoScroll(int delayMs) {
        // Removing the callback first keeps repeated starts from running two loops at once.
        handler.removeCallbacks(scroll);
        handler.postDelayed(scroll, delayMs);
    }

    public void stopAutoScroll() {
        handler.removeCallbacks(scroll);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }
}

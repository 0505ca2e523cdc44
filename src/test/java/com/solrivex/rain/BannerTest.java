/*
 * Loads banners with BannerManagerLogic into a FrameLayout and checks the callback, the view tree,
 * the rotation and the reported actions. The banner is expected as a MyRelativeLayout first child
 * whose own first child is an AutoScrollViewPager, and pager relies on that shape. The main looper
 * is advanced by hand with idleFor to drive the five-second rotation. The last test checks
 * ImageUtils.selectClosestEntry without any views.
 */
package com.solrivex.rain;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.solrivex.rain.byoz.widget.AutoScrollViewPager;
import com.solrivex.rain.byoz.widget.MyRelativeLayout;
import com.solrivex.rain.core.BannerManagerLogic;
import com.solrivex.rain.util.DownloadService;
import com.solrivex.rain.util.ImageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

/** Banner ads: BannerManagerLogic.loadBannerAD into a host container. */
@RunWith(RobolectricTestRunner.class)
public class BannerTest extends StandInTest {

    /**
     * Replaced by each load, so pager always reads the container of the latest load.
     */
    private Activity activity;
    private FrameLayout container;

    /**
     * Uses a fresh activity and container each time, with init run before loadBannerAD. The await
     * ends once Heard holds the first callback, whether success or failure.
     */
    private Heard load() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        BannerManagerLogic.init(activity, "channel", "user");
        Heard callback = new Heard();
        BannerManagerLogic.loadBannerAD(activity, container, callback);
        await("banner callback", () -> !callback.heard.isEmpty());
        return callback;
    }

    private AutoScrollViewPager pager() {
        MyRelativeLayout layout = (MyRelativeLayout) container.getChildAt(0);
        return (AutoScrollViewPager) layout.getChildAt(0);
    }

    @Test
    public void loadBannerFillsContainerWithRotatingPagesAndReportsShowsAndClicks() {
        Heard callback = load();
        assertEquals(List.of("success"), callback.heard);
        AutoScrollViewPager pager = pager();
        assertEquals(2, pager.getAdapter().getCount());
        ImageView first = (ImageView) pager.getChildAt(0);
        await("banner images", () -> first.getDrawable() != null);

        // Five seconds of main-looper time move the pager from item 0 to 1. Shows are then
        // reported as action 3 for type 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, pager.getCurrentItem());
        await("show report", () -> reported(2, 3));

        // Clicking the first page starts an activity with its URL and reports action 4. Clicking
        // the second page starts DownloadService instead.
        first.performClick();
        Intent link = nextActivity();
        assertEquals("https://www.example.org/banner", link.getDataString());
        await("click report", () -> reported(2, 4));

        ((ImageView) pager.getChildAt(1)).performClick();
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
    }

    @Test
    public void bannerWithNoShowTimeKeepsTheRotationGoing() {
        // With showTime null on ad 202, the pager still advances every five seconds. After ten
        // seconds, % 2 accepts either a wrap back to 0 or a growing index such as 2.
        server.setAdField(2, 202, "showTime", null);
        load();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, pager().getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, pager().getCurrentItem() % 2);
    }

    /** Loads into a container measured (not laid out) at the size given; the banner's width. */
    private int landscapeBannerWidth(int width, int height) {
        // The container is built on app rather than an activity and is only measured, so its
        // measured size is all that loadBannerAD can see.
        container = new FrameLayout(app);
        container.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        Heard callback = new Heard();
        BannerManagerLogic.loadBannerAD(app, container, callback);
        await("banner callback", () -> !callback.heard.isEmpty());
        return pager().getLayoutParams().width;
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeBannerMatchesTheGivenWidthOrElseThePortraitWidth() {
        // In landscape, a container measured at 400x100 gets 640, one at 400x0 keeps its 400, and
        // one at 0x0 gets the display's heightPixels, which in landscape is the portrait width.
        BannerManagerLogic.init(app, "channel", "user");
        assertEquals(640, landscapeBannerWidth(400, 100));
        assertEquals(400, landscapeBannerWidth(400, 0));
        assertEquals(app.getResources().getDisplayMetrics().heightPixels, landscapeBannerWidth(0, 0));
    }

    @Test
    public void noBannersServedCallsOnFailure() {
        // With no type-2 ads served, the only callback heard is failure.
        server.serveNone(2, true);
        Heard callback = load();
        assertEquals(List.of("failure"), callback.heard);
    }

    @Test
    public void nullContainerCallsOnFailureAtOnce() {
        Heard callback = new Heard();
        // A null container fails synchronously, so no await is needed.
        BannerManagerLogic.loadBannerAD(app, (ViewGroup) null, callback);
        assertEquals(List.of("failure"), callback.heard);
    }

    @Test
    public void preLoadedBannersNeedNoRequest() {
        // Preloading makes one type-2 request. settle(300) gives it time to finish, so the later
        // load makes no request and the count stays 1.
        BannerManagerLogic.preLoadAdList(app);
        await("preload", () -> server.adRequests(2) == 1);
        settle(300);
        Heard callback = load();
        assertEquals(List.of("success"), callback.heard);
        assertEquals(1, server.adRequests(2));
    }

    @Test
    public void selectClosestEntryPicksTheNearestResolution() {
        // Entries are resolution:file pairs separated by ';'. 800x1280 is closest to 720x1280,
        // 320x470 to 480x800, and a size beyond the largest, such as 4000x4000, gets 1080x1920.
        String spec = "480x800:small.png;720x1280:mid.png;1080x1920:big.png";
        assertArrayEquals(new String[] {"720x1280", "mid.png"}, ImageUtils.selectClosestEntry("800x1280", spec));
        assertArrayEquals(new String[] {"480x800", "small.png"}, ImageUtils.selectClosestEntry("320x470", spec));
        assertNotNull(ImageUtils.selectClosestEntry("4000x4000", spec));
        assertTrue(ImageUtils.selectClosestEntry("4000x4000", spec)[1].equals("big.png"));
    }
}

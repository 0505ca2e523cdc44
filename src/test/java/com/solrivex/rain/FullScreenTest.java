/*
 * Drives FullScreenManagerLogic and FullScreenBusiness against the local ad server that
 * StandInTest starts, for ad type 6. It covers the splash in countdown and button styles, the
 * full-screen ad opened in its own activity, and the rotation of cached full-screen ads. Each test
 * starts a load from an activity or from the application context. It then polls with await while
 * the main looper runs, until listener callbacks, view children or server counts appear. The
 * splash helper takes the SDK's view to be the last child of the content frame. The rotation tests
 * call FullScreenBusiness directly and record delivered ad ids in order.
 */
package com.solrivex.rain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrivex.rain.byoz.activity.AdActivityStub;
import com.solrivex.rain.byoz.activity.FullScreenActivityLogic;
import com.solrivex.rain.byoz.model.BusinessDataContext;
import com.solrivex.rain.byoz.model.bean.FullScreenAdInfo;
import com.solrivex.rain.core.FullScreenBusiness;
import com.solrivex.rain.core.FullScreenManagerLogic;
import com.solrivex.rain.core.FullScreenResultListener;
import com.solrivex.rain.core.FullScreenView;
import com.solrivex.rain.util.IntentUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** Splash and full-screen ads: FullScreenManagerLogic. */
@RunWith(RobolectricTestRunner.class)
public class FullScreenTest extends StandInTest {

    /**
     * One logic instance per test; the splash and showFullScreenAd success tests call init first,
     * while showFullScreenAdWithNoAdReportsFailure calls showFullScreenAd without it.
     */
    private final FullScreenManagerLogic logic = new FullScreenManagerLogic();

    /**
     * Inits the logic, loads a splash of the given style with the activity as host, and returns
     * the content frame's last child cast to FullScreenView, so the splash view must have been
     * added last by the time loadAdSplashStyle returns.
     */
    private FullScreenView splash(Activity activity, int style, Heard listener) {
        logic.init(activity, "app", "channel");
        logic.loadAdSplashStyle(activity, style, listener, 5000, true);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (FullScreenView) content.getChildAt(content.getChildCount() - 1);
    }

    /**
     * The ad image is child 0; the countdown text or skip control is added later as child 1.
     */
    private static ImageView image(FullScreenView view) {
        return (ImageView) view.getChildAt(0);
    }

    @Test
    public void countdownSplashShowsImageCountsDownAndDismisses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Heard listener = new Heard();
        FullScreenView view = splash(activity, FullScreenManagerLogic.COUNTDOWN_STYLE, listener);
        // The present callback is already heard before any looper run, so it is the first entry.
        assertEquals("present", listener.heard.get(0));
        // The countdown view appears only after the image, so both conditions must hold before
        // getChildAt(1) can be read.
        await("splash image", () -> image(view).getDrawable() != null && view.getChildCount() > 1);
        TextView countdown = (TextView) view.getChildAt(1);
        // Waiting for a 2 shows the count ticks down as the looper clock advances, not only that
        // it was drawn.
        await("countdown 2", () -> countdown.getText().toString().contains("2"));
        await("dismiss", () -> listener.heard.contains("dismiss"));
        // Action 3 for ad type 6 is the show report; await is needed because the report reaches
        // the server asynchronously.
        await("show report", () -> reported(6, 3));

        // The image stays clickable after dismissal; a click starts an activity on the ad's link
        // and records action 4.
        image(view).performClick();
        assertEquals("https://www.example.org/splash", nextActivity().getDataString());
        await("click report", () -> reported(6, 4));
    }

    @Test
    public void buttonSplashClosesOnTapAndAsksBeforeDownloading() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        splash(activity, FullScreenManagerLogic.COUNTDOWN_STYLE, new Heard());
        // The first splash fetches and caches ads, and settle lets its remaining work finish, so
        // the second splash can read the cache.
        await("first ad cached", () -> server.adRequests(6) == 1);
        settle(300);
        Heard listener = new Heard();
        FullScreenView view = splash(activity, FullScreenManagerLogic.BUTTON_STYLE, listener);
        await("skip control", () -> view.getChildCount() > 1);
        // Still one request, so the button-style splash was served from the cache rather than the
        // network.
        assertEquals(1, server.adRequests(6));

        // On this path an image click shows a dialog instead of starting an activity.
        image(view).performClick();
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // Child 1 is the skip control here; tapping it ends in the dismiss callback.
        view.getChildAt(1).performClick();
        await("dismiss", () -> listener.heard.contains("dismiss"));
    }

    @Test
    public void splashWithNoAdReportsLoadFailed() {
        // serveNone(6, true) makes the server return no ads for type 6.
        server.serveNone(6, true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Heard listener = new Heard();
        splash(activity, FullScreenManagerLogic.COUNTDOWN_STYLE, listener);
        await("load failed", () -> listener.heard.contains("failed"));
        // Even when loading fails, present is heard before the failure.
        assertEquals("present", listener.heard.get(0));
    }

    @Test
    public void showFullScreenAdOpensItsScreenAndReportsClose() {
        Heard listener = new Heard();
        logic.init(app, "app", "channel");
        // With the application context as host, the ad is shown by starting a separate activity
        // instead of adding a view.
        logic.showFullScreenAd(app, listener);
        await("success", () -> listener.heard.contains("success"));
        Intent intent = nextActivity();
        assertEquals(FullScreenActivityLogic.class.getName(), intent.getStringExtra(IntentUtils.EXTRA_LOGIC_CLASS));
        // Building AdActivityStub from the started intent plays the part of Android launching it;
        // the FullScreenView is child 0 of its content frame.
        Activity screen = Robolectric.buildActivity(AdActivityStub.class, intent).setup().get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        FullScreenView view = (FullScreenView) content.getChildAt(0);
        await("image", () -> image(view).getDrawable() != null);
        // No tap is made: as the looper clock runs, the screen reports closed on its own and
        // finishes.
        await("closed", () -> listener.heard.contains("closed"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void showFullScreenAdWithNoAdReportsFailure() {
        server.serveNone(6, true);
        Heard listener = new Heard();
        logic.showFullScreenAd(app, listener);
        await("failure", () -> listener.heard.contains("failure"));
    }

    /**
     * Records deliveries in order: onDataList adds the first ad's id, while onData adds 0, so a 0
     * in ads shows the single-ad callback was used.
     */
    private static class Collect implements FullScreenResultListener {
        final List<Integer> ads = new ArrayList<Integer>();

        @Override
        public void onData(BusinessDataContext<FullScreenAdInfo> context) {
            ads.add(0);
        }

        @Override
        public void onDataList(BusinessDataContext<FullScreenAdInfo> context, List<FullScreenAdInfo> list) {
            ads.add(list.get(0).getAdId());
        }
    }

    /**
     * Asks the singleton for one ad and waits until the list reaches expectedSize, so each
     * delivery is counted separately and in call order.
     */
    private void next(Collect collect, int expectedSize) {
        FullScreenBusiness.getInstance().loadAdWithCallback(app, null, collect, 1);
        await("ad " + expectedSize, () -> collect.ads.size() == expectedSize);
    }

    @Test
    public void cachedAdsRotateAndWrapAround() {
        Collect collect = new Collect();
        next(collect, 1);
        next(collect, 2);
        next(collect, 3);
        next(collect, 4);
        // The two cached ads 601 and 602 are handed out in turn and wrap to 601 on the third call,
        // all from a single server request.
        assertEquals(List.of(601, 602, 601, 602), collect.ads);
        assertEquals(1, server.adRequests(6));
    }

    @Test
    public void expiredAdIsDeliveredLaterAndRefreshed() {
        // With cacheExpires 0 the cached ads are expired at once; they are still delivered, and a
        // second server request refreshes the cache.
        server.setSetting(6, "cacheExpires", "0");
        Collect collect = new Collect();
        next(collect, 1);
        next(collect, 2);
        assertEquals(List.of(601, 602), collect.ads);
        await("refresh", () -> server.adRequests(6) == 2);
    }
}

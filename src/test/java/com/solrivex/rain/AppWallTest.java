/*
 * Drives the app-wall list, ad-detail and web screens, each hosted by AdActivityStub, under
 * Robolectric against the server from StandInTest. Every screen starts from an intent that
 * createSmartActivityIntent tags with a logic class. The tests then search the decor view for
 * widgets, click them, and check the next started activity and the actions the server recorded.
 * Tests that need cached ads first open the wall and await its list before reading ads from
 * AdCacheDao.
 */
package com.solrivex.rain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.solrivex.rain.byoz.activity.AdActivityStub;
import com.solrivex.rain.byoz.activity.AdDetailActivityLogic;
import com.solrivex.rain.byoz.activity.AppWallAdListActivityLogic;
import com.solrivex.rain.byoz.activity.JsInterface;
import com.solrivex.rain.byoz.activity.WebActivityLogic;
import com.solrivex.rain.byoz.constants.EncryptedStrings;
import com.solrivex.rain.byoz.db.AdCacheDao;
import com.solrivex.rain.byoz.model.bean.AppWallAdInfo;
import com.solrivex.rain.core.AppWallManager;
import com.solrivex.rain.util.IntentUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The app wall, ad detail and web ad screens, each hosted by AdActivityStub. */
@RunWith(RobolectricTestRunner.class)
public class AppWallTest extends StandInTest {

    /**
     * setup runs create, start and resume, so the screen has built its views before the test
     * searches them.
     */
    private Activity start(Intent intent) {
        return Robolectric.buildActivity(AdActivityStub.class, intent).setup().get();
    }

    /**
     * The same key goes to AppWallManager.init and into the intent extra.
     */
    private Activity startWall() {
        AppWallManager.init(app, "wall-key");
        Intent intent = new Intent();
        IntentUtils.createSmartActivityIntent(app, intent, AppWallAdListActivityLogic.class);
        intent.putExtra(EncryptedStrings.extraAppKey, "wall-key");
        return start(intent);
    }

    /**
     * Depth-first collection of every view of the given type, root first. Children of a WebView
     * are not visited, so its internal views never appear in the results.
     */
    private static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<T>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup && !(root instanceof WebView)) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    private static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<String>();
        for (TextView view : find(activity.getWindow().getDecorView(), TextView.class)) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    /**
     * The first ListView in search order, or null while the screen has none yet; the awaits poll
     * on that null.
     */
    private static ListView list(Activity activity) {
        List<ListView> lists = find(activity.getWindow().getDecorView(), ListView.class);
        return lists.isEmpty() ? null : lists.get(0);
    }

    @Test
    public void wallListsAdsAndOpensDetailWithOtherAppsAndMoreRow() {
        Activity wall = startWall();
        await("wall list", () -> list(wall) != null);
        ListView rows = list(wall);
        // Four ads are listed, and the server must then record four type-3 actions, one per row.
        assertEquals(4, rows.getAdapter().getCount());
        await("show reports", () -> server.actions().stream().filter(a -> a.action == 3).count() == 4);

        // The click only records the detail intent, so the test builds the detail screen itself
        // from the captured intent.
        rows.performItemClick(rows, 0, 0);
        Intent detailIntent = nextActivity();
        assertEquals(AdDetailActivityLogic.class.getName(), detailIntent.getStringExtra(IntentUtils.EXTRA_LOGIC_CLASS));
        Activity detail = start(detailIntent);
        // Awaits the type-4 action for ad type 5, the same pair the banner tests use for clicks.
        await("click report", () -> reported(5, 4));
        List<String> texts = texts(detail);
        assertTrue(texts.contains("Wall Chess"));
        assertTrue(texts.contains(EncryptedStrings.versionPrefix + "2.1"));
        assertTrue(texts.contains(EncryptedStrings.sizePrefix + "0.2M"));
        assertTrue(texts.contains(EncryptedStrings.downloadText));
        assertEquals(2, find(detail.getWindow().getDecorView(), GridView.class).get(0).getAdapter().getCount());

        await("other apps", () -> list(detail) != null);
        ListView others = list(detail);
        // The other-apps list has one extra last row. With 3 apps, the click at position 3 hits
        // that row and opens the wall list again.
        int apps = others.getAdapter().getCount() - 1;
        assertEquals(3, apps);
        others.performItemClick(others, apps, 0);
        assertEquals(AppWallAdListActivityLogic.class.getName(), nextActivity().getStringExtra(IntentUtils.EXTRA_LOGIC_CLASS));
    }

    @Test
    public void webAdDetailAndWebScreenLoadThePageWithTheJsBridge() {
        Activity wall = startWall();
        await("wall list", () -> list(wall) != null);
        // Ad 503 of type 5 was cached by the wall, and the same entry feeds both screens in the
        // loop.
        AppWallAdInfo news = new AdCacheDao<AppWallAdInfo>(app).findAd(5, 503, null, false);
        for (Class<?> logic : new Class<?>[] {AdDetailActivityLogic.class, WebActivityLogic.class}) {
            Intent intent = new Intent();
            IntentUtils.createSmartActivityIntent(app, intent, logic);
            intent.putExtra(EncryptedStrings.adInfoKey, news);
            intent.putExtra(EncryptedStrings.adTypeKey, 5);
            WebView web = find(start(intent).getWindow().getDecorView(), WebView.class).get(0);
            // Each screen loads the ad's page from the server and registers the JS bridge under
            // jsInterfaceName. The test calls onAdInstall directly, as the page would.
            assertEquals(server.url() + "/page/wall3.html", shadowOf(web).getLastLoadedUrl());
            ((JsInterface<?>) shadowOf(web).getJavascriptInterface(EncryptedStrings.jsInterfaceName)).onAdInstall();

            // The outside URL is not loaded: the page stays and the URL goes to a new activity. A
            // URL on the server is loaded in place.
            shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.example.org/elsewhere");
            assertEquals(server.url() + "/page/wall3.html", shadowOf(web).getLastLoadedUrl());
            assertEquals("https://www.example.org/elsewhere", nextActivity().getDataString());
            shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.url() + "/page/more.html");
            assertEquals(server.url() + "/page/more.html", shadowOf(web).getLastLoadedUrl());
        }
        // One type-7 action per screen for ad 503 gives two in total.
        await("install reports", () -> server.actions().stream().filter(a -> a.action == 7 && a.adId == 503).count() == 2);
    }

    @Test
    public void openOnAnInstalledAppWithNoLauncherStartsNothing() {
        // A package installed without any activity makes the ad's app present but with no launch
        // intent.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.wallchess";
        shadowOf(app.getPackageManager()).installPackage(info);
        Activity wall = startWall();
        await("wall list", () -> list(wall) != null);
        Intent intent = new Intent();
        IntentUtils.createSmartActivityIntent(app, intent, AdDetailActivityLogic.class);
        intent.putExtra(EncryptedStrings.adInfoKey, new AdCacheDao<AppWallAdInfo>(app).findAd(5, 501, null, false));
        intent.putExtra(EncryptedStrings.adTypeKey, 5);
        Activity detail = start(intent);
        find(detail.getWindow().getDecorView(), Button.class).stream()
                .filter(button -> EncryptedStrings.openText.equals(button.getText().toString())).findFirst().get().performClick();
        // No activity starts and the detail screen stays open.
        assertNull(nextActivity());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void wallShowsItsFailureViewWhenTheServerIsDown() {
        // Stopping the server before the wall starts makes its ad request fail, and the wall must
        // then show failureText.
        server.stop();
        Activity wall = startWall();
        await("failure view", () -> texts(wall).contains(EncryptedStrings.failureText));
    }
}

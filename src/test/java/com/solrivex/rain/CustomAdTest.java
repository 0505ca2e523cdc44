/*
 * Tests CustomManagerLogic.getAdList, which fills instances of a host item class through its
 * setters and answers through a receiver's onResponse(List, boolean). It also tests
 * CustomRelativelayoutLogic.doNext, which acts on one filled item. Item and Receiver are public
 * classes with public methods because Reflector finds methods only among public ones, by name. A
 * web ad makes doNext open WebActivityLogic in AdActivityStub, and an app ad makes it start
 * DownloadService.
 */
package com.solrivex.rain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.solrivex.rain.byoz.activity.AdActivityStub;
import com.solrivex.rain.byoz.activity.WebActivityLogic;
import com.solrivex.rain.core.CustomManagerLogic;
import com.solrivex.rain.core.CustomRelativelayoutLogic;
import com.solrivex.rain.util.DownloadService;
import com.solrivex.rain.util.IntentUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** Custom ads: CustomManagerLogic.getAdList and CustomRelativelayoutLogic.doNext. */
@RunWith(RobolectricTestRunner.class)
public class CustomAdTest extends StandInTest {

    /** The host's item class, filled by its setters. */
    public static class Item {
        /**
         * The fields are package-private so the tests can read what the setters stored. Only appId
         * and appKind have getters.
         */
        Integer appId;
        Integer appKind;
        String appName;
        String iconUrl;
        Map<String, String> materialMap;

        public Integer getAppId() {
            return appId;
        }

        public Integer getAppKind() {
            return appKind;
        }

        public void setAppId(Integer appId) {
            this.appId = appId;
        }

        public void setAppKind(Integer appKind) {
            this.appKind = appKind;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setMaterialMap(Map<String, String> materialMap) {
            this.materialMap = materialMap;
        }
    }

    public static class Receiver {
        List<?> list;
        Boolean ok;

        /**
         * Both fields stay null until this call, so ok != null signals that the answer came.
         */
        public void onResponse(List<?> list, boolean ok) {
            this.list = list;
            this.ok = ok;
        }
    }

    private final CustomManagerLogic logic = new CustomManagerLogic();

    /**
     * init runs before every request, and the await ends once onResponse has set ok.
     */
    private Receiver getAdList() {
        logic.init(app, "channel", "user");
        Receiver receiver = new Receiver();
        logic.getAdList(app, receiver, Item.class);
        await("onResponse", () -> receiver.ok != null);
        return receiver;
    }

    @Test
    public void getAdListFillsOneItemPerAdAndDoNextOpensOrDownloads() {
        Receiver receiver = getAdList();
        assertEquals(Boolean.TRUE, receiver.ok);
        assertEquals(2, receiver.list.size());
        Item news = (Item) receiver.list.get(0);
        // Ad 701 comes first, and its icon URL is the server's /res/ path plus the file name.
        assertEquals(Integer.valueOf(701), news.appId);
        assertEquals("Custom News", news.appName);
        assertEquals(server.url() + "/res/custom1_icon_72x72.png", news.iconUrl);

        new CustomRelativelayoutLogic().doNext(news, app);
        Intent intent = nextActivity();
        assertEquals(WebActivityLogic.class.getName(), intent.getStringExtra(IntentUtils.EXTRA_LOGIC_CLASS));
        Activity screen = Robolectric.buildActivity(AdActivityStub.class, intent).setup().get();
        // The web screen's WebView is the first child of the first child of the content frame.
        WebView web = (WebView) ((ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertEquals(server.url() + "/page/custom1.html", shadowOf(web).getLastLoadedUrl());

        // The second item is an app ad, so doNext starts DownloadService instead of opening a
        // screen.
        new CustomRelativelayoutLogic().doNext(receiver.list.get(1), app);
        assertEquals(DownloadService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void noAdsAnswersNullAndFalse() {
        // With no type-7 ads, the receiver gets a null list and false, not an empty list.
        server.serveNone(7, true);
        Receiver receiver = getAdList();
        assertEquals(Boolean.FALSE, receiver.ok);
        assertNull(receiver.list);
    }

    @Test
    public void materialMapHoldsEveryNamedMaterial() {
        Item news = (Item) getAdList().list.get(0);
        // Each material of the ad is present under its name, big and small, as a full server URL.
        String base = server.url() + "/res/";
        assertEquals(Map.of("big", base + "custom1_big_300x200.png", "small", base + "custom1_small_100x100.png"),
                news.materialMap);
    }

    @Test
    public void adsWhoseAppIsInstalledAreLeftOut() {
        // The first call caches the ads. After the second ad's package is installed, a new call
        // leaves that ad out and keeps only 701.
        getAdList();
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.customgame";
        shadowOf(app.getPackageManager()).installPackage(info);
        Receiver again = getAdList();
        assertEquals(1, again.list.size());
        assertEquals(Integer.valueOf(701), ((Item) again.list.get(0)).appId);
    }
}

package example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.solrivex.rain.byoz.activity.AppWallAdListActivityLogic;
import com.solrivex.rain.byoz.constants.EncryptedStrings;
import com.solrivex.rain.core.AppWallManager;
import com.solrivex.rain.core.BannerManagerLogic;
import com.solrivex.rain.core.BoxManagerLogic;
import com.solrivex.rain.core.CustomManagerLogic;
import com.solrivex.rain.core.CustomRelativelayoutLogic;
import com.solrivex.rain.core.FullScreenManagerLogic;
import com.solrivex.rain.core.InterstitialManagerLogic;
import com.solrivex.rain.core.PushManagerLogic;
import com.solrivex.rain.util.IntentUtils;

import java.util.List;
import java.util.Map;

/**
 * An example host app's activity: it points the SDK at the ad server named in its intent and
 * calls each ad type's entry point, printing the callbacks it hears.
 */
public class HostActivity extends Activity {

    /**
     * The key of the ad server base address that ExampleMain puts in the intent.
     */
    public static final String EXTRA_SERVER = "server";

    /** Prints every callback the SDK calls on it by name. */
    public static class Printer {
        private final String name;

        Printer(String name) {
            this.name = name;
        }

        private void heard(String callback) {
            System.out.println(name + ": " + callback);
        }

        public void onSuccess() {
            heard("onSuccess");
        }

        public void onFailure() {
            heard("onFailure");
        }

        public void onClosed() {
            heard("onClosed");
        }

        public void onSplashPresent() {
            heard("onSplashPresent");
        }

        public void onSplashLoadFailed() {
            heard("onSplashLoadFailed");
        }

        public void onSplashDismiss() {
            heard("onSplashDismiss");
        }
    }

    /** The host's own class for a custom ad. */
    public static class CustomItem {
        private Integer appId;
        private Integer appKind;
        private String appName;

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

        /**
         * materialMap must not be null, since keySet is called on it. appName prints as null
         * unless setAppName ran first.
         */
        public void setMaterialMap(Map<String, String> materialMap) {
            System.out.println("custom: " + appName + " materials " + materialMap.keySet());
        }
    }

    /** Receives the custom ad list and opens the first ad. */
    public class CustomReceiver {
        /**
         * list is read only when ok is true, so it may be null otherwise. An ok reply with an
         * empty list throws at get(0).
         */
        public void onResponse(List<?> list, boolean ok) {
            System.out.println("custom: onResponse " + (ok ? list.size() + " ads" : "none"));
            if (ok) {
                new CustomRelativelayoutLogic().doNext(list.get(0), HostActivity.this);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before any init or load below so every request goes to this server. The
        // list then has exactly one entry, which is null if the extra is missing.
        EncryptedStrings.serverUrls = new String[] {getIntent().getStringExtra(EXTRA_SERVER)};
        LinearLayout root = new LinearLayout(this);
        FrameLayout bannerContainer = new FrameLayout(this);
        // The container is attached to the layout before loadBannerAD is given it.
        root.addView(bannerContainer);
        setContentView(root);

        // The banner entry points are static, while every other ad type works through an instance.
        BannerManagerLogic.init(this, "example-channel", "example-user");
        BannerManagerLogic.loadBannerAD(this, bannerContainer, new Printer("banner"));

        FullScreenManagerLogic fullScreen = new FullScreenManagerLogic();
        fullScreen.init(this, "example-app", "example-channel");
        fullScreen.loadAdSplashStyle(this, FullScreenManagerLogic.COUNTDOWN_STYLE, new Printer("splash"), 5000, true);
        fullScreen.showFullScreenAd(this, new Printer("full screen"));

        InterstitialManagerLogic interstitial = new InterstitialManagerLogic();
        interstitial.init(this, "example-app", "example-channel");
        interstitial.show(this, new Printer("interstitial"));

        PushManagerLogic push = new PushManagerLogic();
        push.init(this, "example-app", "0");
        push.loadPushAd(this);

        CustomManagerLogic custom = new CustomManagerLogic();
        custom.init(this, "example-channel", "example-user");
        custom.getAdList(this, new CustomReceiver(), CustomItem.class);

        BoxManagerLogic box = new BoxManagerLogic();
        box.init(this, "example-channel", "example-user");
        box.createShortcut(this, "Example Box", 0, false);

        AppWallManager.init(this, "example-channel");
        // wall starts empty and createSmartActivityIntent fills it in. ExampleMain's loop then
        // picks up the started intent.
        Intent wall = new Intent();
        IntentUtils.createSmartActivityIntent(this, wall, AppWallAdListActivityLogic.class);
        startActivity(wall);
    }
}

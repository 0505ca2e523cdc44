/*
 * Feeds BannerBusiness.onAdListReceived a list of banners and reads back the shape of the pager
 * that it lays out. Each banner's image comes from the test server's /res/ path, and the image
 * name carries its pixel size as "_WxH". The pager's height per 1000 of its width therefore shows
 * which banner's image was chosen.
 */
package com.solrivex.rain.core;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.solrivex.rain.StandInTest;
import com.solrivex.rain.byoz.model.BusinessDataContext;
import com.solrivex.rain.byoz.model.bean.BannerAdInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Which banner's image sizes the pager: BannerBusiness.onAdListReceived. */
@RunWith(RobolectricTestRunner.class)
public class BannerChoiceTest extends StandInTest {

    private BannerAdInfo banner(int kind, String image) {
        BannerAdInfo ad = new BannerAdInfo();
        ad.setKind(kind);
        ad.setShowTime(5);
        ad.setBannerImg(server.url() + "/res/" + image);
        return ad;
    }

    /** The pager's height per 1000 of its width, once the banners are laid out. */
    private int aspect(List<BannerAdInfo> banners) {
        // Loads the ad settings first and waits until getSetting(app, 2) returns one, so that
        // onAdListReceived runs with that setting in place.
        BannerManagerLogic.preLoadAdList(app);
        await("banner setting", () -> BannerBusiness.getInstance().getSetting(app, 2) != null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        BannerBusiness business = BannerBusiness.getInstance();
        Heard callback = new Heard();
        // BannerBusiness is a singleton, so each call to aspect overwrites the container and
        // callback that the previous call left there.
        business.container = container;
        business.callback = callback;
        BusinessDataContext<BannerAdInfo> context = new BusinessDataContext<BannerAdInfo>();
        context.setContext(activity);
        business.onAdListReceived(context, banners);
        // The pager's layout params are read only after the callback has recorded "success",
        // because before that they may not hold the final size.
        await("layout", () -> callback.heard.contains("success"));
        ViewGroup.LayoutParams size = business.bannerPager.getLayoutParams();
        // Uses integer division, so the fraction is dropped. A zero width would throw
        // ArithmeticException.
        return size.height * 1000 / size.width;
    }

    @Test
    public void firstBannerWithAnImageAndNotKindSixWinsElseAnyWithAnImage() {
        // A 640x100 image gives 100 * 1000 / 640 = 156, and a 300x300 image gives 1000. So 156
        // means the later kind 3 banner won over the kind 6 banner listed before it. The second
        // assertion, 1000, means a kind 6 banner is still used when it is the only one with an
        // image.
        assertEquals(156, aspect(List.of(banner(6, "square_300x300.png"), banner(3, "wide_640x100.png"))));
        assertEquals(1000, aspect(List.of(banner(6, "square_300x300.png"))));
    }
}

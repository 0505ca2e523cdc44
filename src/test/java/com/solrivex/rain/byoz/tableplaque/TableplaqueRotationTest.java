/*
 * Tests how TableplaqueBusiness.queryAds rotates cached interstitial ads of type 3, category 1,
 * starting from the point dao.getHinge returns. Before each test, four ads with ids 301 to 304 and
 * packages plaque1 to plaque4 are saved through AdCacheDao.saveReply. Each next() call builds a
 * fresh business and context, so the rotation can carry over between calls only through what is
 * stored. The tests cover wrap-around, a deleted row, every package installed, and expired ads
 * delivered later through InterstitialBusiness.
 */
package com.solrivex.rain.byoz.tableplaque;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.solrivex.rain.byoz.db.AdCacheDao;
import com.solrivex.rain.byoz.model.BusinessDataContext;
import com.solrivex.rain.byoz.model.bean.TableplaqueAdInfo;
import com.solrivex.rain.byoz.model.node.AdNode;
import com.solrivex.rain.byoz.model.node.RootNode;
import com.solrivex.rain.core.InterstitialBusiness;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The rotation of cached interstitial ads in TableplaqueBusiness.queryAds. */
@RunWith(RobolectricTestRunner.class)
public class TableplaqueRotationTest {

    private Application app;
    private AdCacheDao<TableplaqueAdInfo> dao;

    @Before
    public void cacheFourAds() {
        app = RuntimeEnvironment.getApplication();
        dao = new AdCacheDao<TableplaqueAdInfo>(app);
        cache(TableplaqueAdInfoExpiry.FUTURE);
    }

    /**
     * FUTURE sets expiry to Long.MAX_VALUE, so the ads never expire; PAST sets it to 1, long past.
     */
    private enum TableplaqueAdInfoExpiry { FUTURE, PAST }

    private void cache(TableplaqueAdInfoExpiry expiry) {
        List<TableplaqueAdInfo> ads = new ArrayList<TableplaqueAdInfo>();
        for (int i = 1; i <= 4; i++) {
            TableplaqueAdInfo ad = new TableplaqueAdInfo();
            ad.setAdId(300 + i);
            ad.setKind(3);
            ad.setPackageName("com.example.plaque" + i);
            ad.setExpires(expiry == TableplaqueAdInfoExpiry.FUTURE ? Long.MAX_VALUE : 1L);
            ads.add(ad);
        }
        AdNode<TableplaqueAdInfo> node = new AdNode<TableplaqueAdInfo>();
        node.setAdList(ads);
        RootNode<TableplaqueAdInfo> reply = new RootNode<TableplaqueAdInfo>();
        reply.setAd(node);
        // Saved under type 3 and category 1, the same pair that context() and getHinge use.
        dao.saveReply(3, 1, reply);
    }

    private BusinessDataContext<TableplaqueAdInfo> context() {
        AdNode<TableplaqueAdInfo> node = new AdNode<TableplaqueAdInfo>();
        node.setCategory(1);
        RootNode<TableplaqueAdInfo> request = new RootNode<TableplaqueAdInfo>();
        request.setAd(node);
        BusinessDataContext<TableplaqueAdInfo> context = new BusinessDataContext<TableplaqueAdInfo>();
        context.setContext(app);
        context.setAdType(3);
        context.setRequestData(request);
        return context;
    }

    private List<TableplaqueAdInfo> next() {
        // The hinge is read again on every call, so each query starts from the position the
        // previous one stored.
        return new TableplaqueBusiness<TableplaqueAdInfo>().queryAds(context(), dao.getHinge(3, 1));
    }

    private int nextId() {
        return next().get(0).getAdId();
    }

    @Test
    public void walksToTheNextIdAndWrapsAround() {
        // The first pick follows 301, so it is 302; after 304 the walk wraps to 301.
        assertEquals(302, nextId());
        assertEquals(303, nextId());
        assertEquals(304, nextId());
        assertEquals(301, nextId());
    }

    @Test
    public void skipsAGapInTheIds() {
        SQLiteDatabase db = app.openOrCreateDatabase("rain_ads.db", 0, null);
        // Removes the second cached row, so the walk skips the gap and returns 303.
        db.delete("COVER_AD", "_id = ?", new String[] {"2"});
        assertEquals(303, nextId());
    }

    @Test
    public void returnsNothingWhenEveryAdIsInstalled() {
        // With every advertised package installed there is no candidate left, and queryAds returns
        // an empty list.
        for (int i = 1; i <= 4; i++) {
            PackageInfo info = new PackageInfo();
            info.packageName = "com.example.plaque" + i;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        assertTrue(next().isEmpty());
    }

    @Test
    public void expiredAdIsDeliveredLaterThroughTheBusinessThatAsked() throws Exception {
        // Saves the four ads again with an expiry of 1, so every cached ad is expired.
        cache(TableplaqueAdInfoExpiry.PAST);
        InterstitialBusiness.getInstance().init(app, "app");
        // adViews is static; clearing it lets the loop below detect the later delivery.
        InterstitialBusiness.adViews = null;
        BusinessDataContext<TableplaqueAdInfo> context = context();
        List<TableplaqueAdInfo> ads = new TableplaqueBusiness<TableplaqueAdInfo>().queryAds(context, dao.getHinge(3, 1));
        assertTrue(ads.isEmpty());
        // The empty result comes with noNeedCallback set, because the ad arrives later through
        // InterstitialBusiness instead.
        assertTrue(context.isNoNeedCallback());
        long end = System.currentTimeMillis() + 10000;
        // Runs the main looper until adViews is filled or ten seconds pass; exactly one view is
        // expected.
        while (InterstitialBusiness.adViews == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, InterstitialBusiness.adViews.size());
    }
}

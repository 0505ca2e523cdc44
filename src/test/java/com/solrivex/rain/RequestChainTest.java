/*
 * Runs the SDK's request chain for the custom-ad job, ad type 7, through
 * CustomManagerLogic.getAdList, which answers through a Receiver's onResponse with a list and a
 * success flag. The first request reaches the server and stores the ads and the type's setting in
 * AdCacheDao; a second request is answered from the cache. Other tests cover preloading without a
 * callback, an action report sent through CommonBusiness, a stopped server, and a reply that fails
 * to decrypt.
 */
package com.solrivex.rain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solrivex.rain.byoz.db.AdCacheDao;
import com.solrivex.rain.byoz.model.bean.AdInfo;
import com.solrivex.rain.core.CustomManagerLogic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The request chain, the cache and action reports, through the custom-ad job. */
@RunWith(RobolectricTestRunner.class)
public class RequestChainTest extends StandInTest {

    /**
     * Given to getAdList as the callback object; ok stays null until onResponse runs, and request
     * polls on that.
     */
    public static class Receiver {
        public List<?> list;
        public Boolean ok;

        public void onResponse(List<?> list, boolean ok) {
            this.list = list;
            this.ok = ok;
        }
    }

    /**
     * The item class given to getAdList; setAppId accepts the id and keeps nothing.
     */
    public static class Item {
        public void setAppId(Integer id) {
        }
    }

    private Receiver request(CustomManagerLogic logic) {
        Receiver receiver = new Receiver();
        logic.getAdList(app, receiver, Item.class);
        await("onResponse", () -> receiver.ok != null);
        return receiver;
    }

    @Test
    public void requestReachesServerStoresAdsAndSettingThenCacheAnswers() {
        CustomManagerLogic logic = new CustomManagerLogic();
        logic.init(app, "channel", "user");
        Receiver first = request(logic);
        assertTrue(first.ok);
        assertEquals(2, first.list.size());
        assertEquals(1, server.adRequests(7));
        AdCacheDao<AdInfo> dao = new AdCacheDao<AdInfo>(app);
        assertEquals(2, dao.countAds(7));
        // The stored resources address is the server URL followed by /res/.
        assertEquals(server.url() + "/res/", dao.getSetting(7).getResourcesAddr());

        Receiver second = request(logic);
        assertTrue(second.ok);
        // The count stays at 1, so the second answer came from the cache.
        assertEquals(1, server.adRequests(7));
    }

    @Test
    public void preLoadFillsTheCacheWithoutCallback() {
        CustomManagerLogic logic = new CustomManagerLogic();
        server.serveNone(7, true);
        Receiver receiver = request(logic);
        assertEquals(Boolean.FALSE, receiver.ok);
        // Clearing ok after the failed request lets the final check show that preLoadAdList never
        // calls the receiver.
        receiver.ok = null;
        server.serveNone(7, false);
        logic.preLoadAdList(app);
        AdCacheDao<AdInfo> dao = new AdCacheDao<AdInfo>(app);
        await("preload", () -> dao.countAds(7) == 2);
        settle(200);
        assertNull(receiver.ok);
    }

    @Test
    public void actionReportReachesServer() {
        AdInfo ad = new AdInfo();
        ad.setAdId(702);
        // Reports action 4 for ad 702 under ad type 7; the server records the ad id it received.
        com.solrivex.rain.core.CommonBusiness.getCommonBusiness(app, 7).postActionRequest(app, ad, 4);
        await("action", () -> reported(7, 4));
        assertEquals(702, server.actions().get(0).adId);
    }

    @Test
    public void serverDownEndsInEmptyResult() {
        // With the server stopped, the chain ends with ok false and a null list.
        server.stop();
        Receiver receiver = request(new CustomManagerLogic());
        assertEquals(Boolean.FALSE, receiver.ok);
        assertNull(receiver.list);
    }

    @Test
    public void replyThatDoesNotDecryptEndsInEmptyResult() {
        server.garble(true);
        Receiver receiver = request(new CustomManagerLogic());
        assertEquals(Boolean.FALSE, receiver.ok);
        // Nothing is cached from a reply that fails to decrypt.
        assertEquals(0, new AdCacheDao<AdInfo>(app).countAds(7));
    }
}

package com.solrivex.rain.byoz.business.ad;

import com.solrivex.rain.byoz.db.AdCacheDao;
import com.solrivex.rain.byoz.db.dao.AdHinge;
import com.solrivex.rain.byoz.model.BusinessDataContext;
import com.solrivex.rain.byoz.model.bean.AdInfo;
import com.solrivex.rain.byoz.model.node.AdNode;
import com.solrivex.rain.byoz.model.node.RootNode;

import java.util.List;

/**
 * Base cache step: cached ads first, with a rotation pointer (hinge) per ad type and category.
 * With no cached ads of the type the request is left to the network.
 */
public abstract class AdCacheHandler<V extends AdInfo> implements AdRequestStep<V> {

    /**
     * The category is null when there is no request document or ad node. The hinge and the stored
     * reply then use a null category.
     */
    private static Integer category(BusinessDataContext<?> context) {
        RootNode<?> request = context.getRequestData();
        return request == null || request.getAd() == null ? null : request.getAd().getCategory();
    }

    @Override
    public void execute(BusinessDataContext<V> context) {
        AdCacheDao<V> dao = new AdCacheDao<V>(context.getContext());
        // When the count is zero, the hinge and queryAds are never touched.
        if (dao.countAds(context.getAdType()) > 0) {
            Integer category = category(context);
            List<V> ads = queryAds(context, dao.getHinge(context.getAdType(), category));
            // An empty result leaves hasCache false, so the request goes to the network.
            if (ads != null && !ads.isEmpty()) {
                AdNode<V> node = new AdNode<V>();
                node.setAdType(context.getAdType());
                node.setCategory(category);
                node.setAdList(ads);
                RootNode<V> root = new RootNode<V>();
                root.setAd(node);
                context.setResponseData(root);
                context.setHasCache(true);
            }
        }
        // onExecute runs whether or not the cache answered.
        onExecute(context, dao);
    }

    @Override
    public void prepare(BusinessDataContext<V> context) {
        AdCacheDao<V> dao = new AdCacheDao<V>(context.getContext());
        // The reply is stored under the request's category, not the reply's.
        dao.saveReply(context.getAdType(), category(context), context.getResponseData());
        onPrepare(context, dao);
    }

    /** The cached ads that answer the request; may set interrupt or noNeedCallback. */
    protected abstract List<V> queryAds(BusinessDataContext<V> context, AdHinge hinge);

    /** After the reply is stored. */
    protected void onPrepare(BusinessDataContext<V> context, AdCacheDao<V> dao) {
    }

    /** After the cache was asked. */
    protected void onExecute(BusinessDataContext<V> context, AdCacheDao<V> dao) {
    }

    /** Moves the hinge to ad (when there is one) and saves it. */
    protected void updateHinge(AdCacheDao<V> dao, AdHinge hinge, int total, V ad) {
        // A null ad leaves the saved hinge unchanged. total is unused here and is there for
        // subclasses.
        if (ad != null) {
            hinge.setAdId(ad.getAdId());
            dao.saveHinge(hinge);
        }
    }
}

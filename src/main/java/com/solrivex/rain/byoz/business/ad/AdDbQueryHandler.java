package com.solrivex.rain.byoz.business.ad;

import com.solrivex.rain.byoz.db.AdCacheDao;
import com.solrivex.rain.byoz.db.dao.AdHinge;
import com.solrivex.rain.byoz.model.BusinessDataContext;
import com.solrivex.rain.byoz.model.bean.AdInfo;

import java.util.List;

/**
 * Answers the box's app-wall request straight from the cached app-wall ads.
 */
public class AdDbQueryHandler<V extends AdInfo> extends AdCacheHandler<V> {

    @Override
    protected List<V> queryAds(BusinessDataContext<V> context, AdHinge hinge) {
        // The hinge is ignored and every cached app-wall ad is returned each time, so nothing
        // rotates.
        return new AdCacheDao<V>(context.getContext()).queryAppWallAds();
    }
}

package com.solrivex.rain.byoz.business.ad;

import com.solrivex.rain.byoz.db.AdCacheDao;
import com.solrivex.rain.byoz.model.BusinessDataContext;
import com.solrivex.rain.byoz.model.bean.AdInfo;
import com.solrivex.rain.byoz.tableplaque.TableplaqueBusiness;

/**
 * Round-robin over the cached push ads: the same walk as the interstitial's, without its
 * interstitial image prefetch.
 */
public class AdRotationHandler<V extends AdInfo> extends TableplaqueBusiness<V> {

    /**
     * This empty override replaces the parent's step, so storing a push reply does nothing
     * further.
     */
    @Override
    protected void onPrepare(BusinessDataContext<V> context, AdCacheDao<V> dao) {
    }
}

/*
 * Stands in for an ad type given only as a number: it reports that number as its type, and
 * forwards cache filtering and callbacks to whatever business requester(adType) returns at the
 * time of each call, so the target can change between calls. When requester returns null,
 * filtering falls back to a fresh CategoryAdLoader and callbacks are dropped.
 */
package com.solrivex.rain.core;

import android.content.Context;

import com.solrivex.rain.byoz.business.ad.AdRequestStep;
import com.solrivex.rain.byoz.business.ad.CategoryAdLoader;
import com.solrivex.rain.byoz.model.BusinessDataContext;
import com.solrivex.rain.byoz.model.bean.AdInfo;

import java.util.List;

/**
 * The business of an ad type known only by its number: it reports actions for that type, and
 * hands results delivered later to the business that last requested the type.
 */
public class CommonBusiness<T extends AdInfo> extends AdBusiness<T> {

    private final Context context;
    private final int adType;

    CommonBusiness(Context context, int adType) {
        this.context = context;
        this.adType = adType;
    }

    @Override
    public int getAdType() {
        return adType;
    }

    @SuppressWarnings("unchecked")
    @Override
    public AdRequestStep<T> getCacheFilter(int adCategory) {
        AdBusiness<?> requester = requester(adType);
        return requester == null ? new CategoryAdLoader<T>() : (AdRequestStep<T>) requester.getCacheFilter(adCategory);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void onCallBack(BusinessDataContext<T> dataContext) {
        // Only a data context with no Context set is filled in, with this instance's context and
        // type; one already set keeps its own type.
        if (dataContext.getContext() == null) {
            dataContext.setContext(context);
            dataContext.setAdType(adType);
        }
        AdBusiness requester = requester(adType);
        if (requester != null) {
            requester.onCallBack(dataContext);
        }
    }

    @Override
    void onEmptyResult(BusinessDataContext<T> dataContext) {
    }

    @Override
    void onAdListReceived(BusinessDataContext<T> dataContext, List<T> adList) {
    }
}

package com.solrivex.rain.byoz.business;

import com.solrivex.rain.byoz.model.BusinessDataContext;
import com.solrivex.rain.byoz.model.bean.AdInfo;

/**
 * Receives a finished request.
 */
public interface ResultCallback<T extends AdInfo> {
    /**
     * Both the status code and the reply are read from the context.
     */
    void onCallBack(BusinessDataContext<T> context);
}

package com.solrivex.rain.byoz.business.ad;

import com.solrivex.rain.byoz.model.BusinessDataContext;
import com.solrivex.rain.byoz.model.bean.AdInfo;

/**
 * The cache step of a request: execute answers from the cache before the network is asked,
 * prepare stores what the server replied.
 */
public interface AdRequestStep<V extends AdInfo> {

    /**
     * Setting hasCache or interrupt here stops the network step.
     */
    void execute(BusinessDataContext<V> context);

    /**
     * This is called only after a 200 reply parsed into a document.
     */
    void prepare(BusinessDataContext<V> context);
}

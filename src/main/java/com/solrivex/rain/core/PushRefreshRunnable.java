/*
 * Delayed task posted after an empty push fetch. It re-arms the push alarm with the Android
 * context taken from the stored data context.
 */
package com.solrivex.rain.core;

import com.solrivex.rain.byoz.model.BusinessDataContext;

class PushRefreshRunnable implements Runnable {
    final PushBusiness business;
    final BusinessDataContext context;

    PushRefreshRunnable(PushBusiness business, BusinessDataContext context) {
        this.business = business;
        this.context = context;
    }

    public void run() {
        this.business.schedulePush(this.context.getContext());
    }
}

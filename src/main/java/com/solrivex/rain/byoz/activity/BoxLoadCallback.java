/*
 * Receives the result of an app-wall load for the box screen. A loaded list is stored in the
 * logic's list field and the layout is then built. A failed request closes the activity.
 */
package com.solrivex.rain.byoz.activity;

import android.app.Activity;

import com.solrivex.rain.core.AppWallListener;
import com.solrivex.rain.byoz.model.BusinessDataContext;
import com.solrivex.rain.byoz.model.bean.AppWallAdInfo;

import java.util.List;

class BoxLoadCallback implements AppWallListener {

    final BoxDActivityLogic logic;
    final Activity activity;

    BoxLoadCallback(BoxDActivityLogic logic, Activity activity) {
        this.logic = logic;
        this.activity = activity;
    }

    @Override
    public void onAdListLoaded(BusinessDataContext<AppWallAdInfo> businessDataContext,
            List<AppWallAdInfo> ads) {
        // The list is stored before initLayout is called. It is the same list object that
        // BoxMessageHandler later searches when applying progress updates.
        logic.list = ads;
        logic.initLayout(activity);
    }

    @Override
    public void onRequestFailed(BusinessDataContext<AppWallAdInfo> businessDataContext) {
        activity.finish();
    }
}

/*
 * Loads the app-wall ads off the main thread and shows the result in the list screen. onPreExecute
 * shows a loading layout and initialises AppWallManager with the app key. doInBackground calls
 * AppWallBusiness.loadAds. onPostExecute clears hotRelativeLayout and then adds either the failure
 * layout or the ad list.
 */
package com.solrivex.rain.byoz.activity;

import android.os.AsyncTask;

import com.solrivex.rain.core.AppWallBusiness;
import com.solrivex.rain.core.AppWallManager;
import com.solrivex.rain.byoz.model.bean.AppWallAdInfo;

import java.util.List;

class AdLoadTask extends AsyncTask<Void, Integer, List<AppWallAdInfo>> {

    final AppWallAdListActivityLogic logic;

    AdLoadTask(AppWallAdListActivityLogic logic) {
        this.logic = logic;
    }

    @Override
    protected List<AppWallAdInfo> doInBackground(Void... params) {
        AppWallBusiness appWallBusiness = AppWallBusiness.getInstance();
        return appWallBusiness.loadAds(logic.context, false, 0);
    }

    @Override
    protected void onPostExecute(final List<AppWallAdInfo> ads) {
        // A null result and an empty list are handled alike: both lead to the failure layout.
        if (ads == null || ads.size() == 0) {
            logic.hotRelativeLayout.removeAllViews();
            logic.addFailureLayout();
        } else {
            // The container is cleared before the new content goes in, so whatever it held while
            // loading does not stay stacked under the list.
            logic.hotRelativeLayout.removeAllViews();
            logic.initAdListLayout(ads);
        }
        super.onPostExecute(ads);
    }

    @Override
    protected void onPreExecute() {
        logic.addLoadingLayout();
        // AsyncTask runs onPreExecute before doInBackground, so AppWallManager.init has completed
        // before loadAds is called.
        AppWallManager.init(logic.context, logic.appKey);
        super.onPreExecute();
    }
}

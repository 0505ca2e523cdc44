/*
 * Loads hot app-wall ads in the background. onPreExecute shows the loading layout and initialises
 * AppWallManager with the app key. doInBackground asks AppWallBusiness for as many ads as the
 * first execute argument. onPostExecute replaces the hot area with a list or a failure layout.
 */
package com.solrivex.rain.byoz.activity;

import android.os.AsyncTask;

import com.solrivex.rain.core.AppWallBusiness;
import com.solrivex.rain.core.AppWallManager;
import com.solrivex.rain.byoz.model.bean.AppWallAdInfo;

import java.util.List;

class HotAdLoadTask extends AsyncTask {
    final AdDetailActivityLogic logic;

    HotAdLoadTask(AdDetailActivityLogic logic) {
        this.logic = logic;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The cast needs the array passed to execute to be an Integer[] itself, e.g. execute(new
        // Integer[] {count}).
        return fetchAppWall((Integer[]) params);
    }

    protected List<AppWallAdInfo> fetchAppWall(Integer... integers) {
        int hotCount = integers[0];
        return AppWallBusiness.getInstance().loadAds(logic.context, true, hotCount);
    }

    @Override
    protected void onPostExecute(Object o) {
        List<AppWallAdInfo> datas = (List<AppWallAdInfo>) o;
        showResult(datas);
    }

    protected void showResult(List<AppWallAdInfo> results) {
        // Both a null result and an empty list lead to the failure layout.
        if (results != null && results.size() != 0) {
            logic.hotRelativeLayout.removeAllViews();
            logic.addListView(results);
        } else {
            logic.hotRelativeLayout.removeAllViews();
            logic.addFailureLayout();
        }
        super.onPostExecute(results);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the main thread before doInBackground, so the manager is initialised before
        // loadAds is called.
        logic.addLoadingLayout();
        AppWallManager.init(logic.context, logic.appKey);
        super.onPreExecute();
    }
}

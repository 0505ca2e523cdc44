/*
 * Receives the result of the full-screen ad request. An empty result marks the view dismissed and
 * reports a load failure. A list result takes the first ad, copies its show time into showSeconds,
 * loads setting type 6 and downloads the ad image on a new thread.
 */
package com.solrivex.rain.core;

import com.solrivex.rain.byoz.model.BusinessDataContext;
import com.solrivex.rain.byoz.model.bean.FullScreenAdInfo;
import com.solrivex.rain.byoz.support.loopj.android.image.SmartImageTask;
import com.solrivex.rain.byoz.support.loopj.android.image.WebImage;

import java.util.List;

class FullScreenDataCallback implements FullScreenResultListener {
    final FullScreenView view;

    FullScreenDataCallback(FullScreenView fullscreen) {
        view = fullscreen;
    }

    public void onData(BusinessDataContext<FullScreenAdInfo> businessDataContext) {
        // dismissed is set even when ready is already true; only the failure report is skipped.
        view.dismissed = true;
        if (!view.ready)
            view.notifyLoadFailed("数据返回businessData == null");
    }

    public void onDataList(BusinessDataContext<FullScreenAdInfo> businessDataContext, List<FullScreenAdInfo> adInfoList) {
        // Once ready is set, for example by the load timeout, late data is ignored.
        if (view.ready)
            return;

        view.dismissed = false;
        // The list must be non-empty; get(0) on an empty list throws IndexOutOfBoundsException.
        view.adInfo = adInfoList.get(0);
        view.showSeconds = view.adInfo.getShowTime();
        view.setting = FullScreenBusiness.getInstance().getSetting(view.getContext(), 6);

        view.imageLoader = new SmartImageTask(view.getContext(), new WebImage(view.resolveImageUrl(view.adInfo, view.setting)));
        view.imageLoader.setOnCompleteHandler(view.imageLoadHandler);
        new Thread(view.imageLoader).start();
    }
}

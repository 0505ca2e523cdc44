package com.solrivex.rain.core;

import com.solrivex.rain.byoz.model.BusinessDataContext;
import com.solrivex.rain.byoz.model.bean.FullScreenAdInfo;

import java.util.List;

/**
 * Result of a full-screen request: onData when no ad came, onDataList with the ads.
 */
public interface FullScreenResultListener {

    /**
     * No ad came. The handler reports a failure.
     */
    void onData(BusinessDataContext<FullScreenAdInfo> businessDataContext);

    /**
     * The handler reads index 0, so the list must hold at least one ad.
     */
    void onDataList(BusinessDataContext<FullScreenAdInfo> businessDataContext, List<FullScreenAdInfo> adInfoList);
}

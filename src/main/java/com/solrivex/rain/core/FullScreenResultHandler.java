/*
 * Turns the outcome of a full-screen ad request into action: a request that brought no ad reports
 * failure to the FullScreenBusiness, and one that brought ads opens FullScreenActivityLogic
 * through AdActivityStub with the first ad, its resolved image URL and the countdown layout, then
 * reports success.
 */
package com.solrivex.rain.core;

import android.content.Context;
import android.content.Intent;

import com.solrivex.rain.byoz.activity.FullScreenActivityLogic;
import com.solrivex.rain.byoz.constants.EncryptedStrings;
import com.solrivex.rain.byoz.model.BusinessDataContext;
import com.solrivex.rain.byoz.model.bean.FullScreenAdInfo;
import com.solrivex.rain.util.IntentUtils;

import java.util.List;

/**
 * Opens the full-screen screen with the first ad of a full-screen request and tells the host.
 */
class FullScreenResultHandler implements FullScreenResultListener {

    final FullScreenBusiness business;
    final Context context;

    FullScreenResultHandler(FullScreenBusiness business, Context context) {
        this.business = business;
        this.context = context;
    }

    @Override
    public void onData(BusinessDataContext<FullScreenAdInfo> businessDataContext) {
        business.notifyFailure();
    }

    @Override
    public void onDataList(BusinessDataContext<FullScreenAdInfo> businessDataContext, List<FullScreenAdInfo> adInfoList) {
        // Only the first ad of the list is shown; the rest are ignored.
        FullScreenAdInfo ad = adInfoList.get(0);
        Intent intent = new Intent();
        IntentUtils.createSmartActivityIntent(context, intent, FullScreenActivityLogic.class);
        intent.putExtra(EncryptedStrings.extraFullScreenUrl, business.resolveImageUrl(ad, business.getSetting(context, 6)));
        intent.putExtra(EncryptedStrings.extraLayoutType, FullScreenManagerLogic.COUNTDOWN_STYLE);
        intent.putExtra(EncryptedStrings.extraFullScreenAd, ad);
        // Set for every context, while createSmartActivityIntent adds it only for non-Activity
        // contexts.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // Success is reported only after startActivity returns, so a start that throws never
        // reports it.
        business.notifySuccess();
    }
}

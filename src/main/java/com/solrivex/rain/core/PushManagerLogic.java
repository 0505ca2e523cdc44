/*
 * Public entry points for push ads. init stores the debug mode globally and initializes the push
 * business with the app key. loadPushAd starts AdActivityStub and silently swallows any failure,
 * and preLoadAdList delegates to the push business.
 */
package com.solrivex.rain.core;

import android.content.Context;
import android.content.Intent;

import com.solrivex.rain.byoz.activity.AdActivityStub;
import com.solrivex.rain.byoz.config.ConstantValues;
import com.solrivex.rain.util.IntentUtils;

public class PushManagerLogic {

    public void init(Context context, String appKey, String debugMode) {
        ConstantValues.debugMode = debugMode;
        PushBusiness.getInstance().init(context, appKey);
    }

    public void loadPushAd(Context context) {
        try {
            Intent intent = new Intent();
            IntentUtils
                    .createSmartActivityIntent(context, intent, AdActivityStub.class);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    public void preLoadAdList(Context context) {
        PushBusiness.getInstance().preLoadAdList(context);
    }
}

/*
 * Reacts to a loaded interstitial ad. If the context is an Activity that is not finishing, the ad
 * dialog is shown 500 ms later. Otherwise an intent for CPActivityLogic with NEW_TASK and
 * MULTIPLE_TASK is started 500 ms later, and the listener is handed over in a static field.
 * Outcomes reach the listener through reflective onSuccess or onFailure calls.
 */
package com.solrivex.rain.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.solrivex.rain.byoz.activity.CPActivityLogic;
import com.solrivex.rain.util.IntentUtils;
import com.solrivex.rain.util.Reflector;
import com.solrivex.rain.byoz.view.AdDialog;
import com.solrivex.rain.byoz.view.AdView;

class InterstitialCallback implements FullScreenCallback {
    final InterstitialBusiness business;
    Context context;
    private AdView adView;

    public void onDismiss() {
    }

    public InterstitialCallback(InterstitialBusiness business, Context context, AdView adView) {
        this.business = business;
        this.context = context;
        this.adView = adView;
    }

    /**
     * Despite its name, this reports onFailure to the listener. It is also the fallback when
     * preparing the intent throws.
     */
    public void onReady() {
        if (this.business.listener != null)
            Reflector.wrap(this.business.listener).callMethod("onFailure");
    }

    public void onView(AdDialog dialog) {
        if ((this.context instanceof Activity) && (!((Activity) this.context).isFinishing())) {
            // A live Activity with a null dialog reports neither success nor failure.
            if (dialog != null) {
                // new Handler() binds to the calling thread's looper, so onView must be called on
                // a thread that has one.
                Handler handler = new Handler();
                handler.postDelayed(new InterstitialSuccessRunnable(this, dialog), 500L);
            }
        } else {
            try {
                Intent intent = new Intent();
                IntentUtils.createSmartActivityIntent(this.context, intent, CPActivityLogic.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The static field is set before the delayed start, so the activity can read the
                // listener once it launches.
                CPActivityLogic.listener = this.business.listener;
                Handler handler = new Handler();
                handler.postDelayed(new InterstitialStartRunnable(this, intent), 500L);
            } catch (Exception e) {
                onReady();
            }
        }
    }
}

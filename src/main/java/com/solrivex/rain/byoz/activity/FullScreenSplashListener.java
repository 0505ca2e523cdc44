/*
 * Ends the full-screen host activity when the splash ad fails to load or is dismissed. Only a
 * dismissal also notifies FullScreenBusiness that the ad closed. Presentation needs no action.
 */
package com.solrivex.rain.byoz.activity;

import android.app.Activity;

import com.solrivex.rain.core.FullScreenBusiness;
import com.solrivex.rain.core.SplashAdListener;

class FullScreenSplashListener implements SplashAdListener {
    final FullScreenActivityLogic logic;
    final Activity activity;

    FullScreenSplashListener(FullScreenActivityLogic logic, Activity activity) {
        this.logic = logic;
        this.activity = activity;
    }

    @Override
    public void onSplashLoadFailed() {
        this.activity.finish();
    }

    @Override
    public void onSplashDismiss() {
        FullScreenBusiness.getInstance().notifyClosed();
        this.activity.finish();
    }

    @Override
    public void onSplashPresent() {
    }
}

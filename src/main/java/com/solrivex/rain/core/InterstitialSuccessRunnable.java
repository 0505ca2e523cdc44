/*
 * Posted by InterstitialCallback for a live Activity. It shows the ad dialog and then, if a
 * listener exists, calls its onSuccess reflectively. The dialog is non-null because the poster
 * checks it first.
 */
package com.solrivex.rain.core;

import com.solrivex.rain.util.Reflector;
import com.solrivex.rain.byoz.view.AdDialog;

class InterstitialSuccessRunnable implements Runnable {
    final InterstitialCallback outer;
    final AdDialog result;

    InterstitialSuccessRunnable(InterstitialCallback callback, AdDialog dialog) {
        this.outer = callback;
        this.result = dialog;
    }

    public void run() {
        this.result.showDialog();
        if (outer.business.listener != null) {
            Reflector.wrap(outer.business.listener).callMethod("onSuccess");
        }
    }
}

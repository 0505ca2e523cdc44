/*
 * Posted by InterstitialCallback. It starts the prepared intent from the callback's context and
 * then, if the business has a listener, calls its onSuccess by reflection.
 */
package com.solrivex.rain.core;

import android.content.Intent;

import com.solrivex.rain.util.Reflector;

class InterstitialStartRunnable implements Runnable {
    final InterstitialCallback outer;
    final Intent intent;

    InterstitialStartRunnable(InterstitialCallback callback, Intent intent) {
        this.outer = callback;
        this.intent = intent;
    }

    public void run() {
        this.outer.context.startActivity(this.intent);
        if (outer.business.listener != null)
            Reflector.wrap(outer.business.listener).callMethod("onSuccess");
    }
}

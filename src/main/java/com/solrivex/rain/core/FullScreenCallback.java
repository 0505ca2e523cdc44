package com.solrivex.rain.core;

import com.solrivex.rain.byoz.view.AdDialog;

/**
 * Load callback of the interstitial view: onView when it is ready to show (in the dialog, or null
 * when it is shown on its own screen), onReady when it could not load.
 */
public interface FullScreenCallback extends AdLoadCallback {
    /**
     * The dialog is null when the view shows on its own screen, so check before use.
     */
    void onView(AdDialog dialog);
}

package com.solrivex.rain.byoz.view;

/**
 * Told when the interstitial view's close control is tapped.
 */
public interface CloseListener {
    /**
     * Runs once for each tap of the close control.
     */
    void onClose();
}

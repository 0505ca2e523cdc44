/*
 * Three no-argument callbacks for a splash ad: present, load failure and dismissal.
 */
package com.solrivex.rain.core;

public interface SplashAdListener {
    void onSplashPresent();
    void onSplashLoadFailed();
    void onSplashDismiss();
}

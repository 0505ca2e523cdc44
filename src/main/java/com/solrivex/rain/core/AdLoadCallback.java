/*
 * Two-method callback interface declaring onReady and onDismiss, both without arguments.
 */
package com.solrivex.rain.core;

public abstract interface AdLoadCallback {
    public abstract void onReady();
    public abstract void onDismiss();
}

/*
 * Delayed start check. It does nothing once the view is closed, restarts the countdown at one
 * second while a dialog is shown, and otherwise dismisses with the delay in seconds.
 */
package com.solrivex.rain.core;

class FullScreenStartDelayRunnable implements Runnable {
    final FullScreenView view;
    final int seconds;

    FullScreenStartDelayRunnable(FullScreenView fullscreen, int seconds) {
        view = fullscreen;
        this.seconds = seconds;
    }

    public void run() {
        if (view.closed)
            return;

        if (view.dialogShown) {
            view.startCountdown(1);
        } else {
            view.notifyDismiss("启动自动延迟 seconds = " + this.seconds);
        }
    }
}

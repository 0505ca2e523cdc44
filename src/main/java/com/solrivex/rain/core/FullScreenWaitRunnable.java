/*
 * Delayed task that dismisses the full-screen view with a fixed reason message.
 */
package com.solrivex.rain.core;

class FullScreenWaitRunnable implements Runnable {
    final FullScreenView view;

    FullScreenWaitRunnable(FullScreenView view) {
        this.view = view;
    }

    public void run() {
        view.notifyDismiss("还没有到最短时间在发个延迟N毫秒");
    }
}

/*
 * Marks the view ready, so later data and image callbacks return early, and then reports a load
 * failure with a fixed message.
 */
package com.solrivex.rain.core;

class FullScreenMinDelayRunnable implements Runnable {
    final FullScreenView view;
    final String message;

    FullScreenMinDelayRunnable(FullScreenView view, String message) {
        this.view = view;
        this.message = message;
    }

    public void run() {
        view.ready = true;
        view.notifyLoadFailed("没有到最短时间在延迟N毫秒");
    }
}

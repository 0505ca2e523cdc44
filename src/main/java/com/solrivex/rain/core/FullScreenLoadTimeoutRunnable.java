/*
 * Load-timeout check. It fails the load only if the view is not dismissed, the image view exists
 * with no drawable yet, and ready is still false.
 */
package com.solrivex.rain.core;

class FullScreenLoadTimeoutRunnable implements Runnable {
    final FullScreenView view;

    FullScreenLoadTimeoutRunnable(FullScreenView fullScreenView) {
        this.view = fullScreenView;
    }

    public void run() {
        if ((!this.view.dismissed) && (this.view.adImage != null)
                && (this.view.adImage.getDrawable() == null) && (!this.view.ready)) {
            // Setting ready first makes later data and image callbacks return early.
            this.view.ready = true;
            this.view.notifyLoadFailed("到了设定的请求广告超时时间");
        }
    }
}

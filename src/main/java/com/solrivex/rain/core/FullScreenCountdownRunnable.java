/*
 * One countdown tick. While seconds remain it updates the text, decrements showSeconds and
 * schedules the next tick. At zero it keeps rescheduling while a dialog is shown, and otherwise
 * dismisses the view.
 */
package com.solrivex.rain.core;

class FullScreenCountdownRunnable implements Runnable {
    final FullScreenView view;

    FullScreenCountdownRunnable(FullScreenView fullscreen) {
        view = fullscreen;
    }

    public void run() {
        if (view.showSeconds > 0) {
            view.updateCountdownText();
            FullScreenView target = view;
            target.showSeconds = (-1 + target.showSeconds);
            view.scheduleFinish(1L);
        } else if (view.dialogShown) {
            view.scheduleFinish(1L);
        } else {
            view.notifyDismiss("到时间自动销毁");
        }
    }
}

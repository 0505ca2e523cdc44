/*
 * Dialog button handler that clears dialogShown and cancels the dialog, so the next countdown
 * check dismisses the view instead of waiting.
 */
package com.solrivex.rain.core;

import android.content.DialogInterface;

class FullScreenCancelListener implements DialogInterface.OnClickListener {
    final FullScreenView view;

    FullScreenCancelListener(FullScreenView fullscreen) {
        view = fullscreen;
    }

    public void onClick(DialogInterface dialog, int which) {
        view.dialogShown = false;
        dialog.cancel();
    }
}

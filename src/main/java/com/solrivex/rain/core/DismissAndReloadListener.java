package com.solrivex.rain.core;

import android.content.DialogInterface;

/**
 * Okay button of the splash's download dialog: closes it and downloads.
 */
class DismissAndReloadListener implements DialogInterface.OnClickListener {
    final FullScreenView view;

    DismissAndReloadListener(FullScreenView view) {
        this.view = view;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Cleared before cancel, so the view can show a dialog again.
        view.dialogShown = false;
        dialog.cancel();
        view.handleDownload();
    }
}

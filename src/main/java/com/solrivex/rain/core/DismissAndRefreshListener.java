package com.solrivex.rain.core;

import android.content.DialogInterface;

/**
 * Okay button of the splash's web page dialog: closes it and opens the page.
 */
class DismissAndRefreshListener implements DialogInterface.OnClickListener {
    final FullScreenView view;

    DismissAndRefreshListener(FullScreenView view) {
        this.view = view;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Cleared before cancel, so the view can show a dialog again.
        view.dialogShown = false;
        dialog.cancel();
        view.openWebPage();
    }
}

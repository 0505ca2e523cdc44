/*
 * Dialog button handler that just cancels its dialog, leaving the box screen unchanged.
 */
package com.solrivex.rain.byoz.activity;

import android.content.DialogInterface;

class BoxDDismissListener implements DialogInterface.OnClickListener {
    final BoxDActivityLogic logic;

    BoxDDismissListener(BoxDActivityLogic logic) {
        this.logic = logic;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}

package com.solrivex.rain.byoz.activity;

import android.content.DialogInterface;

/**
 * Dialog button handler whose only effect is to cancel the dialog it belongs to.
 */
class BoxDCancelListener implements DialogInterface.OnClickListener {
    final BoxDActivityLogic logic;

    BoxDCancelListener(BoxDActivityLogic logic) {
        this.logic = logic;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}

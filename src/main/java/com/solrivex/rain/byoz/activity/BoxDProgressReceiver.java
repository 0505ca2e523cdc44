/*
 * Turns download progress broadcasts into DOWNLOAD_PROGRESS messages on the box logic's handler.
 * The ad id goes in arg1 and a percentage string in obj, so UI updates run on the handler's
 * thread.
 */
package com.solrivex.rain.byoz.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.solrivex.rain.byoz.constants.EncryptedStrings;
import com.solrivex.rain.core.BoxBusiness;

class BoxDProgressReceiver extends BroadcastReceiver {
    final BoxDActivityLogic logic;

    public BoxDProgressReceiver(BoxDActivityLogic logic) {
        this.logic = logic;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        // Broadcasts for another ad type are ignored.
        if (extras.getInt(EncryptedStrings.adTypeKey) == BoxBusiness.getBoxInstance().getAdType()) {
            Message message = logic.handler.obtainMessage(BoxDActivityLogic.DOWNLOAD_PROGRESS);
            long filesize = extras.getLong(EncryptedStrings.downloadedSizeKey);
            long maxfile = extras.getLong(EncryptedStrings.totalSizeKey);
            message.arg1 = extras.getInt("adid");
            // The 1.0 forces floating-point division: 3,000 of 12,000 bytes gives 0.25 × 100,
            // shown as "25%". A total of 0 gives infinity or NaN, which the int cast turns into
            // Integer.MAX_VALUE or 0.
            message.obj = (int)(filesize * 1.0 / maxfile * 100) + "%";
            logic.handler.sendMessage(message);
        }

    }
}

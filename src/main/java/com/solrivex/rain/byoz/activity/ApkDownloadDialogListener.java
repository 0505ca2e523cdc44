/*
 * Dialog button handler that cancels its dialog first and then asks the box logic to download the
 * APK of the captured app-wall ad, for the captured activity.
 */
package com.solrivex.rain.byoz.activity;

import android.app.Activity;
import android.content.DialogInterface;

import com.solrivex.rain.byoz.model.bean.AppWallAdInfo;

class ApkDownloadDialogListener implements DialogInterface.OnClickListener {
    final BoxDActivityLogic logic;
    final AppWallAdInfo info;
    final Activity activity;

    ApkDownloadDialogListener(BoxDActivityLogic logic, AppWallAdInfo info, Activity activity) {
        this.logic = logic;
        this.info = info;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        logic.downApk(info, activity);
    }
}

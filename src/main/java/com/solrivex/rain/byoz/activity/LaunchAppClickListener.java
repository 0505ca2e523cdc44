/*
 * Opens the detail ad's installed app through its launch intent. A package without a launcher
 * activity yields null and nothing happens. ActivityNotFoundException is only printed.
 */
package com.solrivex.rain.byoz.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

class LaunchAppClickListener implements View.OnClickListener {
    final AdDetailActivityLogic logic;

    LaunchAppClickListener(AdDetailActivityLogic logic) {
        this.logic = logic;
    }

    @Override
    public void onClick(View view) {
        PackageManager pm = this.logic.context.getPackageManager();
        Intent intent = new Intent();
        try {
            intent = pm.getLaunchIntentForPackage(this.logic.adInfo.getPackageName());
            // null when the package has no launcher activity
            if (intent != null)
                this.logic.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}

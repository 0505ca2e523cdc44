/*
 * Handles a tap on an app-wall item. It first reports the click. An already installed app is
 * launched. Otherwise, with a network available, the action depends on the ad's kind: kind 2
 * downloads an APK or asks first, kind 1 opens a web page or asks first, and kind 3 opens the ad
 * URL. The stored preference and the clickDown switch choose between acting at once and showing a
 * dialog. Without a network, only a toast appears.
 */
package com.solrivex.rain.byoz.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.solrivex.rain.byoz.constants.EncryptedStrings;
import com.solrivex.rain.byoz.model.bean.AdSwitches;
import com.solrivex.rain.byoz.model.bean.AppWallAdInfo;
import com.solrivex.rain.util.AdSwitchSelector;
import com.solrivex.rain.util.IntentUtils;
import com.solrivex.rain.util.NetworkUtil;
import com.solrivex.rain.util.PrefsStore;
import com.solrivex.rain.util.StringConstants;

class AppWallItemClickListener implements AdapterView.OnItemClickListener {
    final BoxDActivityLogic logic;
    final Activity activity;

    AppWallItemClickListener(BoxDActivityLogic logic, Activity activity) {
        this.logic = logic;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The item comes from the adapter at the tapped position; a null item skips everything,
        // including the click report.
        AppWallAdInfo appWallAdInfo = (AppWallAdInfo) adapterView.getAdapter().getItem(i);
        if (appWallAdInfo != null) {
            // The click is reported before any branch, so it is sent even when the app is
            // installed or the device is offline.
            logic.sendClickAction(appWallAdInfo, activity);
            if (logic.isInstall(appWallAdInfo.getPackageName(), activity)) {
                PackageManager pm = activity.getPackageManager();
                Intent intent = new Intent();
                try {
                    // Returns null for a package without a launcher activity, so the tap then does
                    // nothing.
                    intent = pm.getLaunchIntentForPackage(appWallAdInfo.getPackageName());
                    // null when the package has no launcher activity
                    if (intent != null)
                        activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                if (NetworkUtil.isNetworkAvailable(activity)) {

                    // May return null; every use below checks both the switches and their
                    // clickDown entry.
                    AdSwitches adSwitches = AdSwitchSelector.selectSwitches(activity, appWallAdInfo);

                    if (appWallAdInfo.getKind() == 2) {
                        String prefPkgName = PrefsStore.getPref(activity, EncryptedStrings.prefFileName, EncryptedStrings.prefKey, EncryptedStrings.prefSubKey, EncryptedStrings.prefDefaultValue);
                        // For APK ads a non-empty stored preference skips the dialog and downloads
                        // at once, whatever the switches say.
                        if (!TextUtils.isEmpty(prefPkgName)) {
                            logic.downApk(appWallAdInfo, activity);
                        } else {
                            if (adSwitches != null && adSwitches.getClickDown() != null) {
                                // With the preference empty, only a present clickDown switch that
                                // is on downloads directly. A switch that is off or missing shows
                                // the confirmation dialog.
                                if (adSwitches.getClickDown().isOn()) {
                                    logic.downApk(appWallAdInfo, activity);
                                } else {
                                    logic.showApkDialog(appWallAdInfo, activity);
                                }
                            } else {
                                logic.showApkDialog(appWallAdInfo, activity);
                            }
                        }
                    } else if (appWallAdInfo.getKind() == 1) {
                        String prefPkgName = PrefsStore.getPref(activity, EncryptedStrings.prefFileName, EncryptedStrings.prefKey, EncryptedStrings.prefSubKey, EncryptedStrings.prefDefaultValue);
                        // For web ads a non-empty preference leads to the dialog, the reverse of
                        // the APK branch. With it empty, clickDown on opens the web view directly,
                        // and off or missing shows the dialog.
                        if (!TextUtils.isEmpty(prefPkgName)) {
                            logic.showWebDialog(appWallAdInfo, activity);
                        } else {
                            if (adSwitches != null && adSwitches.getClickDown() != null) {
                                if (adSwitches.getClickDown().isOn()) {
                                    logic.startWebView(appWallAdInfo, activity);
                                } else {
                                    logic.showWebDialog(appWallAdInfo, activity);
                                }
                            } else {
                                logic.showWebDialog(appWallAdInfo, activity);
                            }
                        }
                    } else if (appWallAdInfo.getKind() == 3) {
                        // Kinds other than 1, 2 and 3 get no action beyond the click report.
                        IntentUtils.openUri(activity, appWallAdInfo.getUrl());
                    }
                } else {
                    Toast.makeText(activity, StringConstants.connectNetworkText, Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}

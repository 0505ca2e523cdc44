/*
 * Answers whether a package is installed by asking PackageManager for its info, and starts an app
 * through its launcher intent.
 */
package com.solrivex.rain.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Package helpers.
 */
public final class PackageUtils {

    private PackageUtils() {
    }

    /**
     * A null name gives false without any lookup. NameNotFoundException is how an absent package
     * is reported.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        if (packageName == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return isPackageInstalled(context, packageName);
    }

    /**
     * A package with no launcher activity gives a null intent, and nothing starts. NEW_TASK lets a
     * non-Activity context start the app.
     */
    public static void launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}

/*
 * Classifies the active connection as none, Wi-Fi-like or mobile, and splits mobile into 2G or
 * newer by the radio subtype. isNetworkAvailable is true for any class other than NONE.
 */
package com.solrivex.rain.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Connectivity helpers.
 */
public final class NetworkUtil {

    /**
     * Return codes of getNetworkType. WIFI stands for every connected type that is not
     * TYPE_MOBILE, not only Wi-Fi.
     */
    public static final int NONE = 0;
    public static final int WIFI = 1;
    public static final int MOBILE_2G = 2;
    public static final int MOBILE_3G = 3;

    private NetworkUtil() {
    }

    /** NONE without a connection, MOBILE_2G or MOBILE_3G (3G and newer) on mobile, else WIFI. */
    @SuppressWarnings("deprecation")
    public static int getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A missing ConnectivityManager, no active network, or a network that is not yet connected
        // all give NONE.
        if (info == null || !info.isConnected()) {
            return NONE;
        }
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return WIFI;
        }
        // Only the five listed subtypes are 2G. Any other subtype, including an unknown one,
        // counts as MOBILE_3G.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return MOBILE_2G;
            default:
                return MOBILE_3G;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        return getNetworkType(context) != NONE;
    }
}

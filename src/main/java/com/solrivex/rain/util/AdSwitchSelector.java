package com.solrivex.rain.util;

import android.content.Context;
import android.text.TextUtils;

import com.solrivex.rain.byoz.model.bean.AdInfo;
import com.solrivex.rain.byoz.model.bean.AdSwitches;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonParseException;

/**
 * Picks an ad's switches for the current network: wifiSwitches on Wi-Fi, g3Switches on 3G and
 * newer, g2Switches otherwise. Null when the ad has none for that network or they do not parse.
 */
public final class AdSwitchSelector {

    /**
     * Each Switch is a JSON integer. getAsInt throws on other values, and the catch below absorbs
     * that.
     */
    private static final Gson GSON = new GsonBuilder().registerTypeAdapter(AdSwitches.Switch.class,
            (JsonDeserializer<AdSwitches.Switch>) (json, type, context) -> new AdSwitches.Switch(json.getAsInt())).create();

    private AdSwitchSelector() {
    }

    public static AdSwitches selectSwitches(Context context, AdInfo adInfo) {
        int type = NetworkUtil.getNetworkType(context);
        // Any type other than WIFI or MOBILE_3G, including no network, uses the 2G switches.
        String text = type == NetworkUtil.WIFI ? adInfo.getWifiSwitches()
                : type == NetworkUtil.MOBILE_3G ? adInfo.getG3Switches() : adInfo.getG2Switches();
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return GSON.fromJson(text, AdSwitches.class);
        } catch (JsonParseException | IllegalStateException | NumberFormatException e) {
            Logger.logException(e);
            return null;
        }
    }
}

package com.solrivex.rain.byoz.config;

import com.solrivex.rain.byoz.constants.EncryptedStrings;

/**
 * Push-side extras and the debug flag given to PushManagerLogic.init.
 */
public final class ConstantValues {

    private ConstantValues() {
    }

    /**
     * This is mutable and shared, and null until set.
     */
    public static String debugMode;

    /**
     * These alias the SDK's own keys, so push extras are read under the same names.
     */
    public static final String EXTRA_AD_INFO = EncryptedStrings.adInfoKey;
    public static final String EXTRA_AD_SOURCE = EncryptedStrings.adTypeKey;
    public static final String EXTRA_AD_URL = EncryptedStrings.urlKey;
    public static final String EXTRA_APP_KEY = EncryptedStrings.appKeyKey;
}

package com.solrivex.rain.byoz.constants;

/**
 * Extras, colours and texts of the app-wall rows.
 */
public final class Strings {

    private Strings() {
    }

    /**
     * The extra keys and the button text come from EncryptedStrings, so senders and readers of the
     * extras must both use these fields.
     */
    public static final String extraAdInfo = EncryptedStrings.adInfoKey;
    public static final String extraAppKey = EncryptedStrings.appKeyKey;
    public static final String extraSourceType = EncryptedStrings.adTypeKey;

    public static final String badgeImageName = "badge.png";

    /**
     * Seven bar colours, in order from first to seventh, each written as a #rrggbb string.
     */
    public static final String colorBarFirst = "#e74c3c";
    public static final String colorBarSecond = "#e67e22";
    public static final String colorBarThird = "#f1c40f";
    public static final String colorBarFourth = "#2ecc71";
    public static final String colorBarFifth = "#1abc9c";
    public static final String colorBarSixth = "#3498db";
    public static final String colorBarSeventh = "#9b59b6";

    public static final String openButtonText = EncryptedStrings.openText;
}

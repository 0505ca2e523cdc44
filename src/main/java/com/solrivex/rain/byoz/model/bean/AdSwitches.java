package com.solrivex.rain.byoz.model.bean;

import java.io.Serializable;

/**
 * The behaviour switches of an ad on one kind of network, parsed from the ad's g2Switches,
 * g3Switches or wifiSwitches text, e.g. {"clickDown":1,"autoDown":0,"showStallBar":0}.
 */
public class AdSwitches implements Serializable {

    /**
     * Fixed at 1 so serialized copies stay readable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A switch is null when its key is missing from the text. Check it before calling isOn.
     */
    private Switch clickDown;
    private Switch autoDown;
    private Switch showStallBar;

    /** Click downloads or opens at once (on), or asks first (off). */
    public Switch getClickDown() {
        return clickDown;
    }

    /** Push ads of kind 2 download by themselves. */
    public Switch getAutoDown() {
        return autoDown;
    }

    /** The notification cannot be cleared. */
    public Switch getShowStallBar() {
        return showStallBar;
    }

    /** One switch: 1 is on, anything else off. */
    public static class Switch implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * Only exactly 1 is on. 0, 2 and negatives are all off.
         */
        private final int value;

        public Switch(int value) {
            this.value = value;
        }

        public boolean isOn() {
            return value == 1;
        }

        public boolean isOff() {
            return !isOn();
        }
    }
}

/*
 * Holds a Long id, a Long last show time and an Integer push count, with a getter only for the
 * count and setters for the count and the time.
 */
package com.solrivex.rain.byoz.db.dao;

/**
 * Push statistics: last show time and number of pushes.
 */
public class PushSetting {

    private Long id;
    private Long lastShowTime;
    private Integer pushCount;

    /**
     * Leaves all three fields null.
     */
    public PushSetting() {
    }

    public PushSetting(Long id, Long lastShowTime, Integer pushCount) {
        this.id = id;
        this.lastShowTime = lastShowTime;
        this.pushCount = pushCount;
    }

    public Integer getPushCount() {
        return pushCount;
    }

    public void setPushCount(Integer pushCount) {
        this.pushCount = pushCount;
    }

    public void setLastShowTime(Long lastShowTime) {
        this.lastShowTime = lastShowTime;
    }

}

/*
 * Holds one DELAY_ACTION row as three nullable Integers; a null field maps to a NULL column and
 * back.
 */
package com.solrivex.rain.byoz.db.dao;

public class DelayAction {

    private Integer action;
    private Integer adType;
    private Integer delay;

    public DelayAction() {
    }

    /**
     * Argument order matches column indexes 0 to 2, which is the order DelayActionDao.readEntity
     * passes them in.
     */
    public DelayAction(Integer action, Integer adType, Integer delay) {
        this.action = action;
        this.adType = adType;
        this.delay = delay;
    }

    public Integer getAction() {
        return action;
    }

    public Integer getAdType() {
        return adType;
    }

    public Integer getDelay() {
        return delay;
    }

    public void setAction(Integer action) {
        this.action = action;
    }

    public void setAdType(Integer adType) {
        this.adType = adType;
    }

    public void setDelay(Integer delay) {
        this.delay = delay;
    }

}

/*
 * Serializable holder of four int values plus an OwerPeriodsResp, with plain accessors and no
 * declared serialVersionUID, so the default computed one applies.
 */
package com.home.entry;

import java.io.Serializable;

public class OwerDataResp implements Serializable {
    private int vision;
    private int type;
    private int secondType;
    private int defaultPeriodType;
    /**
     * Stays null until setPeriods is called, unlike the int fields, which default to 0, so readers
     * of month or quarter need a null check.
     */
    private OwerPeriodsResp periods;

    public int getVision() {
        return vision;
    }

    public void setVision(int vision) {
        this.vision = vision;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSecondType() {
        return secondType;
    }

    public void setSecondType(int secondType) {
        this.secondType = secondType;
    }

    public int getDefaultPeriodType() {
        return defaultPeriodType;
    }

    public void setDefaultPeriodType(int defaultPeriodType) {
        this.defaultPeriodType = defaultPeriodType;
    }

    public OwerPeriodsResp getPeriods() {
        return periods;
    }

    public void setPeriods(OwerPeriodsResp periods) {
        this.periods = periods;
    }
}

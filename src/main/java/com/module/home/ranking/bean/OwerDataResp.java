/*
 * Response of getAvaliableMonths, holding the numeric type, secondType and defaultPeriodType
 * codes, a vision value, and a periods object that lists period names by quarter and by month.
 */
package com.module.home.ranking.bean;

import java.io.Serializable;

public class OwerDataResp implements Serializable {


    /**
     * type : 1
     * secondType : 2
     * defaultPeriodType : 3
     * periods : {"quarter":{"prväť":"2018年第2季度","latest":"2018年第3季度","yesterday":"2018年第4季度","current":"2018年第1季度"},"month":{"prväť":"2018年08月","latest":"2018年09月","yesterday":"2018年10月","current":"2018年07月"}}
     */

    private int vision;
    private int type;
    private int secondType;
    private int defaultPeriodType;
    /**
     * periods stays null when the body has no periods object, so callers must check it before
     * reading quarter or month.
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

/*
 * Holds the period names for two granularities, quarter and month, and parses both into the same
 * OweMonthResp type, so each one carries the same set of keys shown in the sample.
 */
package com.module.home.ranking.bean;

import java.io.Serializable;

public class OwerPeriodsResp implements Serializable {

    /**
     * quarter : {"prväť":"2018年第2季度","latest":"2018年第3季度","yesterday":"2018年第4季度","current":"2018年第1季度"}
     * month : {"prväť":"2018年08月","latest":"2018年09月","yesterday":"2018年10月","current":"2018年07月"}
     */

    private OweMonthResp quarter;
    private OweMonthResp month;

    public OweMonthResp getQuarter() {
        return quarter;
    }

    public void setQuarter(OweMonthResp quarter) {
        this.quarter = quarter;
    }

    public OweMonthResp getMonth() {
        return month;
    }

    public void setMonth(OweMonthResp month) {
        this.month = month;
    }
}

/*
 * Serializable pair of OweMonthResp values, one for month and one for quarter; both stay null
 * until set.
 */
package com.home.entry;

import java.io.Serializable;

public class OwerPeriodsResp implements Serializable {
    private OweMonthResp month;
    private OweMonthResp quarter;

    public OweMonthResp getMonth() {
        return month;
    }

    public void setMonth(OweMonthResp month) {
        this.month = month;
    }

    public OweMonthResp getQuarter() {
        return quarter;
    }

    public void setQuarter(OweMonthResp quarter) {
        this.quarter = quarter;
    }
}

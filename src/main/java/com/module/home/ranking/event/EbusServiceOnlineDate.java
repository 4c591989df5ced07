/*
 * Immutable message carrying a date range and the requesting screen's type. The constructor sets
 * the fields once, and they are only read afterwards.
 */
package com.module.home.ranking.event;

/**
 * Bus message with the date range picked on the service online date screen; type tells which
 * screen asked for it (0 the ranking list, 1 the H5 details page).
 */
public class EbusServiceOnlineDate {
    private String beginDate;
    private String endDefaltDate;
    private int type;

    /**
     * No argument is checked, so null dates pass through unchanged.
     */
    public EbusServiceOnlineDate(String beginDate, String endDefaltDate, int type) {
        this.beginDate = beginDate;
        this.endDefaltDate = endDefaltDate;
        this.type = type;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDefaltDate() {
        return endDefaltDate;
    }

    public int getType() {
        return type;
    }
}

/*
 * Serializable holder of one assessment period with plain getters and setters. Year, quarter and
 * month stay texts and are never parsed or checked here, so KpiModel.getKpiDetails receives them
 * exactly as the server sent them and leaves any null one out of its query.
 */
package com.ralvotra.entity;

import java.io.Serializable;

/**
 * One assessment period of the KPI header: its display name and the year, quarter and month
 * that the details request sends back.
 */
public class ScoreQuarterResp implements Serializable {
    private String name;
    private String year;
    private String quarter;
    private String month;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getQuarter() {
        return quarter;
    }

    public void setQuarter(String quarter) {
        this.quarter = quarter;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}

/*
 * Carries one ranked row as plain fields. rank and rate are primitives, so absent values read as 0
 * rather than null.
 */
package com.module.home.ranking.bean;

import java.io.Serializable;

/**
 * 回收率/收缴率排名的一行；rate 为小数（0.5538 即 55.38%）
 */
public class RecoveryRateResp implements Serializable {

    private int rank;
    private String name;
    private double rate;
    /**
     * Identifies the organ behind the row, apart from its display name.
     */
    private String organCode;

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public String getOrganCode() {
        return organCode;
    }

    public void setOrganCode(String organCode) {
        this.organCode = organCode;
    }
}

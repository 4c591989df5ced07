/*
 * Carries one organ row of the theory receivable ranking. The amount and the rate arrive as
 * strings, so they are shown as given and must be parsed before any arithmetic.
 */
package com.module.home.ranking.bean;

import java.io.Serializable;

/**
 * 理论应收排名（区域）的一行
 */
public class TheoryOrganListResp implements Serializable {

    /**
     * A primitive, so an absent rank reads as 0.
     */
    private int rank;
    private String organName;
    private String deviationAmount;//偏差金额
    /**
     * Kept as text, so any percent sign or number format is whatever the response holds.
     */
    private String deviationRate;//偏差率

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public String getDeviationAmount() {
        return deviationAmount;
    }

    public void setDeviationAmount(String deviationAmount) {
        this.deviationAmount = deviationAmount;
    }

    public String getDeviationRate() {
        return deviationRate;
    }

    public void setDeviationRate(String deviationRate) {
        this.deviationRate = deviationRate;
    }
}

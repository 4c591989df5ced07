/*
 * One ranking row held as plain fields with getters and setters; the three rates are strings, so
 * they are neither parsed nor range-checked here.
 */
package com.module.home.ranking.bean;

import java.io.Serializable;

/**
 * 一条收费率排名：名次、名称及三项比率（百分数的数值部分）
 */
public class ChargeRateResp implements Serializable {

    /**
     * An int, so a row with no rank reads 0.
     */
    private int index;//排名
    private String name;
    /**
     * Example: a rate of 95.3% is held as "95.3", so any "%" sign has to be added when shown.
     */
    private String chargeRate;//收费率
    private String chargeRateCly;//清欠率
    private String completionRate;//完成率

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChargeRate() {
        return chargeRate;
    }

    public void setChargeRate(String chargeRate) {
        this.chargeRate = chargeRate;
    }

    public String getChargeRateCly() {
        return chargeRateCly;
    }

    public void setChargeRateCly(String chargeRateCly) {
        this.chargeRateCly = chargeRateCly;
    }

    public String getCompletionRate() {
        return completionRate;
    }

    public void setCompletionRate(String completionRate) {
        this.completionRate = completionRate;
    }
}

/*
 * Serializable bean that pairs a period type code with its description text;
 * HonorModel.getHonorTop delivers a list of these in GetHonorTopEvent.
 */
package com.module.home.honor.bean;

import java.io.Serializable;

/**
 * 荣誉排行描述
 */
public class HonorTopResp implements Serializable {
    /**
     * 周期类型
     */
    private int periodType;

    /**
     * 描述
     */
    private String text;

    public int getPeriodType() {
        return periodType;
    }

    public void setPeriodType(int periodType) {
        this.periodType = periodType;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}

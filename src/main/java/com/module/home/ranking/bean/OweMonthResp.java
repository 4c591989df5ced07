/*
 * Wraps the list of selectable billing periods for one period type; the list is null until set.
 */
package com.module.home.ranking.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 一种账期类型（月/季度）可选的账期，最近的在前
 */
public class OweMonthResp implements Serializable {

    private List<String> value;

    public List<String> getValue() {
        return value;
    }

    public void setValue(List<String> value) {
        this.value = value;
    }
}

/*
 * Serializable holder with plain getters and setters. The rank is kept as text, so any ordering or
 * arithmetic on it is left to callers, and each of the three fields is null until set.
 */
package com.ralvotra.entity;

import java.io.Serializable;

/**
 * The ranking in the KPI header: its caption (name), the caption of the total (totalName) and
 * the rank as text (value).
 */
public class ScoreRankingResp implements Serializable {
    private String name;
    private String totalName;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTotalName() {
        return totalName;
    }

    public void setTotalName(String totalName) {
        this.totalName = totalName;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

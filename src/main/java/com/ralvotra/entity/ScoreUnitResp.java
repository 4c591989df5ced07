/*
 * Serializable figure of three texts with plain getters and setters. Value and unit are kept
 * apart, so a caller that shows them together joins them itself, and any of the three may be null.
 */
package com.ralvotra.entity;

import java.io.Serializable;

/**
 * A named KPI figure with its unit, e.g. {"name":"完成值","value":"95","unit":"%"}.
 */
public class ScoreUnitResp implements Serializable {
    private String name;
    private String value;
    private String unit;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}

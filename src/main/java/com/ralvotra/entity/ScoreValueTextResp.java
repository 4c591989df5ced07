/*
 * Serializable score with plain getters and setters. Value and valueText are both strings, so a
 * caller comparing value with cut-offs must parse it first, while valueText is only shown; all
 * three fields start null.
 */
package com.ralvotra.entity;

import java.io.Serializable;

/**
 * A KPI score: value is the number the rows compare with the detail's cut-offs, valueText the
 * text shown for it, name its caption.
 */
public class ScoreValueTextResp implements Serializable {
    private String name;
    private String value;
    private String valueText;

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

    public String getValueText() {
        return valueText;
    }

    public void setValueText(String valueText) {
        this.valueText = valueText;
    }
}

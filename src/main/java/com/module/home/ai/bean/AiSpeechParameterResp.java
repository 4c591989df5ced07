/*
 * Holds one labelled figure as three plain strings with getters and setters; fields stay null
 * until set, and nothing here parses, formats or checks them.
 */
package com.module.home.ai.bean;

import java.io.Serializable;

/**
 * One figure of a speech answer item: its label, its value and the unit shown after the value.
 */
public class AiSpeechParameterResp implements Serializable {

    private String text;
    /**
     * Kept as text; joining it with unit is left to the caller.
     */
    private String value;
    private String unit;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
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

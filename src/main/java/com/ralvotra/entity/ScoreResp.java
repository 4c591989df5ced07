/*
 * Serializable label and value pair with plain getters and setters; the value is stored as the
 * text received, and both fields start null.
 */
package com.ralvotra.entity;

import java.io.Serializable;

/**
 * One named KPI figure: a label (name) and its value as text, e.g. {"name":"权重","value":"20"}.
 */
public class ScoreResp implements Serializable {
    private String name;
    private String value;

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
}

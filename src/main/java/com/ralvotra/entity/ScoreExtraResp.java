/*
 * Serializable pair of texts with plain getters and setters; both fields stay null until set, and
 * value is kept as text, never parsed here.
 */
package com.ralvotra.entity;

import java.io.Serializable;

/**
 * The aggregate text shown under a KPI row's scale.
 */
public class ScoreExtraResp implements Serializable {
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

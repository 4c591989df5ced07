/*
 * Serializable pair of a caption and a list of texts, such as the levels of a title path; the
 * getter returns the held list itself, and it is null until set.
 */
package com.ralvotra.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A named list of texts, e.g. a KPI title path {"name":"考核目标","value":["服务指标","收费率"]}.
 */
public class ScoreListResp implements Serializable {
    private String name;
    private List<String> value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getValue() {
        return value;
    }

    public void setValue(List<String> value) {
        this.value = value;
    }
}

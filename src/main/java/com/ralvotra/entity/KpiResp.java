/*
 * Serializable data holder for the answer of the kpi details request, with plain getters and
 * setters. Neither list is given a default, so each stays null until set and is returned as held.
 */
package com.ralvotra.entity;

import java.io.Serializable;
import java.util.List;

/**
 * KPI details of one indicator type: the list of types (the screen's tabs) and the score rows of
 * the requested type.
 */
public class KpiResp implements Serializable {
    private List<String> types;
    private List<KpiScoresResp> scores;

    public List<String> getTypes() {
        return types;
    }

    public void setTypes(List<String> types) {
        this.types = types;
    }

    public List<KpiScoresResp> getScores() {
        return scores;
    }

    public void setScores(List<KpiScoresResp> scores) {
        this.scores = scores;
    }
}

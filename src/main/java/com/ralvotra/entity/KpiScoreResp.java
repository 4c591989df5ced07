/*
 * Holds a KPI summary: a score, an average, a ranking and a list of ScoreQuarterResp entries, all
 * serializable and unset until their setters run.
 */
package com.ralvotra.entity;

import java.io.Serializable;
import java.util.List;

public class KpiScoreResp  implements Serializable {
    private ScoreResp score;
    private ScoreResp average;
    private ScoreRankingResp ranking;
    /**
     * getQuarter returns the same list that was set, not a copy, so changes made by a caller show
     * in this object; it is null until set.
     */
    private List<ScoreQuarterResp> quarter;

    public ScoreResp getScore() {
        return score;
    }

    public void setScore(ScoreResp score) {
        this.score = score;
    }

    public ScoreResp getAverage() {
        return average;
    }

    public void setAverage(ScoreResp average) {
        this.average = average;
    }

    public ScoreRankingResp getRanking() {
        return ranking;
    }

    public void setRanking(ScoreRankingResp ranking) {
        this.ranking = ranking;
    }

    public List<ScoreQuarterResp> getQuarter() {
        return quarter;
    }

    public void setQuarter(List<ScoreQuarterResp> quarter) {
        this.quarter = quarter;
    }
}

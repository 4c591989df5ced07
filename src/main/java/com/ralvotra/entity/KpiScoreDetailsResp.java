/*
 * Serializable holder for a KPI detail breakdown: eight ScoreResp values, one ScoreUnitResp and a
 * ScoreListResp title, each with a plain getter and setter and nothing computed. Every field
 * starts null and stays null until its setter runs. No serialVersionUID is declared, so Java
 * derives one from the class shape and any field change alters it.
 */
package com.ralvotra.entity;

import java.io.Serializable;

public class KpiScoreDetailsResp  implements Serializable{
    private ScoreResp score;
    private ScoreResp actualScore;
    private ScoreResp frequency;
    /**
     * howl, scream, atleast and threshold share their names and type with KpiScoreLineResp, so the
     * same four values can appear both here and in a KpiScoresResp scoreLine.
     */
    private ScoreResp howl;
    private ScoreResp scream;
    private ScoreResp atleast;
    private ScoreResp threshold;
    /**
     * complete is the only field typed ScoreUnitResp; every other value here except title is a
     * ScoreResp.
     */
    private ScoreUnitResp complete;
    private ScoreResp weight;
    /**
     * title is a ScoreListResp, the same type used for title in KpiScoresResp and KpiChildrenResp.
     */
    private ScoreListResp title;

    public ScoreListResp getTitle() {
        return title;
    }

    public void setTitle(ScoreListResp title) {
        this.title = title;
    }

    public ScoreResp getWeight() {
        return weight;
    }

    public void setWeight(ScoreResp weight) {
        this.weight = weight;
    }

    public ScoreUnitResp getComplete() {
        return complete;
    }

    public void setComplete(ScoreUnitResp complete) {
        this.complete = complete;
    }

    public ScoreResp getThreshold() {
        return threshold;
    }

    public void setThreshold(ScoreResp threshold) {
        this.threshold = threshold;
    }

    public ScoreResp getAtleast() {
        return atleast;
    }

    public void setAtleast(ScoreResp atleast) {
        this.atleast = atleast;
    }

    public ScoreResp getScream() {
        return scream;
    }

    public void setScream(ScoreResp scream) {
        this.scream = scream;
    }

    public ScoreResp getHowl() {
        return howl;
    }

    public void setHowl(ScoreResp howl) {
        this.howl = howl;
    }

    public ScoreResp getFrequency() {
        return frequency;
    }

    public void setFrequency(ScoreResp frequency) {
        this.frequency = frequency;
    }

    public ScoreResp getScore() {
        return score;
    }

    public void setScore(ScoreResp score) {
        this.score = score;
    }

    public ScoreResp getActualScore() {
        return actualScore;
    }

    public void setActualScore(ScoreResp actualScore) {
        this.actualScore = actualScore;
    }

}

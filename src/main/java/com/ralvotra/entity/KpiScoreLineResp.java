/*
 * Holds the four ScoreResp values threshold, atleast, scream and howl as a group, the same four
 * that KpiScoreDetailsResp carries among its fields; each starts null, and no serialVersionUID is
 * declared.
 */
package com.ralvotra.entity;

import java.io.Serializable;

public class KpiScoreLineResp implements Serializable{
    private ScoreResp threshold;
    private ScoreResp atleast;
    private ScoreResp scream;
    private ScoreResp howl;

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
}

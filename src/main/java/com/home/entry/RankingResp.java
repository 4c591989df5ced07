/*
 * Serializable holder of an organization's score, simulated score, country rank and remark. All of
 * them are kept as strings, so the caller must parse any value it uses as a number.
 */
package com.home.entry;

import java.io.Serializable;

public class RankingResp implements Serializable {
    private static final long serialVersionUID = 7078996312425737092L;
    private String score;
    private String organName;
    /**
     * Held as text, so sorting by this field compares characters, and "10" sorts before "9".
     */
    private String rankInCountry;
    private String remark;
    private String simulatedScore;

    /**
     * Static accessor that returns the fixed serialVersionUID constant without needing an
     * instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public String getRankInCountry() {
        return rankInCountry;
    }

    public void setRankInCountry(String rankInCountry) {
        this.rankInCountry = rankInCountry;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSimulatedScore() {
        return simulatedScore;
    }

    public void setSimulatedScore(String simulatedScore) {
        this.simulatedScore = simulatedScore;
    }
}

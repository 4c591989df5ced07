/*
 * One row of the satisfaction ranking: score, organ name, national rank, a remark and a simulated
 * score. All of them are kept as strings exactly as received, so a value like 78.81 must be parsed
 * before any arithmetic.
 */
package com.module.home.ranking.bean;

import java.io.Serializable;

public class RankingResp implements Serializable{
    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible edits to this
     * class; changing the value makes older serialized forms fail with InvalidClassException.
     */
    private static final long serialVersionUID = 7078996312425737092L;
    /**
     * score : 78.81
     * organName : 项目名称
     * rankInCountry : 3
     * remark:区内排名：1
     * simulatedScore : 12.12
     */

    private String score;
    private String organName;
    private String rankInCountry;
    private String remark;
    private String simulatedScore;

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

    /**
     * Static accessor for the class constant; it belongs to no instance's state.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}

/*
 * Carries one project row of the theory receivable ranking: the rank, the project's id and name,
 * the owning organ's name, and four money or rate figures. Every figure is a string, so any
 * comparison or sum needs parsing first.
 */
package com.module.home.ranking.bean;

import java.io.Serializable;

/**
 * 理论应收排名（项目）的一行
 */
public class TheoryProjectListResp implements Serializable {

    /**
     * A primitive int, so a missing rank reads as 0 rather than null.
     */
    private int rank;
    /**
     * Identifies the project, apart from its display name.
     */
    private String projectId;
    private String projectName;
    private String organName;
    private String deviationAmount;//偏差金额
    private String deviationRate;//偏差率
    private String actualReceivableAmount;//实收
    /**
     * Nothing here ties the deviation fields to this amount or to actualReceivableAmount; each is
     * stored as received.
     */
    private String theoreticReceivableAmount;//理论应收

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public String getDeviationAmount() {
        return deviationAmount;
    }

    public void setDeviationAmount(String deviationAmount) {
        this.deviationAmount = deviationAmount;
    }

    public String getDeviationRate() {
        return deviationRate;
    }

    public void setDeviationRate(String deviationRate) {
        this.deviationRate = deviationRate;
    }

    public String getActualReceivableAmount() {
        return actualReceivableAmount;
    }

    public void setActualReceivableAmount(String actualReceivableAmount) {
        this.actualReceivableAmount = actualReceivableAmount;
    }

    public String getTheoreticReceivableAmount() {
        return theoreticReceivableAmount;
    }

    public void setTheoreticReceivableAmount(String theoreticReceivableAmount) {
        this.theoreticReceivableAmount = theoreticReceivableAmount;
    }
}

/*
 * Carries two totals from the home-making ranking, an income sum and a count of entered homes,
 * each paired with a label text sent by the server. Every value is kept as a String, so a caller
 * that needs arithmetic must parse it first, and any field missing from the body stays null.
 */
package com.module.home.ranking.bean;

import java.io.Serializable;

public class HomeMakingDetailInfoResp implements Serializable{


    /**
     * totalIncome : 7183312.31
     * totalIncomeText : 本期合计金额（元）
     * currHome : 553
     * currHomeText : 已录入房子总数（套）
     */

    private String totalIncome;
    private String totalIncomeText;
    /**
     * currHome is a count kept as text, so a value such as 553 must be parsed before it is added
     * or compared.
     */
    private String currHome;
    private String currHomeText;

    public String getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }

    public String getTotalIncomeText() {
        return totalIncomeText;
    }

    public void setTotalIncomeText(String totalIncomeText) {
        this.totalIncomeText = totalIncomeText;
    }

    public String getCurrHome() {
        return currHome;
    }

    public void setCurrHome(String currHome) {
        this.currHome = currHome;
    }

    public String getCurrHomeText() {
        return currHomeText;
    }

    public void setCurrHomeText(String currHomeText) {
        this.currHomeText = currHomeText;
    }
}

/*
 * Serializable holder of four strings that pair totalIncome and currHome each with a matching Text
 * field. No serialVersionUID is declared, so Java computes the default one from the class shape,
 * and changing the fields makes earlier serialized copies unreadable.
 */
package com.home.entry;

import java.io.Serializable;

public class HomeMakingDetailInfoResp implements Serializable {
    private String totalIncome;
    private String totalIncomeText;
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

/*
 * Pairs a TeamManagentResp with an isChouce flag that starts false. With no serialVersionUID
 * declared, Java computes one from the class shape, so changing the fields breaks reading older
 * serialized copies.
 */
package com.ralvotra.entity;

import com.beltara.entity.TeamManagentResp;

import java.io.Serializable;

public class ChoiceGroupTeamResp implements Serializable{
    private TeamManagentResp managentResp;
    private boolean isChouce = false;


    public TeamManagentResp getManagentResp() {
        return managentResp;
    }

    public void setManagentResp(TeamManagentResp managentResp) {
        this.managentResp = managentResp;
    }

    public boolean isChouce() {
        return isChouce;
    }

    public void setChouce(boolean chouce) {
        isChouce = chouce;
    }

}

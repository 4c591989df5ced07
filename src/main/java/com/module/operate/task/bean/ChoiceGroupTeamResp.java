/*
 * Wraps one TeamManagentResp team record with a selection flag that starts false, so a list of
 * teams can track which ones are picked.
 */
package com.module.operate.task.bean;

import com.module.mine.team.bean.TeamManagentResp;

import java.io.Serializable;

public class ChoiceGroupTeamResp implements Serializable {
    /**
     * Null until setManagentResp is called; nothing here checks it.
     */
    private TeamManagentResp managentResp;
    private boolean isChouce = false;//默认设置为false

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

/*
 * Wraps one team member with a selection flag that starts false, so a list of these can track
 * which members the user has picked.
 */
package com.module.operate.task.bean;

import com.module.mine.team.bean.TeamMemberResp;

import java.io.Serializable;

public class ChoiceChildTeamResp implements Serializable {
    private static final long serialVersionUID = 2074635435248290217L;
    private TeamMemberResp memberResp;//成员
    private boolean isChouce = false;//默认设置为false

    public TeamMemberResp getMemberResp() {
        return memberResp;
    }
    public void setMemberResp(TeamMemberResp memberResp) {
        this.memberResp = memberResp;
    }

    /**
     * Bean introspection reads this getter and setChouce as the property chouce.
     */
    public boolean isChouce() {
        return isChouce;
    }

    public void setChouce(boolean chouce) {
        isChouce = chouce;
    }
}

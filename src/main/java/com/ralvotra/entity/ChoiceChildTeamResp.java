/*
 * Pairs a TeamMemberResp with an isChouce flag that starts false, so one member can be carried
 * together with its checked state; the fixed serialVersionUID keeps serialized forms compatible
 * while the fields stay the same.
 */
package com.ralvotra.entity;

import com.beltara.entity.TeamMemberResp;

import java.io.Serializable;

public class ChoiceChildTeamResp implements Serializable {
    private static final long serialVersionUID = 2074635435248290217L;
    private TeamMemberResp memberResp;
    private boolean isChouce = false;

    public TeamMemberResp getMemberResp() {
        return memberResp;
    }

    public void setMemberResp(TeamMemberResp memberResp) {
        this.memberResp = memberResp;
    }

    public boolean isChouce() {
        return isChouce;
    }

    public void setChouce(boolean chouce) {
        isChouce = chouce;
    }

}

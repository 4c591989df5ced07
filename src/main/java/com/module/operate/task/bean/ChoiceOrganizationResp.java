/*
 * Wraps one OrganizationResp with a selection flag that starts false, in the same shape as the
 * team-member wrapper but for organizations.
 */
package com.module.operate.task.bean;

import com.module.mine.team.bean.OrganizationResp;

import java.io.Serializable;

public class ChoiceOrganizationResp implements Serializable {
    private static final long serialVersionUID = 2074635435248290217L;
    /**
     * Holds an organization despite the member-style name; getMemberResp and setMemberResp are its
     * only accessors.
     */
    private OrganizationResp memberResp;
    private boolean isChouce = false;//默认设置为false

    public OrganizationResp getMemberResp() {
        return memberResp;
    }
    public void setMemberResp(OrganizationResp memberResp) {
        this.memberResp = memberResp;
    }

    public boolean isChouce() {
        return isChouce;
    }

    public void setChouce(boolean chouce) {
        isChouce = chouce;
    }
}

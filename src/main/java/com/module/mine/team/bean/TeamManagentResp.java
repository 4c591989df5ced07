/*
 * Holds one project entry in the TeamListResp project list: its member count, name, parent name
 * and the ids and type that identify it. It only stores fields through accessors, and Serializable
 * lets Java serialization write it, for example into a Bundle.
 */
package com.module.mine.team.bean;

import java.io.Serializable;

public class TeamManagentResp implements Serializable {

    /**
     * The member count is a String, as are the ids and organType, so any numeric check needs
     * parsing first.
     */
    private String memberNums;
    private String parentName;
    private String organName;
    private String corpId;
    private String organType;
    /**
     * organId and corpId are kept as plain strings with no format checks.
     */
    private String organId;

    public String getMemberNums() {
        return memberNums;
    }

    public void setMemberNums(String memberNums) {
        this.memberNums = memberNums;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public String getCorpId() {
        return corpId;
    }

    public void setCorpId(String corpId) {
        this.corpId = corpId;
    }

    public String getOrganType() {
        return organType;
    }

    public void setOrganType(String organType) {
        this.organType = organType;
    }

    public String getOrganId() {
        return organId;
    }

    public void setOrganId(String organId) {
        this.organId = organId;
    }
}

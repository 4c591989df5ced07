/*
 * An organisation offered when the user picks where they work in an authorisation application: its
 * id, name, company, type and parent. organType, parentId and parentName have no setters, so on
 * this class only deserialization fills them.
 */
package com.module.mine.area.bean;

import java.io.Serializable;

/**
 * 描述：组织（区域/项目/总部部门），授权申请时选择所在地用
 */
public class SysOrganResp implements Serializable {

    private String organId;
    private String organName;
    /**
     * Not sent by the server: set by the department pickers, so ApplyActivity opens the
     * department job picker for it.
     */
    private boolean fromDepart;

    /**
     * A String here, unlike the int corpId of OrganizingsResp and OragnzingsCompanyResp.
     */
    private String corpId; //公司id
    /**
     * "project" for a project; anything else is a region. Read with parentId / parentName by the
     * resource-picture pickers (ChoicePrejectImageActivity, ChoiceProjectImageSearchActivity).
     */
    private String organType;
    /**
     * The enclosing organisation; it is read together with organType as described above.
     */
    private String parentId;
    private String parentName;

    public String getOrganId() {
        return organId;
    }

    public void setOrganId(String organId) {
        this.organId = organId;
    }

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    /**
     * False unless a picker sets it, since the server never sends it.
     */
    public boolean isFromDepart() {
        return fromDepart;
    }

    public void setFromDepart(boolean fromDepart) {
        this.fromDepart = fromDepart;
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

    public String getParentId() {
        return parentId;
    }

    public String getParentName() {
        return parentName;
    }
}

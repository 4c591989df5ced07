/*
 * A user's place in one organisation: the account, the company, the organisation with its type and
 * parent, the job held, the admin level and the audit state of the membership. Account keeps a
 * list of these, so one user can have several entries across companies and organisations.
 */
package com.module.mine.area.bean;

import java.io.Serializable;

/**
 * 描述：用户所在组织（区域/项目）及审核状态
 */
public class OrganizingsResp implements Serializable {

    /**
     * The account id, name and mobile are repeated in every entry for the same user.
     */
    private String accountId;
    private String accountName;
    private String mobile;
    /**
     * An int, while organType and jobType next to it are Strings.
     */
    private int corpId;
    private String corpName;
    private String organId;
    private String organName;
    /**
     * A String, so compare it as text ("1", "2", "3"). The int organType of ApplyMemberResp uses
     * the same numbers but a different type.
     */
    private String organType;//组织类型，"1" 区域，"2" 项目，"3" 总部/部门
    private String parentId;
    private String parentName;
    private String jobName;
    private String jobType;
    /**
     * Plain int codes; anything other than the three listed values is not described here.
     */
    private int adminType;//0 普通，1 区域，2 总部
    /**
     * An int, unlike the String auditStatus of ApplyMemberResp, and it has -1 as an extra state,
     * so the two status sets cannot be swapped for each other.
     */
    private int aduitStatus;//审核状态：1 通过，0 审核中，2 驳回，-1 申请授权
    /**
     * The reason text that goes with the rejected state 2.
     */
    private String auditRemark;
    private int acceptInvited;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getCorpId() {
        return corpId;
    }

    public void setCorpId(int corpId) {
        this.corpId = corpId;
    }

    public String getCorpName() {
        return corpName;
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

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

    public String getOrganType() {
        return organType;
    }

    public void setOrganType(String organType) {
        this.organType = organType;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getJobType() {
        return jobType;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public int getAdminType() {
        return adminType;
    }

    public void setAdminType(int adminType) {
        this.adminType = adminType;
    }

    public int getAduitStatus() {
        return aduitStatus;
    }

    public void setAduitStatus(int aduitStatus) {
        this.aduitStatus = aduitStatus;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public int getAcceptInvited() {
        return acceptInvited;
    }

    public void setAcceptInvited(int acceptInvited) {
        this.acceptInvited = acceptInvited;
    }
}

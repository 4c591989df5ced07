/*
 * Approval record held as plain fields, each with a getter and setter and no logic, checks or
 * derived values. The fields fall into an applicant side (proposer, proposerRemark, mobile,
 * proposeDate), an audit side (auditBy, auditName, auditDate, auditRemark, auditStatus) and
 * organization and job fields. Every date is kept as a string exactly as set, so no format is
 * checked here. Unset strings read null, organType reads 0 and editFlag false.
 */
package com.module.home.message.bean;

import java.io.Serializable;

/**
 * 审批详情；auditStatus："0" 待审核 "1" 通过 "2" 拒绝
 */
public class MessageApplyResp implements Serializable {

    private String id;
    private String accountId;
    private String userId;
    private String userName;
    /**
     * Sits beside userName and userId; this class does not tie the three together.
     */
    private String proposer;
    private String proposerRemark;
    private String mobile;
    private String proposeDate;
    private String auditBy;
    private String auditName;
    private String auditDate;
    private String auditRemark;
    /**
     * A String, not an int, so test it with equals, e.g. "1".equals(getAuditStatus()), which also
     * gives false rather than failing when the status is null.
     */
    private String auditStatus;
    private String corpId;
    /**
     * organ, organId and organName are three separate strings; nothing keeps them consistent with
     * one another.
     */
    private String organ;
    private String organId;
    private String organName;
    /**
     * The only int here; it reads 0 when the data leaves it out, so 0 cannot tell an absent value
     * from a real type 0.
     */
    private int organType;
    /**
     * parentId and parentName are likewise set independently.
     */
    private String parentId;
    private String parentName;
    private String comm;
    /**
     * jobId, jobName and jobTypeName are independent strings with no lookup between them.
     */
    private String jobId;
    private String jobName;
    private String jobTypeName;
    /**
     * Any check on this flag sees false when the data omits it.
     */
    private boolean editFlag;
    /**
     * A single string beside editFlag; no link between the two is enforced here.
     */
    private String editPrivilegeOrganizing;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getProposer() {
        return proposer;
    }

    public void setProposer(String proposer) {
        this.proposer = proposer;
    }

    public String getProposerRemark() {
        return proposerRemark;
    }

    public void setProposerRemark(String proposerRemark) {
        this.proposerRemark = proposerRemark;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProposeDate() {
        return proposeDate;
    }

    public void setProposeDate(String proposeDate) {
        this.proposeDate = proposeDate;
    }

    public String getAuditBy() {
        return auditBy;
    }

    public void setAuditBy(String auditBy) {
        this.auditBy = auditBy;
    }

    public String getAuditName() {
        return auditName;
    }

    public void setAuditName(String auditName) {
        this.auditName = auditName;
    }

    public String getAuditDate() {
        return auditDate;
    }

    public void setAuditDate(String auditDate) {
        this.auditDate = auditDate;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getCorpId() {
        return corpId;
    }

    public void setCorpId(String corpId) {
        this.corpId = corpId;
    }

    public String getOrgan() {
        return organ;
    }

    public void setOrgan(String organ) {
        this.organ = organ;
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

    public int getOrganType() {
        return organType;
    }

    public void setOrganType(int organType) {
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

    public String getComm() {
        return comm;
    }

    public void setComm(String comm) {
        this.comm = comm;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getJobTypeName() {
        return jobTypeName;
    }

    public void setJobTypeName(String jobTypeName) {
        this.jobTypeName = jobTypeName;
    }

    public boolean isEditFlag() {
        return editFlag;
    }

    public void setEditFlag(boolean editFlag) {
        this.editFlag = editFlag;
    }

    public String getEditPrivilegeOrganizing() {
        return editPrivilegeOrganizing;
    }

    public void setEditPrivilegeOrganizing(String editPrivilegeOrganizing) {
        this.editPrivilegeOrganizing = editPrivilegeOrganizing;
    }
}

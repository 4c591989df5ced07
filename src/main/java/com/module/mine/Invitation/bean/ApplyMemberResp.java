/*
 * A member application as the server returns it, covering who applied (account, user number, name,
 * mobile, message and time), the organisation and job applied for, and the audit outcome. Every
 * field is a plain value with accessors and no checks, so callers read status codes and dates
 * exactly as given and must compare or parse them themselves.
 */
package com.module.mine.Invitation.bean;

import java.io.Serializable;

/**
 * 功能：成员申请（申请人、申请的组织/岗位、审核状态）
 */
public class ApplyMemberResp implements Serializable {

    private String id;              //申请id
    private String accountId;       //申请人账号id
    private String userId;          //用户编号
    private String userName;        //用户名
    private String proposer;        //申请人姓名
    private String mobile;          //申请人手机号
    private String proposerRemark;  //申请留言
    /**
     * Kept as text. To compare or sort dates, parse them with the stated pattern, for example
     * using a SimpleDateFormat of "yyyy-MM-dd HH:mm:ss", because plain string order only works
     * while every value keeps that exact layout.
     */
    private String proposeDate;     //申请时间，yyyy-MM-dd HH:mm:ss
    private String corpId;          //公司id
    /**
     * The job applied for, with the same three job fields that JobResp carries.
     */
    private String jobId;
    private String jobName;
    private String jobTypeName;
    /**
     * The organisation that the job belongs to. organType below tells whether it is a region, a
     * project or a headquarters department.
     */
    private String organId;
    private String organName;
    /**
     * An int here, while OrganizingsResp keeps its organ type as a String, so values from the two
     * types cannot be compared without a conversion.
     */
    private int organType;          //组织类型：1 区域，2 项目，3 总部部门
    /**
     * The region and project names are fields separate from organName and parentName.
     */
    private String organ;           //区域名
    private String comm;            //项目名
    private String parentId;        //上级组织id
    private String parentName;      //上级组织名
    /**
     * A String, not an int. Compare it with "0", "1" or "2" as text; a numeric comparison or a
     * switch on ints will not compile against it.
     */
    private String auditStatus;     //审核状态：0 待审核，1 通过，2 拒绝
    private String auditBy;         //审核人id
    private String auditName;       //审核人
    /**
     * Same text layout as proposeDate, so the same parsing applies.
     */
    private String auditDate;       //审核时间，yyyy-MM-dd HH:mm:ss
    /**
     * Goes with auditStatus "2" (rejected).
     */
    private String auditRemark;     //拒绝理由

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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProposerRemark() {
        return proposerRemark;
    }

    public void setProposerRemark(String proposerRemark) {
        this.proposerRemark = proposerRemark;
    }

    public String getProposeDate() {
        return proposeDate;
    }

    public void setProposeDate(String proposeDate) {
        this.proposeDate = proposeDate;
    }

    public String getCorpId() {
        return corpId;
    }

    public void setCorpId(String corpId) {
        this.corpId = corpId;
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

    public String getOrgan() {
        return organ;
    }

    public void setOrgan(String organ) {
        this.organ = organ;
    }

    public String getComm() {
        return comm;
    }

    public void setComm(String comm) {
        this.comm = comm;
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

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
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
}

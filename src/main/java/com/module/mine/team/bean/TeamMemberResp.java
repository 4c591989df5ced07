/*
 * Serializable bean for one team member's details: identity, contact, company, organization with
 * its parent, job, and admin level. Each field has a plain getter and setter, with no checks and
 * no derived values. As a result, the int fields read 0 and the String fields read null until they
 * are set.
 */
package com.module.mine.team.bean;

import java.io.Serializable;

/**
 * 团队成员（成员详情）
 */
public class TeamMemberResp implements Serializable {

    private String userId; //用户编号
    /**
     * userId and accountId are held as two separate values, and nothing here links them, so a
     * caller must pick the one its request expects.
     */
    private String accountId;
    private String accountName; //姓名
    private String mobile;
    /**
     * When true, the full mobile value is still held here. Nothing in this bean masks it, so
     * hiding it is up to whatever displays it.
     */
    private boolean blockMobile; //是否隐藏手机号
    private String photo; //头像
    /**
     * A numeric id, unlike the String organization and job ids. It reads 0 when the field is
     * absent.
     */
    private int corpId; //公司id
    private String corpName; //公司名
    private String organId;
    private String organName;
    /**
     * An unset value stays 0, which matches none of the listed kinds.
     */
    private int organType; //1 区域，2 项目，3 总部部门
    private String parentId; //上级组织id
    private String parentName; //上级组织名
    private String jobId;
    private String jobName;
    private String jobTypeName; //岗位类型
    /**
     * An unset value reads 0, the same as an ordinary member, so a missing value cannot be told
     * apart from a plain member.
     */
    private int adminType; //0 普通，1 区域管理员，2 总部管理员

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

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

    /**
     * Uses the is-prefix getter form that bean tooling expects for a primitive boolean property.
     */
    public boolean isBlockMobile() {
        return blockMobile;
    }

    public void setBlockMobile(boolean blockMobile) {
        this.blockMobile = blockMobile;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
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

    public int getAdminType() {
        return adminType;
    }

    public void setAdminType(int adminType) {
        this.adminType = adminType;
    }
}

/*
 * A flat mutable bean that serves both kinds of node in one class. Read type before trusting
 * either group of fields, because the fields belonging to the other kind may be null. For example,
 * a member node has no count and an organization node has no mobile.
 */
package com.module.mine.team.bean;

import java.io.Serializable;

/**
 * 组织架构的一个节点：type 为 0 时是组织（区域/项目，带人数），为 1 时是成员
 */
public class OrganizationResp implements Serializable {

    /**
     * This is a primitive, so an unset type reads 0 and the node looks like an organization.
     */
    private int type; //0 组织，1 成员
    private String organId;
    private String organName;
    private String parentId; //上级组织id
    /**
     * count is a string, so parse it before adding counts: as strings, "12" + "3" concatenates to
     * "123" instead of summing to 15.
     */
    private String count; //组织人数
    private String accountId; //成员账号id
    private String name; //成员姓名
    private String jobName; //成员岗位
    private String mobile; //成员手机号
    private String photo; //成员头像
    /**
     * This is a primitive, so an unset value reads 0, the 普通 level.
     */
    private int adminType; //0 普通，1 区域，2 总部

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getAdminType() {
        return adminType;
    }

    public void setAdminType(int adminType) {
        this.adminType = adminType;
    }
}

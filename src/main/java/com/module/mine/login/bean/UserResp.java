/*
 * Carries the signed-in user's profile and token as a plain mutable bean with getters and setters
 * and no logic. It has the same account fields as AccountH5Resp, plus photo, showReportFactory and
 * three all* strings, but no organizings list. Every String field is null and every flag is false
 * until it is set.
 */
package com.module.mine.login.bean;

import com.module.mine.area.bean.CoorperationResp;

import java.io.Serializable;
import java.util.List;

/**
 * 登录/用户信息返回数据
 */
public class UserResp implements Serializable {

    /**
     * id and accountId are stored independently, and nothing here keeps them consistent.
     */
    private String id;
    private String accountId;
    private String account;
    private String name;
    private String mobile;
    private String email;
    private String photo;//头像
    /**
     * The token travels inside the same serializable object as the profile fields.
     */
    private String token;
    /**
     * The flags are primitives, so data that leaves them out reads false.
     */
    private boolean gender;
    private boolean enabled;
    private boolean deleted;
    /**
     * createdAt is a raw string with no parsing or format check.
     */
    private String createdAt;
    private String wechatOpenId;
    private String wechatUnionId;
    /**
     * Position is the only thing marking the current company, so reordering or replacing the list
     * changes which company counts as current. The setter keeps the caller's list instance rather
     * than a copy.
     */
    private List<CoorperationResp> cooperation;//所属公司，第一个为当前公司
    /**
     * Because this is a string, test it with "1".equals(...) rather than parsing it. That form
     * also handles null, which is what an unset field holds.
     */
    private String showReportFactory;//"1" 显示报告工厂
    /**
     * allRoles, allOrgans and allProjects are each a single string, not a list. Any splitting into
     * items happens outside this class.
     */
    private String allRoles;
    private String allOrgans;
    private String allProjects;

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

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isGender() {
        return gender;
    }

    public void setGender(boolean gender) {
        this.gender = gender;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getWechatOpenId() {
        return wechatOpenId;
    }

    public void setWechatOpenId(String wechatOpenId) {
        this.wechatOpenId = wechatOpenId;
    }

    public String getWechatUnionId() {
        return wechatUnionId;
    }

    public void setWechatUnionId(String wechatUnionId) {
        this.wechatUnionId = wechatUnionId;
    }

    public List<CoorperationResp> getCooperation() {
        return cooperation;
    }

    public void setCooperation(List<CoorperationResp> cooperation) {
        this.cooperation = cooperation;
    }

    public String getShowReportFactory() {
        return showReportFactory;
    }

    public void setShowReportFactory(String showReportFactory) {
        this.showReportFactory = showReportFactory;
    }

    public String getAllRoles() {
        return allRoles;
    }

    public void setAllRoles(String allRoles) {
        this.allRoles = allRoles;
    }

    public String getAllOrgans() {
        return allOrgans;
    }

    public void setAllOrgans(String allOrgans) {
        this.allOrgans = allOrgans;
    }

    public String getAllProjects() {
        return allProjects;
    }

    public void setAllProjects(String allProjects) {
        this.allProjects = allProjects;
    }
}

/*
 * Holds a user's account data as a plain mutable bean: every field has a getter and a setter and
 * there is no logic, so whatever fills it decides every value. Next to UserResp it carries the
 * organizings list but has no photo, showReportFactory or all* strings.
 */
package com.module.mine.login.bean;

import com.module.mine.area.bean.CoorperationResp;
import com.module.mine.area.bean.OrganizingsResp;

import java.io.Serializable;
import java.util.List;

/**
 * 提供给 H5 页面的用户信息（转成 JSON 交给网页）
 */
public class AccountH5Resp implements Serializable {

    /**
     * id and accountId are separate fields. Nothing here ties them together, so whoever fills the
     * bean must set both.
     */
    private String id;
    private String accountId;
    private String account;
    private String name;
    private String mobile;
    private String email;
    /**
     * The token sits in the same object as the profile data, so serializing or copying this bean
     * carries the token along with it.
     */
    private String token;
    /**
     * The three flags are primitives. An unset flag reads false rather than null, so a missing
     * value can't be told apart from false.
     */
    private boolean gender;
    private boolean enabled;
    private boolean deleted;
    /**
     * createdAt is kept as a string; nothing here parses or checks its format.
     */
    private String createdAt;
    private String wechatOpenId;
    private String wechatUnionId;
    /**
     * The setters store the lists as given rather than copying them, so later changes to the
     * caller's list show through the getters. Both lists are null until set. Java serialization of
     * this bean only succeeds if the list objects and their CoorperationResp / OrganizingsResp
     * elements are serializable too.
     */
    private List<CoorperationResp> cooperation;
    private List<OrganizingsResp> organizings;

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

    public List<OrganizingsResp> getOrganizings() {
        return organizings;
    }

    public void setOrganizings(List<OrganizingsResp> organizings) {
        this.organizings = organizings;
    }
}

/*
 * The logged-in account: the user's details plus every organisation membership they hold, one
 * OrganizingsResp each. Both parts are plain references set by the caller, and organizings stays
 * null until it is set.
 */
package com.module.mine.login.bean;

import com.module.mine.area.bean.OrganizingsResp;

import java.io.Serializable;
import java.util.List;

/**
 * 登录账户：用户信息和所在组织，以 JSON 存在 SharePreferenceHelper 中
 */
public class Account implements Serializable {

    private UserResp userResp;
    private List<OrganizingsResp> organizings;

    public UserResp getUserResp() {
        return userResp;
    }

    public void setUserResp(UserResp userResp) {
        this.userResp = userResp;
    }

    public List<OrganizingsResp> getOrganizings() {
        return organizings;
    }

    public void setOrganizings(List<OrganizingsResp> organizings) {
        this.organizings = organizings;
    }
}

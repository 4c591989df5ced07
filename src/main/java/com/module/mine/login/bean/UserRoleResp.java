/*
 * Serializable bean of six string role fields, each with a matching getter and setter.
 */
package com.module.mine.login.bean;

import java.io.Serializable;

public class UserRoleResp implements Serializable {
    /**
     * The fields start with a capital letter, and the setters rely on that: the parameter roleCode
     * differs from the field RoleCode, so the bare assignment writes the field without needing
     * this.
     */
    private String RoleCode;
    private String RoleName;
    private String RoleDescribe;
    private String IsSysRole;
    private String CommID;
    private String SysRoleCode;

    public String getRoleCode() {
        return RoleCode;
    }

    public void setRoleCode(String roleCode) {
        RoleCode = roleCode;
    }

    public String getRoleName() {
        return RoleName;
    }

    public void setRoleName(String roleName) {
        RoleName = roleName;
    }

    public String getRoleDescribe() {
        return RoleDescribe;
    }

    public void setRoleDescribe(String roleDescribe) {
        RoleDescribe = roleDescribe;
    }

    public String getIsSysRole() {
        return IsSysRole;
    }

    public void setIsSysRole(String isSysRole) {
        IsSysRole = isSysRole;
    }

    public String getCommID() {
        return CommID;
    }

    public void setCommID(String commID) {
        CommID = commID;
    }

    public String getSysRoleCode() {
        return SysRoleCode;
    }

    public void setSysRoleCode(String sysRoleCode) {
        SysRoleCode = sysRoleCode;
    }

}

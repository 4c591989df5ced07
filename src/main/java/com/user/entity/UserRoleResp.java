/*
 * Serializable value holding a role's code, name and description plus the IsSysRole, CommID and
 * SysRoleCode values, all as strings. Its getters and setters only read and write the matching
 * field.
 */
package com.user.entity;

import java.io.Serializable;

public class UserRoleResp implements Serializable{

    /**
     * No serialVersionUID is declared, so Java derives one from the class shape, and any change to
     * fields or methods breaks reading of older serialized copies. IsSysRole is held as a String,
     * not a boolean.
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

    public void setRoleCode(String RoleCode) {
        this.RoleCode = RoleCode;
    }

    public String getRoleName() {
        return RoleName;
    }

    public void setRoleName(String RoleName) {
        this.RoleName = RoleName;
    }

    public String getRoleDescribe() {
        return RoleDescribe;
    }

    public void setRoleDescribe(String RoleDescribe) {
        this.RoleDescribe = RoleDescribe;
    }

    public String getIsSysRole() {
        return IsSysRole;
    }

    public void setIsSysRole(String IsSysRole) {
        this.IsSysRole = IsSysRole;
    }

    public String getCommID() {
        return CommID;
    }

    public void setCommID(String CommID) {
        this.CommID = CommID;
    }

    public String getSysRoleCode() {
        return SysRoleCode;
    }

    public void setSysRoleCode(String SysRoleCode) {
        this.SysRoleCode = SysRoleCode;
    }
}

/*
 * Serializable holder for two strings, admin and psw, with plain getters and setters.
 */
package com.module.mine.login.bean;

import java.io.Serializable;

public class RememberEntity implements Serializable{
    /**
     * A fixed serialVersionUID keeps instances serialized earlier readable after compatible
     * changes to the class.
     */
    private static final long serialVersionUID = 7681383904944878138L;
    private String admin;//用户名
    private String psw;//密码

    public String getAdmin() {
        return admin;
    }

    public void setAdmin(String admin) {
        this.admin = admin;
    }

    public String getPsw() {
        return psw;
    }

    public void setPsw(String psw) {
        this.psw = psw;
    }
}

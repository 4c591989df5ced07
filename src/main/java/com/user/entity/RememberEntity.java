/*
 * Serializable holder for an account name and a password string, exposed through plain getters and
 * setters.
 */
package com.user.entity;

import java.io.Serializable;

public class RememberEntity implements Serializable{

    /**
     * Fixed so that stored instances still deserialize after compatible changes to the class.
     */
    private static final long serialVersionUID = 7681383904944878138L;
    private String admin;
    private String psw;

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

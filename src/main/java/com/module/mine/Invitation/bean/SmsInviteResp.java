/*
 * One person invited by SMS: a name and a phone number, kept as plain strings with no format check
 * here.
 */
package com.module.mine.Invitation.bean;

import java.io.Serializable;

/**
 * 功能：短信邀请的一个被邀请人
 */
public class SmsInviteResp implements Serializable {

    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

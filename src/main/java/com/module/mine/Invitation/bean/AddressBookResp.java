/*
 * Holds one row of an SMS invitation form: a name and a phone number, plus a hint state that the
 * form sets after it checks the number.
 */
package com.module.mine.Invitation.bean;

import java.io.Serializable;

/**
 * 功能：短信邀请里的一行（姓名、手机号），只在本机使用
 */
public class AddressBookResp implements Serializable {

    private String name;
    private String phoneNum;
    /**
     * 提示状态：0 正常，1 号码为空，2 号码有误（决定号码输入框的颜色）
     */
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

/*
 * Holds the applicant count as a String; callers must parse it themselves.
 */
package com.module.mine.Invitation.bean;

/**
 * 功能：申请数量
 */

public class ProposerCountResp {
    String count;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}

/*
 * Serializable bean for one person in a schedule's participant list, with account id, name, mobile
 * and photo held as plain strings.
 */
package com.module.operate.schedule.bean;

import java.io.Serializable;

/**
 * 日程参与人.
 */
public class ScheduleParticipantResp implements Serializable {

    /**
     * The only identity field. Unlike TaskRelevantResp, this class keeps Object's equals, so two
     * instances for the same account are not equal.
     */
    private String accountId;
    private String name;
    private String mobile;
    private String photo;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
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

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}

package com.module.operate.task.bean;

import java.io.Serializable;

/**
 * A person picked for a task or schedule (executor, follower, participant, reminded person).
 * isChoice marks whether the person is ticked on the reminder screens.
 */
public class TaskRelevantResp implements Serializable {
    private static final long serialVersionUID = -8047469213409954736L;

    private String accountId;
    private String name;
    private String mobile;
    private String photo;
    private boolean isChoice = false;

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

    public boolean isChoice() {
        return isChoice;
    }

    public void setChoice(boolean choice) {
        isChoice = choice;
    }
}

/*
 * Holds one login-ranking row. Every field is read-only except remindFlag, which has a setter so a
 * row already shown can be changed in place.
 */
package com.module.mine.ranking.bean;

import java.io.Serializable;

/**
 * One row of the login ranking (also the user's own row): rank and count come as strings.
 * remindFlag 1 means the user can still be reminded today.
 */
public class LoginRankingResp implements Serializable {

    private String accountId;
    private String name;
    private String photo;
    private String organName;
    private String jobName;
    /**
     * rank and count are strings, so compare them as numbers only after parsing.
     */
    private String rank;
    private String count;
    /**
     * This is a primitive int, so a missing value reads 0. setRemindFlag is the only setter in the
     * class: it lets a caller update a displayed row without reloading the page.
     */
    private int remindFlag;
    /**
     * A value missing from the reply reads false.
     */
    private boolean multipleOrganizing;

    public String getAccountId() {
        return accountId;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getOrganName() {
        return organName;
    }

    public String getJobName() {
        return jobName;
    }

    public String getRank() {
        return rank;
    }

    public String getCount() {
        return count;
    }

    public int getRemindFlag() {
        return remindFlag;
    }

    public void setRemindFlag(int remindFlag) {
        this.remindFlag = remindFlag;
    }

    public boolean isMultipleOrganizing() {
        return multipleOrganizing;
    }
}

/*
 * Serializable bean for one person on a task. It holds identity, contact and job title, plus a
 * per-person finish state that applies to executors.
 */
package com.module.operate.task.bean;

import java.io.Serializable;

/**
 * A person on a task (executor or follower): who they are, and for executors whether they have
 * finished (status 1 = finished, 0 = not yet) and when.
 */
public class TaskUserResp implements Serializable {
    private static final long serialVersionUID = 1637000593542791839L;

    /**
     * There is no equals override here, unlike TaskRelevantResp, so comparing people means
     * comparing accountId.
     */
    private String accountId;
    private String name;
    private String mobile;
    private String photo;
    private String jobName;
    /**
     * Only meaningful for executors. An absent value reads 0, the same as not finished, so check
     * the person's role before showing it.
     */
    private int status;
    /**
     * Kept as the string sent. Nothing here ties it to status, so a value may be present while
     * status is 0, or absent while status is 1.
     */
    private String finishTime;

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

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }
}

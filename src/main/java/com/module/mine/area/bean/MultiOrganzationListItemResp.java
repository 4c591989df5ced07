/*
 * Serializable holder for one organization entry. It pairs a job with its organization and adds
 * the organization's type and its parent's id and name. Every value is a String, including the
 * ids, and each one is null until its setter runs. These entries make up the organItems list of
 * MultiOrganzationResp.
 */
package com.module.mine.area.bean;

import java.io.Serializable;

public class MultiOrganzationListItemResp implements Serializable{
    /**
     * Set and read only through the plain accessors below; nothing here checks that a job name is
     * present.
     */
    private String jobName;
    private String organName;
    private String jobId;   //  岗位id
    private String organId; //  组织id
    private String organType;   //  组织类型：corp/company/项目ID
    private String parentId;   //  上级ID
    private String parentName;   //  上级名称

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getOrganId() {
        return organId;
    }

    public void setOrganId(String organId) {
        this.organId = organId;
    }

    public String getOrganType() {
        return organType;
    }

    public void setOrganType(String organType) {
        this.organType = organType;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}

/*
 * Holds one entry of a multi-organization list: an organization's id, name and type, its parent's
 * id and name, and a job's id and name, all as strings with plain getters and setters.
 * MultiOrganzationResp keeps a list of these in its organItems field.
 */
package com.beltara.entity;

import java.io.Serializable;

/**
 * @Description: 多组织列表项实体对象
 */

public class MultiOrganzationListItemResp implements Serializable {
    private String parentName;
    private String organName;
    private String jobName;
    private String organId;
    private String parentId;
    private String organType;
    private String jobId;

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

    /**
     * The parameter is named parent, but the value goes into parentId; the class has no other
     * parent field.
     */
    public void setParentId(String parent) {
        this.parentId = parent;
    }
}

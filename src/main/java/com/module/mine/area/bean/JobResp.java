/*
 * A job offered in the authorisation application: its id and name, plus the job type, the company
 * and the organisation that owns it. All are held as strings with plain accessors, and
 * ApplyJobsResp carries a list of these.
 */
package com.module.mine.area.bean;

import java.io.Serializable;

/**
 * 描述：岗位
 */
public class JobResp implements Serializable {

    private String jobId;
    private String jobName;

    private String jobTypeName; //岗位类型
    /**
     * A String here, while OragnzingsCompanyResp and OrganizingsResp hold corpId as an int, so
     * matching a job to a company from those types needs a conversion.
     */
    private String corpId; //公司id
    /**
     * Pairs with organName; SysOrganResp uses the same two field names for an organisation.
     */
    private String organId; //岗位所属组织id
    private String organName; //岗位所属组织名

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getJobTypeName() {
        return jobTypeName;
    }

    public void setJobTypeName(String jobTypeName) {
        this.jobTypeName = jobTypeName;
    }

    public String getCorpId() {
        return corpId;
    }

    public void setCorpId(String corpId) {
        this.corpId = corpId;
    }

    public String getOrganId() {
        return organId;
    }

    public void setOrganId(String organId) {
        this.organId = organId;
    }

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }
}

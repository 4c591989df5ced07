/*
 * Wraps the jobs offered when applying for authorisation. items holds JobResp entries and stays
 * null if the response leaves it out.
 */
package com.module.mine.area.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：岗位列表（授权申请）
 */
public class ApplyJobsResp implements Serializable {

    private List<JobResp> items;

    public List<JobResp> getItems() {
        return items;
    }

    public void setItems(List<JobResp> items) {
        this.items = items;
    }
}

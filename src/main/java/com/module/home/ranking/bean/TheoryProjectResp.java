/*
 * Wraps the project rows of the theory receivable ranking with the time the data was last updated.
 * The list is null until set, and the getter returns the stored list itself.
 */
package com.module.home.ranking.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 理论应收排名（项目）
 */
public class TheoryProjectResp implements Serializable {

    private List<TheoryProjectListResp> result;
    private String updateTime;

    public List<TheoryProjectListResp> getResult() {
        return result;
    }

    public void setResult(List<TheoryProjectListResp> result) {
        this.result = result;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}

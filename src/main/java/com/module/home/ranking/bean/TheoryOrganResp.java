/*
 * Wraps the organ rows of the theory receivable ranking with the time the data was last updated.
 * The list is null until set, and the getter returns the stored list itself.
 */
package com.module.home.ranking.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 理论应收排名（区域）
 */
public class TheoryOrganResp implements Serializable {

    private List<TheoryOrganListResp> result;
    private String updateTime;

    public List<TheoryOrganListResp> getResult() {
        return result;
    }

    public void setResult(List<TheoryOrganListResp> result) {
        this.result = result;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}

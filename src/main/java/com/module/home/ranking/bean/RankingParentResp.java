/*
 * Keeps the whole ranking in one list, so readers of the ranked entries start at index 1 and must
 * allow for a list of size zero or one.
 */
package com.module.home.ranking.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 业主满意度排名：第一项为平均分，其后为各排名
 */
public class RankingParentResp implements Serializable {

    private List<RankingResp> data;

    public List<RankingResp> getData() {
        return data;
    }

    public void setData(List<RankingResp> data) {
        this.data = data;
    }
}

/*
 * Rank-type option for the charge-rate ranking dropdown, holding a numeric rankType code and its
 * display name.
 */
package com.module.home.ranking.bean;

import java.io.Serializable;

/**
 * 收费率排名查询排名类型下拉框
 *
 */

public class ChargeRankTypeResp extends BaseCommonListBean implements Serializable {

    /**
     * rankType : 4
     * rankTypeName : 通通区排名
     */

    private int rankType;
    private String rankTypeName;

    public int getRankType() {
        return rankType;
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    public String getRankTypeName() {
        return rankTypeName;
    }

    public void setRankTypeName(String rankTypeName) {
        this.rankTypeName = rankTypeName;
    }

    /**
     * The dropdown text comes from rankTypeName, so an option without that field returns null
     * here, while rankType still carries the code.
     */
    @Override
    public String getName() {
        return rankTypeName;
    }
}

/*
 * Carries one home ranking tab as a label plus a type code.
 */
package com.module.home.ranking.bean;

import java.io.Serializable;

/**
 * 描述：首页排名页签
 */
public class HomeRankingTabsResp implements Serializable {

    private String name;
    /**
     * An unset type reads as 0, which is itself one of the valid tab types.
     */
    private int type;//排名类型 0-6，决定页签对应的排名页面

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

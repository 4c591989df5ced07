/*
 * Holds one home-making ranking response as plain fields with getters and setters. The average and
 * every ranked entry share the HomeMakingOrganRankResp type, so one row layout can render both.
 * Each list and string stays null until set, and the getters return the stored list itself.
 */
package com.module.home.ranking.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 美居排名：平均值一行、排名列表、说明文字与数据更新时间
 */
public class HomeMakingOrganResp implements Serializable {

    private HomeMakingOrganRankResp objectAvg;//平均值
    private List<HomeMakingOrganRankResp> objectRanking;//排名列表
    private String text;
    /**
     * Kept as the string received; nothing here parses or formats it.
     */
    private String updateTime;

    public HomeMakingOrganRankResp getObjectAvg() {
        return objectAvg;
    }

    public void setObjectAvg(HomeMakingOrganRankResp objectAvg) {
        this.objectAvg = objectAvg;
    }

    public List<HomeMakingOrganRankResp> getObjectRanking() {
        return objectRanking;
    }

    public void setObjectRanking(List<HomeMakingOrganRankResp> objectRanking) {
        this.objectRanking = objectRanking;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}

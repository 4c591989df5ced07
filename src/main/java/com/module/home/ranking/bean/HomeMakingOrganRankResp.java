/*
 * One ranking row held as plain fields with getters and setters; ranking, avgPrice and currObject
 * are strings kept as received, and detailInfo nests a HomeMakingDetailInfoResp.
 */
package com.module.home.ranking.bean;

import java.io.Serializable;

/**
 * 美居排名的一行；ranking 与 currObject 为字符串（"1" 表示当前对象）
 */
public class HomeMakingOrganRankResp implements Serializable {

    /**
     * Being text, "10" sorts before "2" when compared as strings, so parse it before ordering
     * rows.
     */
    private String ranking;
    private String name;
    private String avgPrice;
    /**
     * Test with "1".equals(getCurrObject()), which stays false when the field is null.
     */
    private String currObject;
    private HomeMakingDetailInfoResp detailInfo;

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvgPrice() {
        return avgPrice;
    }

    public void setAvgPrice(String avgPrice) {
        this.avgPrice = avgPrice;
    }

    public String getCurrObject() {
        return currObject;
    }

    public void setCurrObject(String currObject) {
        this.currObject = currObject;
    }

    public HomeMakingDetailInfoResp getDetailInfo() {
        return detailInfo;
    }

    public void setDetailInfo(HomeMakingDetailInfoResp detailInfo) {
        this.detailInfo = detailInfo;
    }
}

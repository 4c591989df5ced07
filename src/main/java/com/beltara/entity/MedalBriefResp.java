/*
 * Holds two string fields, medals and ranking, with plain getters and setters; neither is parsed
 * or checked, so a numeric ranking stays text.
 */
package com.beltara.entity;

import java.io.Serializable;

/**
 * @Description: 勋章简要信息实体
 */

public class MedalBriefResp implements Serializable {
    private String medals;
    private String ranking;

    public String getMedals() {
        return medals;
    }

    public void setMedals(String medals) {
        this.medals = medals;
    }

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }
}

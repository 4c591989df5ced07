/*
 * Holds the medal summary body, with medals and ranking both kept as Strings, so readers must
 * parse any count or rank themselves; being Serializable lets it travel in Intent extras.
 */
package com.module.mine.medal.bean;

import java.io.Serializable;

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

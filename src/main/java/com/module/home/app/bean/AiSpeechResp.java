/*
 * Serializable holder for a keyword, an integer style type and a list of AiSpeechItemResp items,
 * read and written through plain getters and setters.
 */
package com.module.home.app.bean;

import com.module.home.ai.bean.AiSpeechItemResp;

import java.io.Serializable;
import java.util.List;

public class AiSpeechResp implements Serializable {

    private String keyword;
    /**
     * Defaults to 0 until setStyleType is called.
     */
    private int styleType;
    /**
     * Stays null until setItems is called, and getItems returns the stored list itself, so changes
     * made through it show up here.
     */
    private List<AiSpeechItemResp> items;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getStyleType() {
        return styleType;
    }

    public void setStyleType(int styleType) {
        this.styleType = styleType;
    }

    public List<AiSpeechItemResp> getItems() {
        return items;
    }

    public void setItems(List<AiSpeechItemResp> items) {
        this.items = items;
    }



}

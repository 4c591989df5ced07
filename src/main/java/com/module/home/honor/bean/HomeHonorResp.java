/*
 * One ticker entry with a plain getter and setter per field and no logic; type is an int, so an
 * entry missing it reads 0, not -1.
 */
package com.module.home.honor.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页光荣榜滚动条的一条；type 为 -1 时按 extraParameter（JSON）打开网页，否则打开该类型的光荣榜
 */
public class HomeHonorResp implements Serializable {

    private int type;
    private String text;
    /**
     * Kept as received; nothing here checks the positions against the length of text.
     */
    private List<Integer> highLightValueIndex;//高亮的字符位置
    private String highLightValueColor;
    /**
     * Raw JSON text, parsed nowhere in this class.
     */
    private String extraParameter;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<Integer> getHighLightValueIndex() {
        return highLightValueIndex;
    }

    public void setHighLightValueIndex(List<Integer> highLightValueIndex) {
        this.highLightValueIndex = highLightValueIndex;
    }

    public String getHighLightValueColor() {
        return highLightValueColor;
    }

    public void setHighLightValueColor(String highLightValueColor) {
        this.highLightValueColor = highLightValueColor;
    }

    public String getExtraParameter() {
        return extraParameter;
    }

    public void setExtraParameter(String extraParameter) {
        this.extraParameter = extraParameter;
    }
}

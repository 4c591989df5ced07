/*
 * Holds five string fields for viewing one medal, with plain getters and setters and no logic.
 * popBgColor is held apart from color, and neither value is parsed or checked here, so whatever
 * text arrives is returned unchanged to whoever draws the badge.
 */
package com.beltara.entity;

import java.io.Serializable;

/**
 * @Description: 勋章查看对象
 */

public class MedalCheckResp implements Serializable {
    private String name;
    private String popImage;
    private String color;
    private String popBgColor;//徽章图标背景色值
    private String others;

    public String getPopBgColor() {
        return popBgColor;
    }

    public void setPopBgColor(String popBgColor) {
        this.popBgColor = popBgColor;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPopImage() {
        return popImage;
    }

    public void setPopImage(String popImage) {
        this.popImage = popImage;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getOthers() {
        return others;
    }

    public void setOthers(String others) {
        this.others = others;
    }
}

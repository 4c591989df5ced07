/*
 * Holds the popup data from the medal receive check: colours, medal name, popup image and extra
 * fields, all plain Strings. Being Serializable lets it travel in Intent extras.
 */
package com.module.mine.medal.bean;

import java.io.Serializable;

public class MedalCheckResp implements Serializable {
    /**
     * popBgColor : 背景色，#FF0000
     * name : 勋章名称，昆仑勋章
     * popImage : 弹窗勋章图片
     * color : 高亮色
     * others : {id=1, posterImage=, backgroundColor=, grayMedalImage=, textColor=}
     */

    private String popBgColor;
    private String name;
    private String popImage;
    /**
     * The colour text is stored as given; nothing here parses or validates it.
     */
    private String color;
    /**
     * others is kept as a single String; nothing here splits it into the sub-fields listed in the
     * comment above.
     */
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

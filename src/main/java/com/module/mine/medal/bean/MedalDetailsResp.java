/*
 * Holds one medal's detail from medal/list/item: name, image, whether and how it was obtained, a
 * short note and rich-text content. Every field is kept as a String.
 */
package com.module.mine.medal.bean;

import java.io.Serializable;

public class MedalDetailsResp implements Serializable {

    /**
     * name : 徽章名称
     * image : 徽章图片
     * obtained : 是否获得，true/false
     * obtainedBrief : 获得简短信息
     * content : 富文本，获得勋章描述
     */

    private String name;
    private String image;
    /**
     * obtained is a String, not a boolean, so readers must compare it as text such as "true".
     */
    private String obtained;
    private String obtainedBrief;
    /**
     * Rich text is stored unparsed; turning it into display text is left to the caller.
     */
    private String content;
    /**
     * Compared as a String; no value other than future is given a meaning here.
     */
    private String obtainedType;//future  表示待开放

    public String getObtainedType() {
        return obtainedType;
    }

    public void setObtainedType(String obtainedType) {
        this.obtainedType = obtainedType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getObtained() {
        return obtained;
    }

    public void setObtained(String obtained) {
        this.obtained = obtained;
    }

    public String getObtainedBrief() {
        return obtainedBrief;
    }

    public void setObtainedBrief(String obtainedBrief) {
        this.obtainedBrief = obtainedBrief;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

/*
 * Holds six string fields that describe one medal's details, with plain getters and setters and no
 * logic of its own. Each value is stored and returned exactly as set, so null stays null and no
 * field is trimmed, converted or checked.
 */
package com.beltara.entity;

import java.io.Serializable;

/**
 * @Description: 勋章详情对象
 */

public class MedalDetailsResp implements Serializable {

    /**
     * obtainedType : 00001
     * name : 上传分享秀
     * image : http://xxx
     * obtained : 是/否
     * obtainedBrief : 达成勋章简述
     * content : 达成勋章Markdown语法详细描述（可为空）
     */

    private String obtainedType;
    private String name;
    private String image;
    /**
     * Held as text rather than a boolean and never converted here, so code that asks whether the
     * medal was earned must compare this string itself.
     */
    private String obtained;
    private String obtainedBrief;
    private String content;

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

/*
 * Row of the document list; every field is read-only except collected, which is the one value a
 * caller can change after parsing.
 */
package com.module.home.app.bean;

import java.io.Serializable;

/**
 * One group document (集团发文) of bip/list/docs.
 */
public class HeadquartersResp implements Serializable {

    private String id;
    private String text; // 标题
    private String href; // 详情地址
    private String catename; // 分类
    private String creator; // 发布者
    private String created; // 发布时间
    private boolean collected; // 是否已收藏

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getHref() {
        return href;
    }

    public String getCatename() {
        return catename;
    }

    public String getCreator() {
        return creator;
    }

    public String getCreated() {
        return created;
    }

    public boolean isCollected() {
        return collected;
    }

    /**
     * Changes only this object's flag; nothing here reports the change anywhere, so a list showing
     * the row must be redrawn to reflect it.
     */
    public void setCollected(boolean collected) {
        this.collected = collected;
    }
}

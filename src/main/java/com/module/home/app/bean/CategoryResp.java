/*
 * Read-only label and id with no setters or constructor, so both strings are filled only by
 * deserialization and may be null.
 */
package com.module.home.app.bean;

import java.io.Serializable;

/**
 * A category of the group documents (bip/category): its label and the id sent as the list filter.
 */
public class CategoryResp implements Serializable {

    private String text; // 分类名称
    private String value; // 分类id

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }
}

/*
 * Both fields are plain strings with no checks. Match a category by itemValue, because itemDesc is
 * only display text.
 */
package com.module.report.bean;

import java.io.Serializable;

/**
 * 指标一级分类: itemValue is sent back as the category filter, itemDesc is the tab title.
 */
public class IndexClassificationItem implements Serializable {

    private String itemValue;
    private String itemDesc;

    public String getItemValue() {
        return itemValue;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }
}

/*
 * Same page shape as MySubscribedIndexBean plus a tag field. data is null if absent and pages is 0
 * until set.
 */
package com.module.report.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of indexes: data, and pages = the number of pages there are.
 * indexType is set locally to the category tab the page was asked for.
 */
public class UnSubscribedIndexBean implements Serializable {

    private List<IndexBean> data;
    private int pages;
    /**
     * Not part of the server reply. It stays null until set, and once set it tells a receiver
     * which tab's page has arrived.
     */
    private String indexType;

    public List<IndexBean> getData() {
        return data;
    }

    public void setData(List<IndexBean> data) {
        this.data = data;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public String getIndexType() {
        return indexType;
    }

    public void setIndexType(String indexType) {
        this.indexType = indexType;
    }
}

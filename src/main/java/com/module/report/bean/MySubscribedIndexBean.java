/*
 * Holds one reply page. The list is kept exactly as parsed and stays null if the reply leaves it
 * out.
 */
package com.module.report.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of indexes: data, and pages = the number of pages there are.
 */
public class MySubscribedIndexBean implements Serializable {

    private List<IndexBean> data;
    /**
     * Total page count, which is 0 when absent. Compare the current page number with it to know
     * whether more pages remain.
     */
    private int pages;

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
}

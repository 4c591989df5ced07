/*
 * Holds one page of recommendations together with the total page count, which a caller compares
 * with its page number to know when to stop loading.
 */
package com.module.home.recommend.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页推荐列表的一页
 */
public class RecommendListResp implements Serializable {

    private List<RecommendResp> data;
    private int pages;//总页数

    public List<RecommendResp> getData() {
        return data;
    }

    public void setData(List<RecommendResp> data) {
        this.data = data;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}

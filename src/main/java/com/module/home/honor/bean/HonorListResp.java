/*
 * One page of honor rows with plain getters and setters; pages reads 0 when absent and data may be
 * null, so both need a check before paging.
 */
package com.module.home.honor.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 光荣榜列表的一页
 */
public class HonorListResp implements Serializable {

    private List<HonorTopRankingResp> data;
    private int pages;//总页数

    public List<HonorTopRankingResp> getData() {
        return data;
    }

    public void setData(List<HonorTopRankingResp> data) {
        this.data = data;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}

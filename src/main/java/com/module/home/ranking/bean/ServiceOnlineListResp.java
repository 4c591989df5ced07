/*
 * Holds one page of service online ranking rows with paging totals, so a caller can keep loading
 * while its page number is below pages.
 */
package com.module.home.ranking.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 服务线上排名的一页
 */
public class ServiceOnlineListResp implements Serializable {

    private List<ServiceOnlineResp> data;
    private int pages;//总页数
    /**
     * Can differ from data's size, since data holds only this page.
     */
    private int rankCount;//参加排名的数量

    public List<ServiceOnlineResp> getData() {
        return data;
    }

    public void setData(List<ServiceOnlineResp> data) {
        this.data = data;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getRankCount() {
        return rankCount;
    }

    public void setRankCount(int rankCount) {
        this.rankCount = rankCount;
    }
}

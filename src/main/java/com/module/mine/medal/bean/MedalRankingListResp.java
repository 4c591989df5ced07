/*
 * Read-only page wrapper: the ints read 0 when the reply leaves them out, and data reads null.
 */
package com.module.mine.medal.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the medal ranking, the number of pages and how many people hold a medal.
 */
public class MedalRankingListResp implements Serializable {

    /**
     * rankingCount is a total across all pages, independent of how many rows data holds on this
     * page.
     */
    private int rankingCount;
    private int pages;
    private List<MedalRankingResp> data;

    public int getRankingCount() {
        return rankingCount;
    }

    public int getPages() {
        return pages;
    }

    public List<MedalRankingResp> getData() {
        return data;
    }
}

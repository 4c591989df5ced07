/*
 * Read-only page wrapper: pages reads 0 and data reads null when the reply leaves them out.
 */
package com.module.mine.ranking.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the login ranking: its rows and the number of pages.
 */
public class LoginRankingListResp implements Serializable {

    private int pages;
    private List<LoginRankingResp> data;

    public int getPages() {
        return pages;
    }

    public List<LoginRankingResp> getData() {
        return data;
    }
}

/*
 * Read-only page of the document list; pages reads 0 when absent and data may be null, so a caller
 * checks both before paging or listing rows.
 */
package com.module.home.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of group documents (bip/list/docs) with the LRToken cookie the detail pages need.
 */
public class HeadquartListResp implements Serializable {

    private int pages; // 总页数
    private String LRToken;
    private List<HeadquartersResp> data;

    public int getPages() {
        return pages;
    }

    public String getLRToken() {
        return LRToken;
    }

    public List<HeadquartersResp> getData() {
        return data;
    }
}

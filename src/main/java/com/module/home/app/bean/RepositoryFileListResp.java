/*
 * Read-only page of entries with getters only; page and pages read 0 when absent, so comparing
 * page with pages tells whether another page can be asked for.
 */
package com.module.home.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the knowledge-base files (knowledge/getOfficeList, knowledge/search); additional is
 * the folder the list is of.
 */
public class RepositoryFileListResp implements Serializable {

    private int page;
    private int pages; // 总页数
    private String additional; // 当前目录
    private List<RepositoryFileInfo> data;

    public int getPage() {
        return page;
    }

    public int getPages() {
        return pages;
    }

    public String getAdditional() {
        return additional;
    }

    public List<RepositoryFileInfo> getData() {
        return data;
    }
}

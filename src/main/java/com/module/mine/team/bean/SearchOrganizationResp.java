/*
 * Carries one page of a keyword search over organizations and members: the page count and that
 * page's entries, set and read through plain accessors.
 */
package com.module.mine.team.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 按关键字搜索本级及下级组织/成员的一页
 */
public class SearchOrganizationResp implements Serializable {

    private int pages; //总页数
    private List<OrganizationResp> data;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<OrganizationResp> getData() {
        return data;
    }

    public void setData(List<OrganizationResp> data) {
        this.data = data;
    }
}

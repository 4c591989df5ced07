/*
 * Mutable page of team members: pages counts all pages, and items holds this page's rows, null
 * until set.
 */
package com.module.mine.team.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 团队成员的一页
 */
public class MemberResp implements Serializable {

    private int pages; //总页数
    /**
     * The setter stores the caller's list as given, not a copy.
     */
    private List<TeamMemberResp> items;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<TeamMemberResp> getItems() {
        return items;
    }

    public void setItems(List<TeamMemberResp> items) {
        this.items = items;
    }
}

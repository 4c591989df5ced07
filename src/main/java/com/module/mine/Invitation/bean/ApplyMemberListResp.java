/*
 * One page of member applications from the server. data holds only this page's entries, while
 * pages and total describe the whole result, so a caller can tell whether more pages remain.
 */
package com.module.mine.Invitation.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 功能：成员申请（申请记录）的一页
 */
public class ApplyMemberListResp implements Serializable {

    private int pages;    //总页数
    private int total;    //总条数
    /**
     * Null when the response has no such key; callers should check before iterating.
     */
    private List<ApplyMemberResp> data;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ApplyMemberResp> getData() {
        return data;
    }

    public void setData(List<ApplyMemberResp> data) {
        this.data = data;
    }
}

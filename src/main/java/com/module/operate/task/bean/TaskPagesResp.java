/*
 * Serializable bean for one page of the task list plus the total page count, so a caller can stop
 * loading once the page number it requested reaches pages.
 */
package com.module.operate.task.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of tasks (task/list, task/list/select): the tasks and the number of pages there are.
 */
public class TaskPagesResp implements Serializable {
    private static final long serialVersionUID = 5712032947717094466L;

    private int pages;
    private List<TaskHomeResp> data;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<TaskHomeResp> getData() {
        return data;
    }

    public void setData(List<TaskHomeResp> data) {
        this.data = data;
    }
}

/*
 * Holds one group of task executors: a total, a flag for whether a reminder may be sent to them,
 * and their user list. The total is stored separately and is not taken from list.size().
 */
package com.module.operate.task.bean;

import java.io.Serializable;
import java.util.List;

public class TaskExecutorResp implements Serializable {

    private int total;
    private boolean canSendRemind;
    private List<TaskUserResp> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public boolean isCanSendRemind() {
        return canSendRemind;
    }

    public void setCanSendRemind(boolean canSendRemind) {
        this.canSendRemind = canSendRemind;
    }

    public List<TaskUserResp> getList() {
        return list;
    }

    public void setList(List<TaskUserResp> list) {
        this.list = list;
    }
}

/*
 * Message holding the statuses of the task lists to reload.
 */
package com.module.operate.task.event;

import java.util.List;

/**
 * EventBus message asking the task lists named in types to load again; the TYPE_ values are the
 * list's task status (see the task list fragments).
 */
public class EbusRefreshTask {

    /** 未完成 */
    public static final int TYPE_UNFINISH = 0;
    /** 已取消 */
    public static final int TYPE_CANCEL = 2;

    private List<Integer> types;

    /**
     * The list is not copied, so later changes by the sender show through to receivers.
     */
    public EbusRefreshTask(List<Integer> types) {
        this.types = types;
    }

    public List<Integer> getTypes() {
        return types;
    }
}

/*
 * Pairs the picked parent task with the index of the tab it came from, both fixed at construction.
 * A receiver reading getTaskHomeResp must handle null, which stands for no parent task.
 */
package com.module.operate.task.event;

import com.module.operate.task.bean.TaskHomeResp;

/**
 * EventBus message carrying the parent task picked on the parent-task screen (null or not
 * chosen when none) and the tab it was picked on, so the screen opens on that tab next time.
 */
public class EbusfatherTaskChoice {

    private TaskHomeResp taskHomeResp;
    private int tab;

    public EbusfatherTaskChoice(TaskHomeResp taskHomeResp, int tab) {
        this.taskHomeResp = taskHomeResp;
        this.tab = tab;
    }

    public TaskHomeResp getTaskHomeResp() {
        return taskHomeResp;
    }

    public int getTab() {
        return tab;
    }
}

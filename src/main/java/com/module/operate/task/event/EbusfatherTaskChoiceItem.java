/*
 * Carries only the status of the list where the tick happened, fixed at construction. A receiver
 * tells its own list apart from the sender's by comparing statuses.
 */
package com.module.operate.task.event;

/**
 * EventBus message that a parent task was ticked in the list of the given status; the lists of
 * the other statuses drop their own choice.
 */
public class EbusfatherTaskChoiceItem {

    private int status;

    public EbusfatherTaskChoiceItem(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}

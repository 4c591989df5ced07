/*
 * Holds a single flag set in the constructor. There is no setter, so the value received is the
 * value posted.
 */
package com.module.operate.task.event;

/**
 * EventBus message that a label has been saved; isCreate tells whether it was a new label.
 */
public class EbusTaskLabelUpdate {

    private boolean isCreate;

    public EbusTaskLabelUpdate(boolean isCreate) {
        this.isCreate = isCreate;
    }

    public boolean isCreate() {
        return isCreate;
    }
}

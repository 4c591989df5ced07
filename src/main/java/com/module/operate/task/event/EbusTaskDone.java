package com.module.operate.task.event;

/**
 * EventBus message that a task has been marked done, so task lists and open task details load
 * again.
 */
public class EbusTaskDone {
}

/*
 * Bundles the four parts of one reminder choice into a single message so they arrive together. All
 * four are set in the constructor and can only be read through getters.
 */
package com.module.operate.task.event;

import com.module.operate.task.bean.TaskRelevantResp;
import com.module.operate.task.bean.TaskRuleResp;

import java.util.ArrayList;

/**
 * EventBus message carrying the reminder setting chosen on the reminder screen: the followers
 * and executors to remind, the rule, and whether an SMS goes out too.
 */
public class EbusTaskRemind {

    /**
     * The followers chosen for the reminder. The list is stored by reference, not copied, so later
     * changes the poster makes to it show through the getter.
     */
    private ArrayList<TaskRelevantResp> choiceForcepantList;
    /**
     * The executors to remind, also stored by reference exactly as passed in.
     */
    private ArrayList<TaskRelevantResp> participantResps;
    private TaskRuleResp taskRuleResp;
    private boolean isSendSms;

    public EbusTaskRemind(ArrayList<TaskRelevantResp> choiceForcepantList,
                          ArrayList<TaskRelevantResp> participantResps,
                          TaskRuleResp taskRuleResp, boolean isSendSms) {
        this.choiceForcepantList = choiceForcepantList;
        this.participantResps = participantResps;
        this.taskRuleResp = taskRuleResp;
        this.isSendSms = isSendSms;
    }

    public ArrayList<TaskRelevantResp> getChoiceForcepantList() {
        return choiceForcepantList;
    }

    public ArrayList<TaskRelevantResp> getParticipantResps() {
        return participantResps;
    }

    public TaskRuleResp getTaskRuleResp() {
        return taskRuleResp;
    }

    public boolean isSendSms() {
        return isSendSms;
    }
}

/*
 * Serializable bean sent as a task's reminder setting on save. It matches RemindSettingResp except
 * that it has no display name.
 */
package com.module.operate.task.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The reminder setting a task is saved with (remindSetting of task/create and task/update):
 * the rule, whether an SMS goes out too, and the account ids to remind.
 */
public class RemindChoiceResp implements Serializable {
    private static final long serialVersionUID = -1930255104683516012L;

    private String rule;
    /**
     * A primitive boolean, so an unset flag reads false and is never null.
     */
    private boolean sendSms;
    /**
     * Account ids as strings. A null list and an empty list are both kept as given, and nothing
     * here swaps one for the other.
     */
    private List<String> targets;

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public boolean isSendSms() {
        return sendSms;
    }

    public void setSendSms(boolean sendSms) {
        this.sendSms = sendSms;
    }

    public List<String> getTargets() {
        return targets;
    }

    public void setTargets(List<String> targets) {
        this.targets = targets;
    }
}

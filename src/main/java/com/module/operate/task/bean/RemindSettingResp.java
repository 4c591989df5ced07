/*
 * Serializable bean for the reminder setting read back with a task's details. It carries ruleName
 * for display, which the saved form RemindChoiceResp lacks.
 */
package com.module.operate.task.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A task's reminder setting as task/details returns it: the rule and its display name, whether
 * an SMS goes out too, and the account ids reminded.
 */
public class RemindSettingResp implements Serializable {
    private static final long serialVersionUID = 7390722331508836416L;

    /**
     * This is the code. Compare it, not ruleName, when matching against the rules list, whose
     * entries carry the same rule field.
     */
    private String rule;
    private String ruleName;
    /**
     * Defaults to false when the field is absent.
     */
    private boolean sendSms;
    private List<String> targets;

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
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

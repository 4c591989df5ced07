/*
 * Serializable bean for one reminder rule choice, pairing the server's code and name with a local
 * selection flag.
 */
package com.module.operate.task.bean;

import java.io.Serializable;

/**
 * A reminder rule (task/remind/setting/rule): its code ("-1" = no reminder) and display name.
 * isChoice marks the rule picked on the reminder screen and is not part of the server's data.
 */
public class TaskRuleResp implements Serializable {
    private static final long serialVersionUID = 6007403417786496541L;

    /**
     * A string code, so the no-reminder choice is matched by comparing with the text "-1", not
     * with a number.
     */
    private String rule;
    private String ruleName;
    /**
     * Holds false after every fetch until the screen sets it.
     */
    private boolean isChoice = false;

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

    public boolean isChoice() {
        return isChoice;
    }

    public void setChoice(boolean choice) {
        isChoice = choice;
    }
}

/*
 * Serializable bean for one task label together with a local selection flag.
 */
package com.module.operate.task.bean;

import java.io.Serializable;

/**
 * A task label (task/label/list). id is numeric text; isChoice marks the label picked on the
 * label screen and is not part of the server's data.
 */
public class TaskLabelResp implements Serializable {
    private static final long serialVersionUID = -2826335925770316455L;

    /**
     * A numeric value kept as a string, so compare ids with equals, not with ==.
     */
    private String id;
    private String label;
    /**
     * Starts false on every new instance, so a selection made on screen is lost when the list is
     * fetched again.
     */
    private boolean isChoice = false;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isChoice() {
        return isChoice;
    }

    public void setChoice(boolean choice) {
        isChoice = choice;
    }
}

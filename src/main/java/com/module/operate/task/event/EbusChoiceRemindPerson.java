/*
 * Message that carries the two lists from the reminded-people picker to its subscribers. The
 * fields are set once in the constructor and have no setters.
 */
package com.module.operate.task.event;

import com.module.operate.task.bean.TaskRelevantResp;

import java.util.ArrayList;

/**
 * EventBus message from the reminded-people picker: the followers and the executors ticked to be
 * reminded. The lists are passed by reference, not copied.
 */
public class EbusChoiceRemindPerson {

    private ArrayList<TaskRelevantResp> choiceForcepantList;
    private ArrayList<TaskRelevantResp> participantResps;

    /**
     * The same list objects are kept, so edits that either side makes after posting show on the
     * other. Copy the lists if the receiver needs its own.
     */
    public EbusChoiceRemindPerson(ArrayList<TaskRelevantResp> choiceForcepantList,
                                  ArrayList<TaskRelevantResp> participantResps) {
        this.choiceForcepantList = choiceForcepantList;
        this.participantResps = participantResps;
    }

    public ArrayList<TaskRelevantResp> getChoiceForcepantList() {
        return choiceForcepantList;
    }

    public ArrayList<TaskRelevantResp> getParticipantResps() {
        return participantResps;
    }
}

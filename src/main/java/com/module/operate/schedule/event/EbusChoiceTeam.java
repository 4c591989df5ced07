/*
 * Message object pairing a list of TaskRelevantResp entries with a boolean flag. Both are set only
 * in the constructor, and the getter returns the list reference without copying it.
 */
package com.module.operate.schedule.event;

import com.module.operate.task.bean.TaskRelevantResp;

import java.util.ArrayList;

public class EbusChoiceTeam{

    private ArrayList<TaskRelevantResp> participantResps;
    private boolean isChoice;

    public EbusChoiceTeam(ArrayList<TaskRelevantResp> participantResps, boolean isChoice){
        this.participantResps = participantResps;
        this.isChoice = isChoice;
    }

    public ArrayList<TaskRelevantResp> getParticipantResps() {
        return participantResps;
    }

    public boolean isChoice() {
        return isChoice;
    }
}

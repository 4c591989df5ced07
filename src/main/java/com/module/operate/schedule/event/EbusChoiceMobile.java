/*
 * EventBus message holding a list of chosen TaskRelevantResp entries. The constructor stores the
 * list reference as given, and the getter returns that same reference without copying it.
 */
package com.module.operate.schedule.event;

import com.module.operate.task.bean.TaskRelevantResp;

import java.util.ArrayList;

public class EbusChoiceMobile {

    private ArrayList<TaskRelevantResp> participantResps;

    public EbusChoiceMobile(ArrayList<TaskRelevantResp> participantResps){
        this.participantResps = participantResps;
    }

    public ArrayList<TaskRelevantResp> getParticipantResps(){
        return participantResps;
    }

}

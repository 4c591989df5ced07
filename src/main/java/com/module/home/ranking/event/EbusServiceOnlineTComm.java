/*
 * Immutable message with the picked organ code, project id and project name, all fixed by the
 * constructor.
 */
package com.module.home.ranking.event;

/**
 * Bus message with the organ/project picked on the service online project screen; commId is
 * empty when an organ itself was picked.
 */
public class EbusServiceOnlineTComm {
    private String organCode;
    /**
     * Empty when an organ was picked, so a null test alone does not tell the two cases apart.
     */
    private String commId;
    private String commName;

    public EbusServiceOnlineTComm(String organCode, String commId, String commName) {
        this.organCode = organCode;
        this.commId = commId;
        this.commName = commName;
    }

    public String getOrganCode() {
        return organCode;
    }

    public String getCommId() {
        return commId;
    }

    public String getCommName() {
        return commName;
    }
}

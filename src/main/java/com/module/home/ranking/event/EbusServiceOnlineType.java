/*
 * Immutable message carrying the fields of EbusServiceOnlineTComm and EbusServiceOnlineKey
 * together, all fixed by the constructor.
 */
package com.module.home.ranking.event;

/**
 * Bus message with the confirmed project and category of the service online condition screen;
 * it is sent to the H5 page as JSON, so the field names are the page's keys.
 */
public class EbusServiceOnlineType {
    /**
     * Renaming any field changes the JSON key the page receives.
     */
    private String organCode;
    private String commId;
    private String commName;
    private String key;
    private String keyName;

    /**
     * Argument order must match the fields; all five are strings, so a swapped pair still
     * compiles.
     */
    public EbusServiceOnlineType(String organCode, String commId, String commName, String key, String keyName) {
        this.organCode = organCode;
        this.commId = commId;
        this.commName = commName;
        this.key = key;
        this.keyName = keyName;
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

    public String getKey() {
        return key;
    }

    public String getKeyName() {
        return keyName;
    }
}

/*
 * Message object pairing a String organId with an int corpId, the same two values that
 * AreaModel.postOrganizingsChange sends. The constructor sets both, and either can be replaced
 * later.
 */
package com.module.mine.area.event;

public class EbusProjectChange {

    private String organId;
    private int corpId;

    public EbusProjectChange(String organId, int corpId){
        this.organId = organId;
        this.corpId = corpId;
    }

    public String getOrganId() {
        return organId;
    }

    public void setOrganId(String organId) {
        this.organId = organId;
    }

    public int getCorpId() {
        return corpId;
    }

    public void setCorpId(int corpId) {
        this.corpId = corpId;
    }
}

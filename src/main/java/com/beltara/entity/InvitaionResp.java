/*
 * Holds four string fields for one invitation record, with plain getters and setters.
 * InvitationModel.getMyInviter fills a list of these with Gson from the reply's data array and
 * passes it to its listener.
 */
package com.beltara.entity;

import java.io.Serializable;

public class InvitaionResp implements Serializable {

    private String photo;
    private String proposer;
    private String enterDate;
    private String id;

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getProposer() {
        return proposer;
    }

    public void setProposer(String proposer) {
        this.proposer = proposer;
    }

    public String getEnterDate() {
        return enterDate;
    }

    public void setEnterDate(String enterDate) {
        this.enterDate = enterDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

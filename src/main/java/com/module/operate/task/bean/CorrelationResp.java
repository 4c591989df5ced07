/*
 * Serializable bean for one entry of the copy list on a task reply: its id, name and photo.
 */
package com.module.operate.task.bean;

import java.io.Serializable;

/**
 * One person who can be @-mentioned (copied) on a task reply, as task/getCCList returns it.
 * ccId is what the reply sends in ccAccountIds.
 */
public class CorrelationResp implements Serializable {
    /**
     * A fixed serialVersionUID keeps stored or passed instances compatible across builds, as long
     * as the fields stay compatible.
     */
    private static final long serialVersionUID = 4418365126092617301L;

    private String ccId;
    private String name;
    private String photo;

    public String getCcId() {
        return ccId;
    }

    public void setCcId(String ccId) {
        this.ccId = ccId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}

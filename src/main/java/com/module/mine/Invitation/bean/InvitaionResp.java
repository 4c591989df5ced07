/*
 * Carries one entry of the invited-people list that the model fetches and posts on the event bus.
 * Every field stays the raw string the server sends. Implementing Serializable lets entries be
 * placed in an Intent or Bundle.
 */
package com.module.mine.Invitation.bean;

import java.io.Serializable;

/**
 * 功能：我邀请的人
 */

public class InvitaionResp implements Serializable{
    private String photo;//设置人员头像
    private String proposer;// 人员昵称
    private String enterDate;//加入时间
    private String id;// 人员id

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

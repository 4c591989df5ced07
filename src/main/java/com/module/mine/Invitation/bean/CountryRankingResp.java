/*
 * One row of the national invitation ranking: rank, name, photo, region and project names, and
 * invitation count. Rank and count arrive as Strings, so sorting them or doing arithmetic needs
 * parsing first; sorted as text, "10" comes before "2".
 */
package com.module.mine.Invitation.bean;

import java.io.Serializable;

/**
 * 功能：全国邀请排名的一行
 */
public class CountryRankingResp implements Serializable {

    private String ranking;   //名次，"1" 起
    private String name;
    /**
     * The photo value as sent by the server; nothing here checks it.
     */
    private String photo;
    private String organ;     //区域名
    private String comm;      //项目名
    /**
     * Parse it before adding counts or comparing them.
     */
    private String count;     //邀请人数

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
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

    public String getOrgan() {
        return organ;
    }

    public void setOrgan(String organ) {
        this.organ = organ;
    }

    public String getComm() {
        return comm;
    }

    public void setComm(String comm) {
        this.comm = comm;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}

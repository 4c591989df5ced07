/*
 * Read-only bean with getters only, holding a person's name, photo, organ and job together with
 * their medals. Each field is null until it is filled.
 */
package com.module.mine.medal.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One person's medals: who they are and the medals they hold.
 */
public class MedalRankingDetailsResp implements Serializable {

    private String name;
    private String photo;
    private String organ;
    private String job;
    /**
     * Each element is a MedalChildrenResp. The list can be null, so check it before iterating.
     */
    private List<MedalChildrenResp> medalsList;

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getOrgan() {
        return organ;
    }

    public String getJob() {
        return job;
    }

    public List<MedalChildrenResp> getMedalsList() {
        return medalsList;
    }
}

/*
 * Read-only bean that groups MedalChildrenResp items under one type. childrens is null until
 * filled, so check it before iterating.
 */
package com.module.mine.medal.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One group of the medal wall: the group's type (its title) and the medals in it.
 */
public class MedalResp implements Serializable {

    private String type;
    private List<MedalChildrenResp> childrens;

    public String getType() {
        return type;
    }

    public List<MedalChildrenResp> getChildrens() {
        return childrens;
    }
}

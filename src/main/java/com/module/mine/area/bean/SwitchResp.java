/*
 * Serializable wrapper around a single list of OragnzingsProjectResp items, which stays null until
 * set.
 */
package com.module.mine.area.bean;

import java.io.Serializable;
import java.util.List;

public class SwitchResp implements Serializable {

    private List<OragnzingsProjectResp> list;

    public List<OragnzingsProjectResp> getList() {
        return list;
    }

    public void setList(List<OragnzingsProjectResp> list) {
        this.list = list;
    }
}

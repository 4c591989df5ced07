/*
 * Has the same shape as MultiOrganzationResp, but its organItems holds OragnzingsResp elements.
 * The list reference is stored and returned as is, and stays null until setOrganItems runs.
 */
package com.beltara.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 组织列表类
 */

public class OragnzingsListResp implements Serializable {

    private List<OragnzingsResp> organItems;
    private String parentOrgan;

    public List<OragnzingsResp> getOrganItems() {
        return organItems;
    }

    public void setOrganItems(List<OragnzingsResp> organItems) {
        this.organItems = organItems;
    }

    public String getParentOrgan() {
        return parentOrgan;
    }

    public void setParentOrgan(String parentOrgan) {
        this.parentOrgan = parentOrgan;
    }
}

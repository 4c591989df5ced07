/*
 * Serializable wrapper pairing a list of MultiOrganzationListItemResp entries with a parentOrgan
 * string. Both fields stay null until set, so callers should check organItems before iterating.
 */
package com.module.mine.area.bean;

import java.io.Serializable;
import java.util.List;

public class MultiOrganzationResp implements Serializable{
    private List<MultiOrganzationListItemResp> organItems;
    private String parentOrgan;

    public List<MultiOrganzationListItemResp> getOrganItems() {
        return organItems;
    }

    public void setOrganItems(List<MultiOrganzationListItemResp> organItems) {
        this.organItems = organItems;
    }

    public String getParentOrgan() {
        return parentOrgan;
    }

    public void setParentOrgan(String parentOrgan) {
        this.parentOrgan = parentOrgan;
    }
}

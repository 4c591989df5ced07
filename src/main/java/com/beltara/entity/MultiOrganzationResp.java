/*
 * Pairs a list of MultiOrganzationListItemResp entries with a parentOrgan string. The setter keeps
 * the caller's list reference rather than a copy, so later edits to that list show through
 * getOrganItems, which returns null until the list is set.
 */
package com.beltara.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 多组织对象实体数据
 */

public class MultiOrganzationResp implements Serializable {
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

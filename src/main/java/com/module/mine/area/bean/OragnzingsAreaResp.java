/*
 * One group in the list that AreaApi.getOrganizingsList returns. It holds OragnzingsProjectResp
 * items together with a parentOrgan string, and both fields are null until the response fills
 * them.
 */
package com.module.mine.area.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：区域数据
 */
public class OragnzingsAreaResp implements Serializable {

    private List<OragnzingsProjectResp> organItems;
    private String parentOrgan;

    public List<OragnzingsProjectResp> getOrganItems() {
        return organItems;
    }

    public void setOrganItems(List<OragnzingsProjectResp> organItems) {
        this.organItems = organItems;
    }

    public String getParentOrgan() {
        return parentOrgan;
    }

    public void setParentOrgan(String parentOrgan) {
        this.parentOrgan = parentOrgan;
    }
}

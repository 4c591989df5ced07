/*
 * A company together with the regions under it, used as a search result group of type 2. corpId
 * and corpName head the group, and organList holds its regions.
 */
package com.module.mine.area.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：公司及其下的区域（切换区域/项目，type 2 的搜索结果）
 */
public class OragnzingsCompanyResp implements Serializable {

    /**
     * An int here, unlike the String corpId of CoorperationResp and JobResp.
     */
    private int corpId;
    private String corpName;
    /**
     * Null when the response leaves it out; check before iterating.
     */
    private List<OragnzingsAreaResp> organList;

    public int getCorpId() {
        return corpId;
    }

    public void setCorpId(int corpId) {
        this.corpId = corpId;
    }

    public String getCorpName() {
        return corpName;
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public List<OragnzingsAreaResp> getOrganList() {
        return organList;
    }

    public void setOrganList(List<OragnzingsAreaResp> organList) {
        this.organList = organList;
    }
}

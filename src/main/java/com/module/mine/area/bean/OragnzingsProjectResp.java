/*
 * One row of the switch region/project list. Project rows come from the server with an id, a name,
 * a company and a flag for the current one, and viewType picks the layout each row uses.
 */
package com.module.mine.area.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 描述：切换区域/项目列表的一行。viewType 0 为项目（可切换），1 为区域标题，2 为公司标题
 * （后两者由 OragnzingsListDataHelper 生成，不来自服务端）。
 */
public class OragnzingsProjectResp implements Serializable {

    private String organId;
    private String organName;
    /**
     * An int, matching OragnzingsCompanyResp, so a project row can be tied to its company group by
     * comparing the two ints.
     */
    private int corpId;
    /**
     * "default" is a Java keyword, so the field has another name and maps to the JSON key here.
     */
    @SerializedName("default")
    private boolean isDefault;//是否为当前所在的区域/项目
    /**
     * Stays 0 when the server omits it, so rows read from a response fall into the project case
     * unless something sets another value.
     */
    private int viewType;

    public String getOrganId() {
        return organId;
    }

    public void setOrganId(String organId) {
        this.organId = organId;
    }

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public int getCorpId() {
        return corpId;
    }

    public void setCorpId(int corpId) {
        this.corpId = corpId;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}

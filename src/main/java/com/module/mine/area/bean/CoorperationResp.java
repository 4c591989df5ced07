/*
 * One company the user belongs to, with its id, its name and a flag that marks the currently
 * chosen company.
 */
package com.module.mine.area.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 描述：公司（用户所属公司）
 */
public class CoorperationResp implements Serializable {

    /**
     * A String here, while OragnzingsCompanyResp and OrganizingsResp hold corpId as an int.
     */
    private String corpId;
    private String corpName;
    /**
     * "default" is a Java keyword, so the field has another name and maps to the JSON key here.
     */
    @SerializedName("default")
    private boolean isDefault;//是否为当前选中的公司

    public String getCorpId() {
        return corpId;
    }

    public void setCorpId(String corpId) {
        this.corpId = corpId;
    }

    public String getCorpName() {
        return corpName;
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public boolean isDefault() {
        return isDefault;
    }

    /**
     * Writes the same field that deserialization fills from "default", so a local change is kept
     * if the object is serialized again with the same mapping.
     */
    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}

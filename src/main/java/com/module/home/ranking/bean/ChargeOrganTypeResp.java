/*
 * Drop-down option pairing an int type with its label; the base class's getName is overridden so
 * the label comes from organTypeName.
 */
package com.module.home.ranking.bean;

import java.io.Serializable;

/**
 * 收费率排名查询区域类型下拉框
 */
public class ChargeOrganTypeResp extends BaseCommonListBean implements Serializable {

    private int organType;
    private String organTypeName;

    public int getOrganType() {
        return organType;
    }

    public void setOrganType(int organType) {
        this.organType = organType;
    }

    public String getOrganTypeName() {
        return organTypeName;
    }

    public void setOrganTypeName(String organTypeName) {
        this.organTypeName = organTypeName;
    }

    /**
     * Drop-down lists read the label through getName, so this returns the organ type name.
     */
    @Override
    public String getName() {
        // Returns null when organTypeName is unset, and setOrganTypeName changes the label read
        // here too.
        return organTypeName;
    }
}

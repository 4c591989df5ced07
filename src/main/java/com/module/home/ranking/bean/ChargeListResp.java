/*
 * Wraps one list of ranking rows with a getter and setter; the list may be null and is stored
 * without copying.
 */
package com.module.home.ranking.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 收费率排名列表（按账期）
 */
public class ChargeListResp implements Serializable {

    private List<ChargeRateResp> data;

    public List<ChargeRateResp> getData() {
        return data;
    }

    public void setData(List<ChargeRateResp> data) {
        this.data = data;
    }
}

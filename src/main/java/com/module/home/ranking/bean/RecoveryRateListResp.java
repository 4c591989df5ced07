/*
 * One response of getRecoveryRate: a count kept as a String and dataArray, a list of
 * RecoveryRateResp rows. Either field is null when the body leaves it out, so callers must check
 * both before use.
 */
package com.module.home.ranking.bean;

import java.io.Serializable;
import java.util.List;

public class RecoveryRateListResp implements Serializable {

    /**
     * count : 21
     * dataArray : [{"rank":1,"rate":"55.38","organCode":"110000","organName":"...","incomeRateSum":"6161342.13","recoveryIncomeRate":"3411815.56"}]
     */

    private String count;
    private List<RecoveryRateResp> dataArray;

    public List<RecoveryRateResp> getDataArray() {
        return dataArray;
    }

    public void setDataArray(List<RecoveryRateResp> dataArray) {
        this.dataArray = dataArray;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}

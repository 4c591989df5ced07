/*
 * Serializable list of RecoveryRateResp entries, the row type RankingAdapter binds, plus a count
 * kept as a string.
 */
package com.home.entry;

import java.io.Serializable;
import java.util.List;

public class RecoveryRateListResp implements Serializable {
    private List<RecoveryRateResp>dataArray;
    private String count;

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

/*
 * One row of the online-service ranking: organ code, commId, name, counts and rate. Each row also
 * carries the three column titles for total, accepted count and acceptance rate.
 */
package com.module.home.ranking.bean;

import java.io.Serializable;

public class ServiceOnlineResp implements Serializable{

    /**
     * organCode : 510000
     * commId : 10021
     * name : 项目名称
     * count : 6210
     * rank : 1
     */

    private String organCode;
    private String commId;
    private String name;
    private String count;
    /**
     * rank is the only int field, so a row without a rank reads as 0 instead of null.
     */
    private int rank;//排名

    /**
     * The column titles come with every row instead of with the list, so a header can be read from
     * any single row, for example the first.
     */
    private String sumTotalName;//服务总量title
    private String sumCountName;//接单量title
    private String sumRateName;//接单率title

    /**
     * rate is text, so it must be parsed before rows are compared or sorted by it.
     */
    private String rate;//接单率

    public String getSumTotalName() {
        return sumTotalName;
    }

    public void setSumTotalName(String sumTotalName) {
        this.sumTotalName = sumTotalName;
    }

    public String getSumCountName() {
        return sumCountName;
    }

    public void setSumCountName(String sumCountName) {
        this.sumCountName = sumCountName;
    }

    public String getSumRateName() {
        return sumRateName;
    }

    public void setSumRateName(String sumRateName) {
        this.sumRateName = sumRateName;
    }

    /**
     * totalCount sits apart from count: the sample's 6210 fills count, while totalCount holds the
     * overall total. Both are strings and stay null when absent.
     */
    private String totalCount;//接单总量


    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
    public String getOrganCode() {
        return organCode;
    }

    public void setOrganCode(String organCode) {
        this.organCode = organCode;
    }

    public String getCommId() {
        return commId;
    }

    public void setCommId(String commId) {
        this.commId = commId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }
}

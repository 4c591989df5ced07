/*
 * One honor-list row held as plain fields with getters and setters and no logic or checks. Values
 * such as honorValue and sequential are kept as strings, while rank is an int that reads 0 when
 * unset.
 */
package com.module.home.honor.bean;

import java.io.Serializable;

/**
 * 光荣榜的一行（个人或组织）；sequential 为环比变化，可为负
 */
public class HonorTopRankingResp implements Serializable {

    private int rank;
    private String accountId;
    private String name;
    private String organName;
    private String photo;
    /**
     * Stored as text, so any sorting or arithmetic on it needs parsing first.
     */
    private String honorValue;
    /**
     * A String, so a negative change arrives with its sign as text, e.g. "-3"; test the sign by
     * its first character or after parsing.
     */
    private String sequential;
    private boolean firstMonth;//首月上榜，无环比
    /**
     * Only a flag; no list of organizations is held in this class.
     */
    private boolean multipleOrganizing;//是否有多个组织

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getHonorValue() {
        return honorValue;
    }

    public void setHonorValue(String honorValue) {
        this.honorValue = honorValue;
    }

    public String getSequential() {
        return sequential;
    }

    public void setSequential(String sequential) {
        this.sequential = sequential;
    }

    public boolean isFirstMonth() {
        return firstMonth;
    }

    public void setFirstMonth(boolean firstMonth) {
        this.firstMonth = firstMonth;
    }

    public boolean isMultipleOrganizing() {
        return multipleOrganizing;
    }

    public void setMultipleOrganizing(boolean multipleOrganizing) {
        this.multipleOrganizing = multipleOrganizing;
    }
}

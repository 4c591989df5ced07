/*
 * Read-only bean for one ranking row. It has no setters, so its values only come in through its
 * fields.
 */
package com.module.mine.medal.bean;

import java.io.Serializable;

/**
 * One row of the medal ranking: rank and medal count come as strings.
 */
public class MedalRankingResp implements Serializable {

    private String accountId;
    /**
     * rank and medals are strings. Sorting or comparing them as numbers needs parsing first,
     * because as text "10" sorts before "9".
     */
    private String rank;
    private String name;
    private String photo;
    private String organ;
    private String job;
    private String medals;
    /**
     * This flag is a primitive, so a value missing from the reply reads false.
     */
    private boolean multipleOrganizing;

    public String getAccountId() {
        return accountId;
    }

    public String getRank() {
        return rank;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getOrgan() {
        return organ;
    }

    public String getJob() {
        return job;
    }

    public String getMedals() {
        return medals;
    }

    public boolean isMultipleOrganizing() {
        return multipleOrganizing;
    }
}

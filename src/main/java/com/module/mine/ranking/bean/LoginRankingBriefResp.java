/*
 * Read-only bean with getters only; its String fields are null until filled.
 */
package com.module.mine.ranking.bean;

import java.io.Serializable;

/**
 * The user's login ranking in brief: rank, the share of colleagues passed (rate, in percent),
 * the login count (a string, one box per digit) and whether the user may remind everyone
 * (remindAllPrivilege, 0 = no).
 */
public class LoginRankingBriefResp implements Serializable {

    private String rank;
    /**
     * rate and count are strings. For example, a count of "128" gives three digit boxes, one for
     * each character.
     */
    private String rate;
    private String count;
    /**
     * This is a primitive int, so a reply that leaves it out reads 0, which is the same as no
     * privilege.
     */
    private int remindAllPrivilege;

    public String getRank() {
        return rank;
    }

    public String getRate() {
        return rate;
    }

    public String getCount() {
        return count;
    }

    public int getRemindAllPrivilege() {
        return remindAllPrivilege;
    }
}

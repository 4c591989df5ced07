/*
 * Read-only bean. numbers is a primitive int and reads 0 when absent, while typeId and title read
 * null.
 */
package com.module.mine.ranking.bean;

import java.io.Serializable;

/**
 * A group of users that one-key remind can reach: its title, how many users it holds and the
 * typeId sent back with the remind request.
 */
public class OneKeyRemindResp implements Serializable {

    private String typeId;
    private String title;
    private int numbers;

    public String getTypeId() {
        return typeId;
    }

    public String getTitle() {
        return title;
    }

    public int getNumbers() {
        return numbers;
    }
}

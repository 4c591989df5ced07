/*
 * Pairs a category key with its display value, both kept as plain strings.
 */
package com.module.home.ranking.bean;

import java.io.Serializable;

/**
 * 服务线上排名业务分类
 */
public class ServiceOnlineKeyResp implements Serializable {

    private String key;
    /**
     * The text shown for the key.
     */
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

/*
 * Adapts a key/value option to BaseCommonListBean so it can appear in a shared drop-down list.
 */
package com.module.home.ranking.bean;

import java.io.Serializable;

/**
 * 服务线上排名类型下拉框
 */
public class ServiceRateTypesResp extends BaseCommonListBean implements Serializable {

    /**
     * The option's key, kept apart from the label; getName never returns it.
     */
    private String key;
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

    /**
     * Drop-down lists read the label through getName, so this returns the display value.
     */
    @Override
    public String getName() {
        return value;
    }
}

/*
 * Couples the cancelled index with its tab, so the result can be matched to the tab whose request
 * produced it. Both fields are plain references set through setters.
 */
package com.module.report.bean;

import java.io.Serializable;

/**
 * Result of a cancel-subscribe, built by IndexModel: the index that was cancelled and the
 * category tab (indexType) the request came from.
 */
public class SubscribeIndexBean implements Serializable {

    private IndexBean indexBean;
    private String indexType;

    public IndexBean getIndexBean() {
        return indexBean;
    }

    public void setIndexBean(IndexBean indexBean) {
        this.indexBean = indexBean;
    }

    public String getIndexType() {
        return indexType;
    }

    public void setIndexType(String indexType) {
        this.indexType = indexType;
    }
}

/*
 * A two-level holder for the card's JSON: the card's tip and list, then one entry per recommended
 * index. The parser fills the fields, and nothing checks them.
 */
package com.module.report.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Content of a hot-index subscription card (msgType 9), sent as JSON in msgContent: the tip text
 * and the recommended indexes.
 */
public class SubscriberCardBean implements Serializable {

    private String tipContent;
    /**
     * Null if the reply has no list; the entries keep server order.
     */
    private List<HotIndexsBean> hotIndexs;

    public String getTipContent() {
        return tipContent;
    }

    public void setTipContent(String tipContent) {
        this.tipContent = tipContent;
    }

    public List<HotIndexsBean> getHotIndexs() {
        return hotIndexs;
    }

    public void setHotIndexs(List<HotIndexsBean> hotIndexs) {
        this.hotIndexs = hotIndexs;
    }

    /**
     * One recommended index; subscribe = the user has subscribed to it.
     */
    public static class HotIndexsBean implements Serializable {

        /**
         * Boxed, so a missing id is null rather than 0, and unboxing it then throws
         * NullPointerException.
         */
        private Integer indexId;
        private String indexName;
        private String indexClassification;
        /**
         * A primitive, so an absent value reads as false and the index shows as not subscribed.
         */
        private boolean subscribe;

        public Integer getIndexId() {
            return indexId;
        }

        public void setIndexId(Integer indexId) {
            this.indexId = indexId;
        }

        public String getIndexName() {
            return indexName;
        }

        public void setIndexName(String indexName) {
            this.indexName = indexName;
        }

        public String getIndexClassification() {
            return indexClassification;
        }

        public void setIndexClassification(String indexClassification) {
            this.indexClassification = indexClassification;
        }

        public boolean isSubscribe() {
            return subscribe;
        }

        /**
         * Changes only this in-memory entry; it sends nothing to the server.
         */
        public void setSubscribe(boolean subscribe) {
            this.subscribe = subscribe;
        }
    }
}

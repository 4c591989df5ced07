/*
 * Data holder for one index row, used by both the index lists and the subscriptions list. The JSON
 * parser fills the server fields, while the screens set isTypeHead and isSelected directly as
 * public flags. Each server field has a plain getter and setter with no checks, so any value the
 * server sends is kept as it is.
 */
package com.module.report.bean;

import java.io.Serializable;

/**
 * 指标: one report index. id is the row id (the subscription's row in "my subscriptions"),
 * indexId the index itself; subscribeStatus 1 = subscribed (null or other = not), subscribeId the
 * subscription to cancel. indexStatus "3" = the index is off the shelf. indexType is not sent by
 * the server: the models set it to the category tab the reply belongs to.
 */
public class IndexBean implements Serializable {

    /** Set locally: the row is the first of its classification group (subscriptions list). */
    public boolean isTypeHead;
    /** Set locally: the index is picked in the report filter. */
    public boolean isSelected;

    /**
     * The row id, which is not the index's own id; in my subscriptions it names the subscription
     * row.
     */
    private int id;
    /**
     * The index's own id; use this, not id, when matching the same index across different lists.
     */
    private int indexId;
    private String indexCode;
    private String indexName;
    private String indexDesc;
    private String indexClassification;
    /**
     * Kept as text, so compare it with the string "3"; the number 3 would never match.
     */
    private String indexStatus;
    private String calculateFormula;
    private String onShelfTime;
    private String updateFrequencyName;
    private String sendDay;
    private String sendHour;
    /**
     * Boxed so the server can leave it out, and null counts as not subscribed. Test it with
     * Integer.valueOf(1).equals(getSubscribeStatus()) rather than unboxing, because unboxing
     * throws NullPointerException on null.
     */
    private Integer subscribeStatus;
    /**
     * Boxed, so it can be null when there is no subscription; unboxing it then throws
     * NullPointerException.
     */
    private Integer subscribeId;
    /**
     * Never filled from the server reply; it stays null until a model copies in the category tab.
     */
    private String indexType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIndexId() {
        return indexId;
    }

    public void setIndexId(int indexId) {
        this.indexId = indexId;
    }

    public String getIndexCode() {
        return indexCode;
    }

    public void setIndexCode(String indexCode) {
        this.indexCode = indexCode;
    }

    public String getIndexName() {
        return indexName;
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }

    public String getIndexDesc() {
        return indexDesc;
    }

    public void setIndexDesc(String indexDesc) {
        this.indexDesc = indexDesc;
    }

    public String getIndexClassification() {
        return indexClassification;
    }

    public void setIndexClassification(String indexClassification) {
        this.indexClassification = indexClassification;
    }

    public String getIndexStatus() {
        return indexStatus;
    }

    public void setIndexStatus(String indexStatus) {
        this.indexStatus = indexStatus;
    }

    public String getCalculateFormula() {
        return calculateFormula;
    }

    public void setCalculateFormula(String calculateFormula) {
        this.calculateFormula = calculateFormula;
    }

    public String getOnShelfTime() {
        return onShelfTime;
    }

    public void setOnShelfTime(String onShelfTime) {
        this.onShelfTime = onShelfTime;
    }

    public String getUpdateFrequencyName() {
        return updateFrequencyName;
    }

    public void setUpdateFrequencyName(String updateFrequencyName) {
        this.updateFrequencyName = updateFrequencyName;
    }

    public String getSendDay() {
        return sendDay;
    }

    public void setSendDay(String sendDay) {
        this.sendDay = sendDay;
    }

    public String getSendHour() {
        return sendHour;
    }

    public void setSendHour(String sendHour) {
        this.sendHour = sendHour;
    }

    /**
     * Returns the boxed value, so callers unboxing it to int must check for null first.
     */
    public Integer getSubscribeStatus() {
        return subscribeStatus;
    }

    public void setSubscribeStatus(Integer subscribeStatus) {
        this.subscribeStatus = subscribeStatus;
    }

    public Integer getSubscribeId() {
        return subscribeId;
    }

    public void setSubscribeId(Integer subscribeId) {
        this.subscribeId = subscribeId;
    }

    public String getIndexType() {
        return indexType;
    }

    public void setIndexType(String indexType) {
        this.indexType = indexType;
    }

    @Override
    public String toString() {
        // Debug text with only the identifying and subscription fields; the descriptive fields are
        // left out.
        return "IndexBean{id=" + id + ", indexId=" + indexId + ", indexName='" + indexName + '\''
                + ", subscribeStatus=" + subscribeStatus + ", subscribeId=" + subscribeId + '}';
    }
}

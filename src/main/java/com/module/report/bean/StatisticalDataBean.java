/*
 * Three nested holders mirror the card's JSON: the card holds rows, and each row holds caption and
 * value pairs. The server fills either the organ pair or the project pair of a row. indexName,
 * indexCode and period are copied into the row by the screen, so one row on its own carries what
 * is needed to open its report.
 */
package com.module.report.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Content of an index statistics card (msgType 10), sent as JSON in msgContent: the period it
 * covers (period, and dateInterval as shown) and one row per organ or project.
 */
public class StatisticalDataBean implements Serializable {

    /**
     * The period value in machine form; it is the value that gets copied into each row.
     */
    private String period;
    private String dateInterval;
    /**
     * The rows in server order; null when the card has none.
     */
    private List<DataBean> data;

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getDateInterval() {
        return dateInterval;
    }

    public void setDateInterval(String dateInterval) {
        this.dateInterval = dateInterval;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One row: the organ (organId, organName) or project (projectId, projectName) and its values.
     * indexName, indexCode and period are copied in from the message when the row is shown, for
     * opening its report.
     */
    public static class DataBean implements Serializable {

        /**
         * Filled for organ rows. A project row carries projectId and projectName instead, so a
         * reader must check which pair is filled.
         */
        private String organId;
        private String organName;
        private String projectId;
        private String projectName;
        /**
         * Copied from the card so that the row by itself names the index whose report it opens.
         */
        private String indexName;
        private String indexCode;
        /**
         * A copy of the card's period, which stays null until the copy is made.
         */
        private String period;
        /**
         * Caption and value pairs in display order, stored as given.
         */
        private List<ContentBean> content;

        public String getOrganId() {
            return organId;
        }

        public void setOrganId(String organId) {
            this.organId = organId;
        }

        public String getOrganName() {
            return organName;
        }

        public void setOrganName(String organName) {
            this.organName = organName;
        }

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getIndexName() {
            return indexName;
        }

        public void setIndexName(String indexName) {
            this.indexName = indexName;
        }

        public String getIndexCode() {
            return indexCode;
        }

        public void setIndexCode(String indexCode) {
            this.indexCode = indexCode;
        }

        public String getPeriod() {
            return period;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        /**
         * One value of a row: its caption (text) and value as shown.
         */
        public static class ContentBean implements Serializable {

            private String text;
            /**
             * A string rather than a number, so it is shown without being parsed.
             */
            private String value;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}

/*
 * Both fields stay null until set, so whoever opens the detail page must handle a missing id or
 * title.
 */
package com.module.main.bean;

import java.io.Serializable;

/**
 * What a chart page hands to popToCommDetailViewController: the data id of the detail page to open
 * and its title.
 */
public class CommDetailResp implements Serializable {

    /**
     * Kept as text; nothing here validates it.
     */
    private String dataId;
    private String title;

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

/*
 * Holds the text exactly as the server sends it. isPass is a string, so test it with
 * "1".equals(isPass), which is also false when isPass is null.
 */
package com.module.report.bean;

import java.io.Serializable;

/**
 * Address of an index report page: url is a path under the H5 server; isPass "1" = the report
 * may be opened, anything else = its data is being maintained.
 */
public class ReportIndexDetailUrl implements Serializable {

    private String url;
    private String isPass;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIsPass() {
        return isPass;
    }

    public void setIsPass(String isPass) {
        this.isPass = isPass;
    }
}

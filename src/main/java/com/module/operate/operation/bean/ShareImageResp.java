/*
 * Serializable holder for a single page snapshot string. The image data stays base64 text inside
 * the data URL until a caller decodes it.
 */
package com.module.operate.operation.bean;

import java.io.Serializable;

/**
 * Page snapshot returned by the H5 "snapshot" handler: dataURL is "data:image/png;base64,...".
 */
public class ShareImageResp implements Serializable {

    private String dataURL;

    public String getDataURL() {
        return dataURL;
    }

    public void setDataURL(String dataURL) {
        this.dataURL = dataURL;
    }
}

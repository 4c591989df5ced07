/*
 * Serializable holder for the URL string list returned by PersonApi.actionUpload and carried in
 * ActionUploadEvent.
 */
package com.module.mine.person.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 项目动态照相机上传出入图
 */
public class CommonUrlResp implements Serializable {

    private List<String> URL;

    public List<String> getURL() {
        return URL;
    }

    public void setURL(List<String> URL) {
        this.URL = URL;
    }
}

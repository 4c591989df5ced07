/*
 * Wraps the banner entries in a data list; each nested BannerResp holds only the text content of
 * one notice.
 */
package com.module.home.recommend.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页公告栏
 */
public class BannerListResp implements Serializable {

    private List<BannerResp> data;

    public List<BannerResp> getData() {
        return data;
    }

    public void setData(List<BannerResp> data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created and serialized without an outer BannerListResp.
     */
    public static class BannerResp implements Serializable {

        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}

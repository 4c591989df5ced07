/*
 * Read-only lookup result with getters only; collected reads false and url or LRToken null
 * whenever the data leaves them out.
 */
package com.module.home.app.bean;

import java.io.Serializable;

/**
 * A group document (bip/search by id): the page to open, the LRToken cookie it needs and whether
 * the user has collected it.
 */
public class JpushHeadquartDetailsResp implements Serializable {

    private String url;
    private String LRToken;
    private boolean collected;

    public String getUrl() {
        return url;
    }

    public String getLRToken() {
        return LRToken;
    }

    public boolean isCollected() {
        return collected;
    }
}

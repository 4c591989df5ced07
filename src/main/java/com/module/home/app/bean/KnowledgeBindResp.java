/*
 * Wraps a single Cookie; getCookie returns null when the data has none.
 */
package com.module.home.app.bean;

import java.io.Serializable;

/**
 * Answer of knowledge/bip/bind: the cookie of the bound knowledge-site session.
 */
public class KnowledgeBindResp implements Serializable {

    private Cookie cookie;

    public Cookie getCookie() {
        return cookie;
    }
}

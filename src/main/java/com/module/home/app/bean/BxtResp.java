/*
 * Serializable pair of strings, a token and a front URL, read and written through getters and
 * setters.
 */
package com.module.home.app.bean;

import java.io.Serializable;

public class BxtResp implements Serializable {
    /**
     * bxtFrontUrl : bxt客户端登录地址
     */

    private String bxtToken;
    private String bxtFrontUrl;

    /**
     * Both fields stay null until their setters are called.
     */
    public String getBxtToken() {
        return bxtToken;
    }

    public void setBxtToken(String bxtToken) {
        this.bxtToken = bxtToken;
    }

    public String getBxtFrontUrl() {
        return bxtFrontUrl;
    }

    public void setBxtFrontUrl(String bxtFrontUrl) {
        this.bxtFrontUrl = bxtFrontUrl;
    }
}

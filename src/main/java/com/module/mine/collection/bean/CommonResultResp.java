/*
 * Holds a single result string from an operation response, exactly as sent.
 */
package com.module.mine.collection.bean;

import java.io.Serializable;

/**
 * 描述：通用操作结果
 */
public class CommonResultResp implements Serializable {

    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}

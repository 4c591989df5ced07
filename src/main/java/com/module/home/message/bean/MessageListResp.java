/*
 * One page of messages with plain getters and setters; data may be null, and size reads 0 when
 * absent.
 */
package com.module.home.message.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 消息列表的一页
 */
public class MessageListResp implements Serializable {

    private List<MessageRessp> data;
    private int size;//总页数

    public List<MessageRessp> getData() {
        return data;
    }

    public void setData(List<MessageRessp> data) {
        this.data = data;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}

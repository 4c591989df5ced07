/*
 * Describes one downloadable file by id, name, URL, byte size, type and creation time, all stored
 * as received.
 */
package com.module.home.ranking.bean;

import java.io.Serializable;

/**
 * 理论应收客户详情：一个可下载的文件
 */
public class TheoryReceivableDetailsResp implements Serializable {

    private String id;
    private String name;
    /**
     * The file's address, stored without any check of its form.
     */
    private String url;
    /**
     * A long, so sizes past the int limit of 2,147,483,647 bytes fit; an absent size reads as 0.
     */
    private long size;//字节数
    private String type;
    /**
     * Kept as a string, not parsed into a date.
     */
    private String createdAt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}

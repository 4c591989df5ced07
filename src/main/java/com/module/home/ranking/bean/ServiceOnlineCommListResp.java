/*
 * Carries one selectable entry for the service online ranking as four strings. organType decides
 * whether the entry is an organ or a project under one, and parentId is kept alongside it as
 * received.
 */
package com.module.home.ranking.bean;

import java.io.Serializable;

/**
 * 服务线上排名可选的区域/项目；organType 为 "organ" 时是区域本身，否则是其下项目
 */
public class ServiceOnlineCommListResp implements Serializable {

    private String organId;
    private String organName;
    /**
     * Compared against the exact text "organ"; any other value, null included, marks a project.
     */
    private String organType;
    private String parentId;

    public String getOrganId() {
        return organId;
    }

    public void setOrganId(String organId) {
        this.organId = organId;
    }

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public String getOrganType() {
        return organType;
    }

    public void setOrganType(String organType) {
        this.organType = organType;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}

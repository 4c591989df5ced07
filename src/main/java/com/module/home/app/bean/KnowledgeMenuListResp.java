/*
 * A named group of MenuListResp items with an icon; each field has a plain getter and setter, so
 * menuList may be null or empty and groupId reads 0 when unset.
 */
package com.module.home.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：业务知识菜单分组
 */
public class KnowledgeMenuListResp implements Serializable {

    private int groupId;
    private String name;
    private String icon;
    /**
     * Stored as given, not copied, so changes made through the returned list show in this object
     * too.
     */
    private List<MenuListResp> menuList;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public List<MenuListResp> getMenuList() {
        return menuList;
    }

    public void setMenuList(List<MenuListResp> menuList) {
        this.menuList = menuList;
    }
}

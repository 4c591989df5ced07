/*
 * One knowledge menu entry with a plain getter and setter per field and no logic; its ints read 0
 * and its strings null when unset.
 */
package com.module.home.app.bean;

import java.io.Serializable;

/**
 * 描述：业务知识菜单项
 */
public class MenuListResp implements Serializable {

    private int menuId;
    private String name;
    private String icon;
    private String url;
    /**
     * Stored as raw JSON text; nothing in this class parses it, so the cookie has to be read out
     * by whoever uses the string.
     */
    private String extraParameter;//JSON，含 cookie
    private String androidJumpAddr;
    /**
     * Same int pair as in HomeHeadquartersResp; it reads 0 when absent.
     */
    private int functionType;

    public int getMenuId() {
        return menuId;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getExtraParameter() {
        return extraParameter;
    }

    public void setExtraParameter(String extraParameter) {
        this.extraParameter = extraParameter;
    }

    public String getAndroidJumpAddr() {
        return androidJumpAddr;
    }

    public void setAndroidJumpAddr(String androidJumpAddr) {
        this.androidJumpAddr = androidJumpAddr;
    }

    public int getFunctionType() {
        return functionType;
    }

    public void setFunctionType(int functionType) {
        this.functionType = functionType;
    }
}

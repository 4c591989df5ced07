/*
 * Home menu item with a plain getter and setter per field and no logic; it carries the same
 * androidJumpAddr and functionType pair as MenuListResp.
 */
package com.module.home.app.bean;

import java.io.Serializable;

/**
 * 描述：首页总部菜单项
 */
public class HomeHeadquartersResp implements Serializable {

    private String title;
    private String description;
    private String photo;
    private String androidJumpAddr;
    /**
     * An int, so it reads 0 when never set or absent from the data; no value is given a meaning in
     * this class.
     */
    private int functionType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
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

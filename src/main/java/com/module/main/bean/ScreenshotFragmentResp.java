/*
 * Plain holder of two strings. Unlike the other beans it is not Serializable, so it cannot be
 * passed where a Serializable is required.
 */
package com.module.main.bean;

/**
 * @description 截屏上报用的页面记录：fragment 名称与标题
 */
public class ScreenshotFragmentResp {

    private String fragment;
    private String title;

    public String getFragment() {
        return fragment;
    }

    public void setFragment(String fragment) {
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

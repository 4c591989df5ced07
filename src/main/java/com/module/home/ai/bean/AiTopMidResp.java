/*
 * Plain data holder of one suggested question; each field has a getter and setter and nothing is
 * checked, so icon or text may be null.
 */
package com.module.home.ai.bean;

import java.io.Serializable;

/**
 * One suggested question of the navigator's mid list: its icon address and the text sent when tapped.
 */
public class AiTopMidResp implements Serializable {

    private String icon;
    private String text;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}

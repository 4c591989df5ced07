/*
 * Carries one attention item as plain strings plus a list of character indexes, with getters and
 * setters only; every field is null until set and nothing here validates them. It is Serializable,
 * so it can be passed in an Intent extra or Bundle.
 */
package com.module.home.ai.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One attention item (发文, 日程, 销项, ...): icon, label, value text with highlighted characters, and where a
 * tap leads: clientType "h5" opens h5Url, "native" routes to androidActivity with value.
 */
public class AiTopAttentionContentResp implements Serializable {

    private String icon;
    private String text;
    private String value;
    /**
     * Indexes of the characters of value shown in highLightValueColor; null for none.
     */
    private List<Integer> highLightValueIndex;
    /**
     * A colour string Color.parseColor reads, e.g. "#FF6600".
     */
    private String highLightValueColor;
    /**
     * Chooses how a tap is handled, "h5" or "native"; other values are not interpreted here.
     */
    private String clientType;
    private String h5Url;
    private String androidActivity;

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

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this item.
     */
    public List<Integer> getHighLightValueIndex() {
        return highLightValueIndex;
    }

    /**
     * Stores the caller's list reference as given, without copying.
     */
    public void setHighLightValueIndex(List<Integer> highLightValueIndex) {
        this.highLightValueIndex = highLightValueIndex;
    }

    public String getHighLightValueColor() {
        return highLightValueColor;
    }

    /**
     * Stored unchecked, so a string Color.parseColor rejects fails only where it is parsed.
     */
    public void setHighLightValueColor(String highLightValueColor) {
        this.highLightValueColor = highLightValueColor;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public String getAndroidActivity() {
        return androidActivity;
    }

    public void setAndroidActivity(String androidActivity) {
        this.androidActivity = androidActivity;
    }
}

/*
 * A serializable holder for the push extras with no logic of its own. Every field is a string,
 * including type, so targets are compared as text ("3", not 3). The receiver reads type first,
 * then the fields that type uses.
 */
package com.obsalor.entity;

import java.io.Serializable;

/**
 * The extras of a push message. It travels to MainActivity as the "jpush" intent extra.
 * type picks the target: "1" message, "2" schedule, "3" task, "4" recommendation, "5" address
 * book, "6" headquarters notice, "7" repository, "8" to-do, "9" audit note, "10" refusal,
 * "11" base case, "12" repository file, "13" report factory, "-1" a page given by clientType
 * ("native": androidActivity with extraParameter, else url).
 */
public class JpushResp implements Serializable {

    private String id;
    /**
     * The target as a text code; compare it with equals, e.g. "-1".equals(type) for a page given
     * by clientType.
     */
    private String type;
    private String title;
    private String label;
    private String routeName;
    /** A JSON object as text, read by the receivers into a map. */
    private String extraParameter;
    private String clientType;
    private String url;
    /**
     * A class name as text, used only when clientType is "native".
     */
    private String androidActivity;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public String getExtraParameter() {
        return extraParameter;
    }

    public void setExtraParameter(String extraParameter) {
        this.extraParameter = extraParameter;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAndroidActivity() {
        return androidActivity;
    }

    public void setAndroidActivity(String androidActivity) {
        this.androidActivity = androidActivity;
    }
}

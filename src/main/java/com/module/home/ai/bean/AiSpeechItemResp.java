/*
 * Serializable data holder for one item of an AI answer: an action type, client type, web URL,
 * Android activity name, text content, sub-intent and parameters. Each getter returns the stored
 * field unchanged, and every field stays null until its setter is called.
 */
package com.module.home.ai.bean;

import java.io.Serializable;
import java.util.List;

public class AiSpeechItemResp implements Serializable {
    private String actionType;
    private String clientType;
    private String h5Url;
    private String androidActivity;
    private String content;
    private String subIntent;
    /**
     * Parameters kept as one unparsed string next to the structured list below; nothing in this
     * class keeps the two in step.
     */
    private String extraParameter;
    /**
     * Java serialization of this object also writes this list, so each element must be
     * serializable at run time or writing fails with NotSerializableException.
     */
    private List<AiSpeechParameterResp> parameter;

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSubIntent() {
        return subIntent;
    }

    public void setSubIntent(String subIntent) {
        this.subIntent = subIntent;
    }

    public String getExtraParameter() {
        return extraParameter;
    }

    public void setExtraParameter(String extraParameter) {
        this.extraParameter = extraParameter;
    }

    public List<AiSpeechParameterResp> getParameter() {
        return parameter;
    }

    public void setParameter(List<AiSpeechParameterResp> parameter) {
        this.parameter = parameter;
    }
}

/*
 * Data holder for the navigator greeting's attention block, with a plain getter and setter per
 * field and no logic or checks.
 */
package com.module.home.ai.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The attention block of the navigator greeting: a hint title and its items. Either may be null.
 */
public class AiTopAttentionResp implements Serializable {

    private String title;
    /**
     * Stored exactly as given and not copied; nothing guards against null or empty, so a reader
     * checks before iterating.
     */
    private List<AiTopAttentionContentResp> content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<AiTopAttentionContentResp> getContent() {
        return content;
    }

    public void setContent(List<AiTopAttentionContentResp> content) {
        this.content = content;
    }
}

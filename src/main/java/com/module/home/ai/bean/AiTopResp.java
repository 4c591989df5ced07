/*
 * Serializable holder for the top section: a greeting brief string and an attention object, stored
 * and returned unchanged without validation.
 */
package com.module.home.ai.bean;

import java.io.Serializable;

public class AiTopResp implements Serializable {

    private String helloBrief;
    private AiTopAttentionResp attention;

    public String getHelloBrief() {
        return helloBrief;
    }

    public void setHelloBrief(String helloBrief) {
        this.helloBrief = helloBrief;
    }

    public AiTopAttentionResp getAttention() {
        return attention;
    }

    public void setAttention(AiTopAttentionResp attention) {
        this.attention = attention;
    }
}

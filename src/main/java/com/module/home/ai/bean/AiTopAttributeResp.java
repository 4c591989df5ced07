/*
 * Serializable holder of the navigator response: one top section and a list of mid sections, both
 * null until set, with no checks in the accessors.
 */
package com.module.home.ai.bean;

import java.io.Serializable;
import java.util.List;

public class AiTopAttributeResp implements Serializable {

    private AiTopResp top;
    private List<AiTopMidResp> mid;

    public AiTopResp getTop() {
        return top;
    }

    public void setTop(AiTopResp top) {
        this.top = top;
    }

    public List<AiTopMidResp> getMid() {
        return mid;
    }

    public void setMid(List<AiTopMidResp> mid) {
        this.mid = mid;
    }
}

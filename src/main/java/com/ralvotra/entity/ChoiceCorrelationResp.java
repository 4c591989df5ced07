/*
 * Pairs a CorrelationResp with an isChouce flag that starts false, so one entry can be carried
 * together with its checked state; the fixed serialVersionUID keeps serialized forms compatible
 * while the fields stay the same.
 */
package com.ralvotra.entity;

import java.io.Serializable;

public class ChoiceCorrelationResp implements Serializable{
    private static final long serialVersionUID = -6503195455047784952L;
    private CorrelationResp correlationResps;
    private boolean isChouce = false;

    public CorrelationResp getCorrelationResps() {
        return correlationResps;
    }

    public void setCorrelationResps(CorrelationResp correlationResps) {
        this.correlationResps = correlationResps;
    }

    public boolean isChouce() {
        return isChouce;
    }

    public void setChouce(boolean chouce) {
        isChouce = chouce;
    }

}

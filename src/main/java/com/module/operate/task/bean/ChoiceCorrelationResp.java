/*
 * Wraps a single CorrelationResp with a selection flag that starts false, so a pick list can
 * record which entries the user has chosen.
 */
package com.module.operate.task.bean;

import java.io.Serializable;

public class ChoiceCorrelationResp implements Serializable {
    private static final long serialVersionUID = -6503195455047784952L;

    private CorrelationResp correlationResps;

    /**
     * Stays false until setChouce is called, so a freshly built wrapper always shows as unpicked.
     */
    private boolean isChouce = false;//默认设置为false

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

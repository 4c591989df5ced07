/*
 * A mutable holder that pairs an event name with optional JSON parameters, handed unchanged
 * through StatisticUtil to each back end.
 */
package com.calsario;

import org.json.JSONObject;

public class ZhuGeiIoEventParams {
    public JSONObject getOtherParams() {
        return otherParams;
    }

    public void setOtherParams(JSONObject otherParams) {
        this.otherParams = otherParams;
    }

    private String eventName;
    /**
     * May be null; ZhuGeiIoStatistic then tracks the event with no properties.
     */
    private JSONObject otherParams;

    public ZhuGeiIoEventParams(String name, JSONObject params){
        eventName = name;
        otherParams = params;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }
}

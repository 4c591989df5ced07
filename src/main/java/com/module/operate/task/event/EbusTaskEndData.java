/*
 * Holds the two forms of one picked deadline side by side. Both are set only in the constructor
 * and there are no setters, so no subscriber can change the message that the next one receives.
 */
package com.module.operate.task.event;

/**
 * EventBus message carrying the deadline picked on the deadline screen: choiceData in
 * "year-month-day hour:minute:00" form for the server, choiceWeekData as shown on screen. Both
 * are empty when the deadline was cleared.
 */
public class EbusTaskEndData {

    private String choiceData;
    private String choiceWeekData;

    public EbusTaskEndData(String choiceData, String choiceWeekData) {
        this.choiceData = choiceData;
        this.choiceWeekData = choiceWeekData;
    }

    public String getChoiceData() {
        return choiceData;
    }

    public String getChoiceWeekData() {
        return choiceWeekData;
    }
}

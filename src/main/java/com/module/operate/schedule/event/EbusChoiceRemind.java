/*
 * Message object carrying one chosen text value, which the constructor sets and the getter returns
 * unchanged.
 */
package com.module.operate.schedule.event;

public class EbusChoiceRemind {

    private String choiceContent;

    //选择的内容
    public EbusChoiceRemind(String choiceContent){
        this.choiceContent = choiceContent;
    }

    public String getChoiceContent() {
        return choiceContent;
    }
}

/*
 * Request body for sendMsg. questionId is boxed, so it can stay null.
 */
package com.module.report.bean;

public class ChatMsgRep {
    public String msgContent;
    public int msgType;
    public Integer questionId;
}

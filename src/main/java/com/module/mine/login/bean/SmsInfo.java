/*
 * Serializable payload that the SMS code endpoints return inside BaseResponse; its private fields
 * have no accessors in this class.
 */
package com.module.mine.login.bean;

import java.io.Serializable;

public class SmsInfo implements Serializable {
    private long id;
    private Integer requestCount;
    private boolean deleted;
    private String platform;
    private String messageId;

    private String mobile;
    private String type;
    private String responseCode;
    private String updatedAt;
    private boolean notSend;
    private String createdAt;
}

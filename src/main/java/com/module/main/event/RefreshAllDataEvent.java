/*
 * Carries one organType string, set in the constructor and read through getOrganType.
 */
package com.module.main.event;

/**
 * @description 需要全局刷新页面显示时发送的事件
 */

public class RefreshAllDataEvent {

    String organType;

    public RefreshAllDataEvent(String organType) {
        this.organType = organType;
    }

    public String getOrganType() {
        return organType;
    }
}

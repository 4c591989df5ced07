/*
 * Serializable bean for the full details of one schedule: time span, remind setting, remark,
 * status flags, creator and participants. Every field is stored exactly as received, with no
 * parsing.
 */
package com.module.operate.schedule.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 日程详情. Serializable: the details screen passes it to the edit screen as the "resp" extra.
 * scheduleRemind is the remind time "yyyy-MM-dd HH:mm:ss" or "无"; isDelete "1" = deleted;
 * state "-1" = the user was removed from it; isCollect "1" = collected; createdBy is the
 * creator's mobile.
 */
public class ScheduleDetailsResp implements Serializable {

    private String id;
    private String scheduleContent;
    private String beginDate;
    private String endDate;
    /**
     * Holds either a timestamp or the literal "无", so rule that value out before parsing it as a
     * date.
     */
    private String scheduleRemind;
    private String remark;
    /**
     * The flags are strings, not booleans. Compare them with equals against the literal codes: the
     * text "1" never matches a numeric 1, and a null field matches nothing.
     */
    private String isDelete;
    private String state;
    private String isCollect;
    /**
     * Holds a mobile number, not an account id, so checking whether the current user created the
     * schedule means comparing with that user's mobile.
     */
    private String createdBy;
    /**
     * Stored as given. Because the whole object travels between screens as a Serializable extra,
     * the element type must stay Serializable too.
     */
    private List<ScheduleParticipantResp> participant;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getScheduleContent() {
        return scheduleContent;
    }

    public void setScheduleContent(String scheduleContent) {
        this.scheduleContent = scheduleContent;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getScheduleRemind() {
        return scheduleRemind;
    }

    public void setScheduleRemind(String scheduleRemind) {
        this.scheduleRemind = scheduleRemind;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public List<ScheduleParticipantResp> getParticipant() {
        return participant;
    }

    public void setParticipant(List<ScheduleParticipantResp> participant) {
        this.participant = participant;
    }
}

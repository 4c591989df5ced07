/*
 * Holds one reply posted under a task, identified by replyId and linked to its task by taskId. The
 * replier is described three ways (name, account id and replier id), with an avatar in photo.
 * Attachments come both as image and video strings and as mediaList. Values are stored as set,
 * with no parsing.
 */
package com.module.operate.task.bean;

import java.io.Serializable;
import java.util.List;

public class TaskReplyResp implements Serializable {

    private String replierName;
    private String replierAccountId;
    private String content;
    private String replyId;
    private String taskId;
    private String imagesString;
    private String videosString;
    private List<TaskMediaResp> mediaList;
    private String photo;
    private String createdTime;
    /**
     * Kept apart from replierAccountId; nothing here links the two ids.
     */
    private String replierId;
    /**
     * A single string rather than a list, so splitting it into separate ids is left to callers.
     */
    private String ccAccountIds;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReplierName() {
        return replierName;
    }

    public void setReplierName(String replierName) {
        this.replierName = replierName;
    }

    public String getReplierAccountId() {
        return replierAccountId;
    }

    public void setReplierAccountId(String replierAccountId) {
        this.replierAccountId = replierAccountId;
    }

    /**
     * Returns the stored list reference, so edits a caller makes show through this object.
     */
    public List<TaskMediaResp> getMediaList() {
        return mediaList;
    }

    public void setMediaList(List<TaskMediaResp> mediaList) {
        this.mediaList = mediaList;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public String getImagesString() {
        return imagesString;
    }

    public void setImagesString(String imagesString) {
        this.imagesString = imagesString;
    }

    public String getVideosString() {
        return videosString;
    }

    public void setVideosString(String videosString) {
        this.videosString = videosString;
    }

    public String getReplierId() {
        return replierId;
    }

    public void setReplierId(String replierId) {
        this.replierId = replierId;
    }

    public String getCcAccountIds() {
        return ccAccountIds;
    }

    public void setCcAccountIds(String ccAccountIds) {
        this.ccAccountIds = ccAccountIds;
    }
}

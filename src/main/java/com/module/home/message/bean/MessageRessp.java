/*
 * One message held as plain fields with getters and setters and no logic; type and status are ints
 * whose codes the class comment lists.
 */
package com.module.home.message.bean;

import java.io.Serializable;

/**
 * 一条消息；type：1 团队提醒 2 日程 3 任务 5 团队 6 总部发文 7 区域发文 8 申请提醒；status 0 未读
 */
public class MessageRessp implements Serializable {

    private String id;
    private int type;
    private String contentId;
    private String content;
    /**
     * An int defaulting to 0, so a message whose status was never set reads as unread by the codes
     * above.
     */
    private int status;
    /**
     * Kept as a string exactly as received; nothing here parses or orders it.
     */
    private String createDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}

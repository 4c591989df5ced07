/*
 * greenDAO entity with an auto-increment key, the line's text and its creation time. It has an
 * all-field constructor and an empty one, plus plain accessors.
 */
package com.evlenor.business.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A stored line of the speech assistant's chat (table IFLYTEK_CHAT).
 */
@Entity
public class IflytekChat {

    /**
     * A null id on insert lets the database assign the next key, which greenDAO then sets back on
     * the object.
     */
    @Id(autoincrement = true)
    private Long id;
    private String content;
    /** Compared as text by IflytekChatDbHelper, so it is kept as "yyyy-MM-dd HH:mm:ss". */
    private String createTime;

    public IflytekChat(Long id, String content, String createTime) {
        this.id = id;
        this.content = content;
        this.createTime = createTime;
    }

    public IflytekChat() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}

/*
 * Serializable bean for one task attachment, whose identity is defined by its address alone.
 */
package com.module.operate.task.bean;

import java.io.Serializable;
import java.util.Objects;

/**
 * One attachment of a task, reply or feedback: its address (a server URL, or a local path while
 * not uploaded yet) and its type, 0 = picture, 1 = video.
 */
public class TaskMediaResp implements Serializable {
    private static final long serialVersionUID = 3361797061372581829L;

    private String url;
    /**
     * An unset value reads 0, which counts as a picture.
     */
    private int type;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The same attachment: the same address, which the upload compares with those already sent.
     */
    @Override
    public boolean equals(Object o) {
        // type is ignored, so a picture and a video at the same address count as equal. Two
        // instances whose url is null are also equal.
        return o instanceof TaskMediaResp && Objects.equals(url, ((TaskMediaResp) o).url);
    }

    @Override
    public int hashCode() {
        // Uses the same single field as equals, which keeps HashSet and HashMap lookups
        // consistent. Changing url after insertion strands the entry.
        return Objects.hashCode(url);
    }
}

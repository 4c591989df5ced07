/*
 * Read-only bean with one field. photo is null rather than empty when the reply omits it, so test
 * for both.
 */
package com.module.mine.person.bean;

import java.io.Serializable;

/**
 * Reply of projectphoto/view: the current ranking / resource picture of a project or organ (a
 * URL, empty when none is set).
 */
public class ProjectPhotoResp implements Serializable {

    private String photo;

    public String getPhoto() {
        return photo;
    }
}

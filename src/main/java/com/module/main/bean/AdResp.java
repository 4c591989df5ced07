/*
 * Describes one ad as received: an id, a picture, a title and where a tap leads, chosen by
 * dispatchType between a web path and an Android class path. SplashActivity reads only photo and
 * goes on at once when it is null or empty.
 */
package com.module.main.bean;

import java.io.Serializable;

/**
 * @description 广告位返回数据实体
 */
public class AdResp implements Serializable {

    private String id;
    /** The ad picture's URL; an empty photo means no ad is shown. */
    private String photo;
    private String title;
    /**
     * "1" opens h5Path in a web view, "0" starts the activity class named by androidPath.
     */
    private String dispatchType;
    /**
     * Paired with dispatchType "1"; both dispatch values are compared as text, so "01" or null
     * matches neither.
     */
    private String h5Path;
    /**
     * Names the class for dispatchType "0"; it is held as text and not checked here.
     */
    private String androidPath;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDispatchType() {
        return dispatchType;
    }

    public void setDispatchType(String dispatchType) {
        this.dispatchType = dispatchType;
    }

    public String getH5Path() {
        return h5Path;
    }

    public void setH5Path(String h5Path) {
        this.h5Path = h5Path;
    }

    public String getAndroidPath() {
        return androidPath;
    }

    public void setAndroidPath(String androidPath) {
        this.androidPath = androidPath;
    }
}

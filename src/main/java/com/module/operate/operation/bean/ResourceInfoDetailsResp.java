/*
 * Serializable bean for the detail card of one point on the resource map. It holds identity and
 * kind, coordinates, text and photo, plus figure rows built from the nested InfoBean. The info
 * list is kept exactly as set, so its order is the order the server sent.
 */
package com.module.operate.operation.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 物业总览详情: one region (type 0) or project (type 1) of the resource map, with its position,
 * label and brief, photo, and the figures shown under it (info: owners first, area second).
 */
public class ResourceInfoDetailsResp implements Serializable {

    private String id;
    private String name;
    /**
     * 0 means a region and 1 a project. An unset value also reads 0, so it looks like a region.
     */
    private int type;
    /**
     * Latitude and longitude as doubles. Both default to 0.0, so an unset position lands at 0,0
     * instead of failing.
     */
    private double lat;
    private double lng;
    private String label;
    private String brief;
    private String photo;
    /**
     * Meaning comes from position, with index 0 for owners and index 1 for area, while each entry
     * also carries its own caption in text.
     */
    private List<InfoBean> info;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    /**
     * One figure: its value, its caption (text) and an optional icon URL.
     */
    public static class InfoBean implements Serializable {
        /**
         * Kept as text, so the figure arrives already formatted and no parsing happens here.
         */
        private String value;
        private String text;
        /**
         * May stay null when the figure has no icon.
         */
        private String imageUrl;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}

package com.module.mine.medal.bean;

import java.io.Serializable;

/**
 * One medal: id (for medal/list/item), name, its colour ("#RRGGBB", parsed by the adapters),
 * a short label and the icon URL.
 */
public class MedalChildrenResp implements Serializable {

    /**
     * Every field is null until it is filled from the reply. There are no setters, so values only
     * arrive through whatever deserializer writes the fields.
     */
    private String id;
    private String name;
    private String color;
    private String label;
    private String icon;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }

    public String getLabel() {
        return label;
    }

    public String getIcon() {
        return icon;
    }
}

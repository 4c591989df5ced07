/*
 * Holds one named resource record: an area, counts stored as strings, and a new area and new
 * client figure also stored as strings. The fixed serialVersionUID keeps serialized copies
 * readable while the fields stay the same.
 */
package com.ralvotra.entity;

import java.io.Serializable;

public class ResourceInfoResp implements Serializable{

    private static final long serialVersionUID = -968394090571849681L;
    /**
     * area is the only numeric field, so it reads 0.0 when never set while the string fields read
     * null; callers needing numbers from the string fields must parse them.
     */
    private double area;
    private String commnum;
    private String clientnum;
    private String name;
    private String newarea;
    private String newclients;

    public double getArea() {
        return area;
    }

    public void setArea(double area) {
        this.area = area;
    }

    public String getCommnum() {
        return commnum;
    }

    public void setCommnum(String commnum) {
        this.commnum = commnum;
    }

    public String getClientnum() {
        return clientnum;
    }

    public void setClientnum(String clientnum) {
        this.clientnum = clientnum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNewarea() {
        return newarea;
    }

    public void setNewarea(String newarea) {
        this.newarea = newarea;
    }

    public String getNewclients() {
        return newclients;
    }

    public void setNewclients(String newclients) {
        this.newclients = newclients;
    }
    
    
}

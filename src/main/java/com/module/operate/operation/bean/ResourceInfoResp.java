/*
 * Serializable holder for the property overview summary that ResourceInfoApi returns. Area is a
 * double, while the community count, client count, new area and new client fields are strings, so
 * callers must parse or format those values themselves.
 */
package com.module.operate.operation.bean;

import java.io.Serializable;

public class ResourceInfoResp implements Serializable {

    /**
     * A fixed serialVersionUID keeps previously serialized instances readable as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = -968394090571849681L;

    private double area;
    private String commnum;
    private String  clientnum;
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

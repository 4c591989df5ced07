/*
 * Holds the data of one version-update response, as returned by MainApi.getVersion and carried in
 * GetVersionEvent. It has 24 private fields, each paired with a getter and setter that store and
 * return the value as is, with no checks or conversion. It implements Serializable with no
 * declared serialVersionUID, so Java derives one from the class shape; changing its fields or
 * methods changes that value, and instances serialized before the change then fail to deserialize.
 */
package com.module.main.bean;

import java.io.Serializable;

/**
 * @description 更新弹窗返回数据实体
 */

public class VersionResp implements Serializable {

    /**
     * String fields are stored exactly as received; nothing in this class parses or validates
     * them, so a malformed value surfaces only where a caller uses it.
     */
    private String vbuttonColor;
    private String vbwordColor;
    /**
     * Float fields hold fractional values; left unset they read as 0.0f, which callers cannot tell
     * apart from a sent zero.
     */
    private float vbwordSize;
    /**
     * createdAt and updatedAt stay strings; no date parsing happens here.
     */
    private String createdAt;
    private String updatedAt;
    private String vimage;
    private int vimageWidth;
    private String vimageHeight;
    private String vtopic;
    private String vpdate;
    private String vsize;
    private String vtopicColor1;
    private String vtopicColor2;
    private String vmemoColor;
    private float vtopicwsize1;
    private float vtopicwsize2;
    private float vmemowsize;
    /**
     * mustUpgrade is an int, not a boolean, so which values mean what is decided by the code
     * reading it, not here.
     */
    private int mustUpgrade;
    private String versionName;
    private String versionMemo;
    private String platform;
    /**
     * Unlike versionName, version is an int, so ordering two versions is a plain numeric
     * comparison: 12 is greater than 9, where the strings "12" and "9" would compare the other
     * way.
     */
    private int version;
    /**
     * android and ios are separate String fields with nothing linking either to platform; each is
     * set and read on its own.
     */
    private String android;
    private String ios;

    public String getVbuttonColor() {
        return vbuttonColor;
    }

    /**
     * Setters accept any value, including null, and overwrite the field with no side effect; the
     * getters then return it unchanged.
     */
    public void setVbuttonColor(String vbuttonColor) {
        this.vbuttonColor = vbuttonColor;
    }

    public String getVbwordColor() {
        return vbwordColor;
    }

    public void setVbwordColor(String vbwordColor) {
        this.vbwordColor = vbwordColor;
    }

    public float getVbwordSize() {
        return vbwordSize;
    }

    public void setVbwordSize(float vbwordSize) {
        this.vbwordSize = vbwordSize;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getVimage() {
        return vimage;
    }

    public void setVimage(String vimage) {
        this.vimage = vimage;
    }

    public int getVimageWidth() {
        return vimageWidth;
    }

    public void setVimageWidth(int vimageWidth) {
        this.vimageWidth = vimageWidth;
    }

    public String getVimageHeight() {
        return vimageHeight;
    }

    public void setVimageHeight(String vimageHeight) {
        this.vimageHeight = vimageHeight;
    }

    public String getVtopic() {
        return vtopic;
    }

    public void setVtopic(String vtopic) {
        this.vtopic = vtopic;
    }

    public String getVpdate() {
        return vpdate;
    }

    public void setVpdate(String vpdate) {
        this.vpdate = vpdate;
    }

    public String getVsize() {
        return vsize;
    }

    public void setVsize(String vsize) {
        this.vsize = vsize;
    }

    public String getVtopicColor1() {
        return vtopicColor1;
    }

    public void setVtopicColor1(String vtopicColor1) {
        this.vtopicColor1 = vtopicColor1;
    }

    public String getVtopicColor2() {
        return vtopicColor2;
    }

    public void setVtopicColor2(String vtopicColor2) {
        this.vtopicColor2 = vtopicColor2;
    }

    public String getVmemoColor() {
        return vmemoColor;
    }

    public void setVmemoColor(String vmemoColor) {
        this.vmemoColor = vmemoColor;
    }

    public float getVtopicwsize1() {
        return vtopicwsize1;
    }

    public void setVtopicwsize1(float vtopicwsize1) {
        this.vtopicwsize1 = vtopicwsize1;
    }

    public float getVtopicwsize2() {
        return vtopicwsize2;
    }

    public void setVtopicwsize2(float vtopicwsize2) {
        this.vtopicwsize2 = vtopicwsize2;
    }

    public float getVmemowsize() {
        return vmemowsize;
    }

    public void setVmemowsize(float vmemowsize) {
        this.vmemowsize = vmemowsize;
    }

    public int getMustUpgrade() {
        return mustUpgrade;
    }

    public void setMustUpgrade(int mustUpgrade) {
        this.mustUpgrade = mustUpgrade;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getVersionMemo() {
        return versionMemo;
    }

    public void setVersionMemo(String versionMemo) {
        this.versionMemo = versionMemo;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getAndroid() {
        return android;
    }

    public void setAndroid(String android) {
        this.android = android;
    }

    public String getIos() {
        return ios;
    }

    public void setIos(String ios) {
        this.ios = ios;
    }
}

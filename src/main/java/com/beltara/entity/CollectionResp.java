/*
 * Holds one collected file's date, id, title, content type and collect type as strings, and
 * derives display data from the content type. getFileIconBig and getSupportType both read
 * collectContentType through its getter and switch on it as an exact, case-sensitive string, so
 * "PDF" or ".pdf" matches no case. Neither method changes state, so they can be called in any
 * order.
 */
package com.beltara.entity;

import com.base.util.StringUtils;
import com.evlenor.propertybi.R;

import java.io.Serializable;

/**
 * @描述: 文件对象
 */
public class CollectionResp implements Serializable {

    /**
     * A fixed value keeps serialized instances readable by builds that share it, whatever fields
     * are added later.
     */
    private static final long serialVersionUID = 9107648344136628538L;
    private String collectDate;
    private String collectId;
    private String collectTitle;
    private String collectContentType;
    private String collectType;

    public String getCollectContentType() {
        return collectContentType;
    }

    /**
     * 获得文件的大图
     *
     * @return
     */
    public int getFileIconBig() {
        // Generic icon, kept when the type is rejected by StringUtils.isNotEmpty or matches no
        // case, e.g. "txt" or "png".
        int resImageBig = R.mipmap.repository_common_file_big;
        if (StringUtils.isNotEmpty(getCollectContentType())) {
            switch (getCollectContentType()) {
                case "xls":
                case "xlsx":
                    resImageBig = R.mipmap.repository_excel_big;
                    break;
                case "pdf":
                    resImageBig = R.mipmap.repository_pdf_big;
                    break;
                case "ppt":
                case "pptx":
                    resImageBig = R.mipmap.repository_ppt_big;
                    break;
                case "doc":
                case "docx":
                    resImageBig = R.mipmap.repository_word_big;
                    break;
            }
        }
        return resImageBig;
    }

    public void setCollectContentType(String collectContentType) {
        this.collectContentType = collectContentType;
    }

    public String getCollectType() {
        return collectType;
    }

    public void setCollectType(String collectType) {
        this.collectType = collectType;
    }

    public String getCollectId() {
        return collectId;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    public String getCollectTitle() {
        return collectTitle;
    }

    public void setCollectTitle(String collectTitle) {
        this.collectTitle = collectTitle;
    }

    public String getCollectDate() {
        return collectDate;
    }

    public void setCollectDate(String collectDate) {
        this.collectDate = collectDate;
    }

    /**
     * Returns true only for the seven office and pdf extensions plus jpg, jpeg and png; anything
     * else, or a type rejected by StringUtils.isEmpty, gives false. Images count as supported here
     * but still get the generic icon from getFileIconBig, so "png" yields true here and
     * repository_common_file_big there.
     */
    public boolean getSupportType() {
        boolean isSupport = false;
        if (!StringUtils.isEmpty(getCollectContentType())) {
            switch (getCollectContentType()) {
                case "xls":
                case "xlsx":
                case "pdf":
                case "ppt":
                case "pptx":
                case "doc":
                case "docx":
                case "jpg":
                case "jpeg":
                case "png":
                    isSupport = true;
                    break;
                default:
                    isSupport = false;
                    break;
            }
        }
        return isSupport;
    }
}

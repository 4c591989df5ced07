/*
 * Serializable model of one favourite entry as the favourites list returns it. Along with plain
 * accessors, it maps the knowledge-base file extension to a large icon resource and decides
 * whether that file type can be opened.
 */
package com.module.mine.collection.bean;

import com.base.util.StringUtils;
import com.evlenor.propertybi.R;

import java.io.Serializable;

/**
 * Describe：我的收藏模型
 */
public class CollectionResp implements Serializable {

    /**
     * Fixed serialization id, checked when an instance is deserialized; changing it makes earlier
     * serialized copies unreadable.
     */
    private static final long serialVersionUID = 9107648344136628538L;

    private String collectId;//收藏内容id
    private String collectType;//收藏类型 （1代办日程， 2代办任务， 3知识库， 4screen头条， 5paas案例）
    private String collectTitle;//收藏内容的title
    private String collectDate;//收藏日期
    private String collectContentType;//收藏知识库内容的文件类型

    public String getCollectContentType() {
        return collectContentType;
    }

    //图片类型
    public int getFileIconBig(){
        // An empty content type never reaches the switch and gets the generic icon.
        if(StringUtils.isNotEmpty(getCollectContentType())){
            switch (getCollectContentType()) {
                case "ppt":
                case "pptx":
                    return R.mipmap.home_app_repository_ppt_big;
                case "doc":
                case "docx":
                    return R.mipmap.home_app_repository_word_big;
                case "pdf":
                    return R.mipmap.home_app_repository_pdf_big;
                case "xls":
                case "xlsx":
                    return R.mipmap.home_app_repository_excel_big;
                default:
                    return R.mipmap.home_app_repository_common_file_big;
            }
        }else{
            return R.mipmap.home_app_repository_common_file_big;
        }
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
     * Returns true only for the seven office and PDF extensions and the three image extensions
     * listed, compared case-sensitively; the list screen refuses to open knowledge-base entries
     * that fail this check.
     */
    public boolean getSupportType(){
        // With no content type the entry counts as unsupported.
        if(StringUtils.isEmpty(getCollectContentType())){
            return false;
        }
        switch (getCollectContentType()) {
            case "ppt":
            case "pptx":
            case "doc":
            case "docx":
            case "pdf":
            case "xls":
            case "xlsx":
            // Image types count as supported even though getFileIconBig gives them the generic
            // icon.
            case "jpg":
            case "jpeg":
            case "png":
                return true;
            default:
                return false;
        }
    }
}

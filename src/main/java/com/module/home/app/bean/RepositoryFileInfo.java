/*
 * Describes a knowledge-base entry and derives what the list and download screens show from it.
 * fileType picks the kind from type or from the name's extension, and getSupportType, getFileIcon
 * and getFileIconBig each switch on that one lower-case string, so adding a kind means touching
 * all three switches. getFormatSize turns the byte count into a short text, with a static form
 * usable for any number. The other members are plain fields, of which only some have setters.
 */
package com.module.home.app.bean;

import com.base.util.StringUtils;
import com.evlenor.propertybi.R;

import java.io.Serializable;
import java.util.Locale;

/**
 * A file or folder of the knowledge base (knowledge/getOfficeList, knowledge/search,
 * knowledge/get/officeFile), or a case article of the base-case list (publish* fields).
 */
public class RepositoryFileInfo implements Serializable {

    private String id;
    private String name;
    private String type;        // 文件类型（扩展名，如 pdf、docx）
    private long size;          // 文件大小（字节）
    private String url;         // 下载地址
    private String preview;     // 预览地址
    private String createDate;
    private String fullPath;    // 文件夹路径
    private boolean dir;        // 是否文件夹
    private boolean unlimited;  // 是否可不受限制地分享、下载
    private int collection;     // 0 未收藏，1 已收藏
    private String publishTitle;
    private String publishSummary;
    private String publisher;
    private String publishDate;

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

    /**
     * The only outside access to type; there is no getter, so the type is read only through
     * fileType.
     */
    public void setType(String type) {
        this.type = type;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPreview() {
        return preview;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getFullPath() {
        return fullPath;
    }

    public boolean isDir() {
        return dir;
    }

    public boolean isUnlimited() {
        return unlimited;
    }

    public int getCollection() {
        return collection;
    }

    public void setCollection(int collection) {
        this.collection = collection;
    }

    public String getPublishTitle() {
        return publishTitle;
    }

    public String getPublishSummary() {
        return publishSummary;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getPublishDate() {
        return publishDate;
    }

    /**
     * The file type in lower case: the type field, else the extension of the name; "" if neither.
     */
    private String fileType() {
        // Example: type null and name "Report.PDF" gives "PDF" from the name, then "pdf" after
        // lower-casing.
        String t = type;
        // The name is used only when type is null or empty; a null name or one with no dot leaves
        // t as it was, so the result becomes "".
        if (StringUtils.isEmpty(t) && name != null && name.lastIndexOf('.') >= 0) {
            // Takes everything after the last dot, so "a.tar.gz" yields "gz" and a name ending in
            // a dot yields "".
            t = name.substring(name.lastIndexOf('.') + 1);
        }
        // Locale.ROOT keeps the lower-casing independent of the device language, so the case
        // labels below always match.
        return t == null ? "" : t.toLowerCase(Locale.ROOT);
    }

    /**
     * Whether the app can preview the file itself (office documents, pdf and pictures); others open
     * in the browser.
     */
    public boolean getSupportType() {
        // Images count as previewable here, while getFileIcon shows them with the common file
        // icon.
        switch (fileType()) {
            case "ppt":
            case "pptx":
            case "doc":
            case "docx":
            case "pdf":
            case "xls":
            case "xlsx":
            case "jpg":
            case "jpeg":
            case "png":
                return true;
            default:
                return false;
        }
    }

    /** The list icon: a folder, or the file's kind. */
    public int getFileIcon() {
        // A folder wins over any type, so a folder whose name has an extension still gets the
        // folder icon.
        if (dir) {
            return R.mipmap.home_app_repository_folder;
        }
        switch (fileType()) {
            case "ppt":
            case "pptx":
                return R.mipmap.home_app_repository_ppt;
            case "doc":
            case "docx":
                return R.mipmap.home_app_repository_word;
            case "pdf":
                return R.mipmap.home_app_repository_pdf;
            case "xls":
            case "xlsx":
                return R.mipmap.home_app_repository_excel;
            default:
                return R.mipmap.home_app_repository_common_file;
        }
    }

    /** The large icon of the download screen, by the file's kind. */
    public int getFileIconBig() {
        // There is no folder case here, so a directory gets the icon of its type, or the common
        // one.
        switch (fileType()) {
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
    }

    /** The file's size for people, e.g. "1.50MB". */
    public String getFormatSize() {
        // Example: 1572864 bytes gives 1536 KB, then 1.5 MB, so "1.50MB".
        return getFormatSize(size);
    }

    /**
     * A byte count for people: "512B", "2.00KB", "1.50MB", "1.20GB" (two decimals from KB on).
     */
    public static String getFormatSize(double size) {
        // Below 1024 the count is cut to a whole number, so 1023.7 gives "1023B"; negative values
        // also land here, e.g. -5 gives "-5B".
        if (size < 1024) {
            return (long) size + "B";
        }
        // Each step divides by 1024, so exactly 1024 bytes gives "1.00KB" and 2048 gives "2.00KB".
        double kb = size / 1024;
        if (kb < 1024) {
            // Locale.ROOT fixes the decimal point as '.', whatever the device language.
            return String.format(Locale.ROOT, "%.2fKB", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.ROOT, "%.2fMB", mb);
        }
        // GB is the largest unit; bigger sizes just grow the number, e.g. 2^40 bytes gives
        // "1024.00GB".
        return String.format(Locale.ROOT, "%.2fGB", mb / 1024);
    }
}

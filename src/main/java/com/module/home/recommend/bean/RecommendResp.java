/*
 * Describes one home recommendation card: its text, date, chart and icon images, organ name, and
 * how to open it. typeId picks the grid or list layout, and continerType picks between a web
 * container and a native one. The remaining fields carry what each kind of opening needs: url,
 * routeName, androidActivity and extraParameter. briefArray holds label/value pairs next to the
 * plain brief string.
 */
package com.module.home.recommend.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：首页推荐图表
 */
public class RecommendResp implements Serializable {

    private String id;
    private String title;
    private String brief;
    /**
     * Label/value pairs as BriefBean; null until set.
     */
    private List<BriefBean> briefArray;
    /**
     * Kept as text; nothing here parses it as a date.
     */
    private String date;
    private String chartUrl;
    private String iconUrl;
    private String organName;
    /**
     * Any value other than 1, including an unset 0, falls to the list layout.
     */
    private int typeId;//1 宫格，其他为列表
    /**
     * Held as text, so null or any other string matches neither case.
     */
    private String continerType;//"h5" 或 "native"
    private String url;
    private String routeName;
    /**
     * A class name held as text; nothing here checks that it exists.
     */
    private String androidActivity;
    /**
     * Kept as an unparsed string.
     */
    private String extraParameter;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public List<BriefBean> getBriefArray() {
        return briefArray;
    }

    public void setBriefArray(List<BriefBean> briefArray) {
        this.briefArray = briefArray;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getChartUrl() {
        return chartUrl;
    }

    public void setChartUrl(String chartUrl) {
        this.chartUrl = chartUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getContinerType() {
        return continerType;
    }

    public void setContinerType(String continerType) {
        this.continerType = continerType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public String getAndroidActivity() {
        return androidActivity;
    }

    public void setAndroidActivity(String androidActivity) {
        this.androidActivity = androidActivity;
    }

    public String getExtraParameter() {
        return extraParameter;
    }

    public void setExtraParameter(String extraParameter) {
        this.extraParameter = extraParameter;
    }

    /**
     * Static nested pair of text and value strings, serialized along with the card.
     */
    public static class BriefBean implements Serializable {

        private String text;
        private String value;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}

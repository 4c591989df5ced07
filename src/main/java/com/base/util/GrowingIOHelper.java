/*
 * Static wrappers that forward analytics calls to the shared GrowingTracker instance. They cover
 * plain custom events, custom events with attributes, and setting or clearing the logged-in user.
 * Each event method builds a fresh String-to-String map with fixed attribute keys and passes it,
 * with a fixed event name, to trackCustomEvent, so callers only supply the values. No state is
 * kept here: the login identity lives in the tracker between setLoginUserId and cleanLoginUserId.
 */
package com.base.util;

import android.text.TextUtils;

import com.growingio.android.sdk.track.GrowingTracker;
import com.module.mine.login.bean.UserResp;
import com.module.report.bean.IndexBean;

import java.util.HashMap;
import java.util.Map;

/**
 * sdk跟踪上报
 */
public class GrowingIOHelper {
    public static void trackCustomEvent(String event) {
        GrowingTracker.get().trackCustomEvent(event);
    }

    public static void trackCustomEvent(String event, Map<String, String> map) {
        GrowingTracker.get().trackCustomEvent(event, map);
    }

    public static void setLoginUserAttributes(Map<String, String> map) {
        GrowingTracker.get().setLoginUserAttributes(map);
    }

    /**
     * Sets the tracker's user id from the account id, then sends that id again as a login-user
     * attribute, together with roles, organs, projects, name and mobile from the UserResp. vo must
     * not be null, since its getters are called directly.
     */
    public static void setLoginUserId(UserResp vo) {
        GrowingTracker.get().setLoginUserId(vo.getAccountId());
        HashMap<String, String> map = new HashMap<>();
        map.put("BGGC_user_id_ppl", vo.getAccountId());
        map.put("BGGC_role_ppl", vo.getAllRoles());
        map.put("BGGC_region_ppl", vo.getAllOrgans());
        map.put("BGGC_project_ppl", vo.getAllProjects());
        map.put("BGGC_name_ppl", vo.getName());
        map.put("BGGC_phone_ppl", vo.getMobile());
        setLoginUserAttributes(map);
    }

    public static void cleanLoginUserId() {
        GrowingTracker.get().cleanLoginUserId();
    }

    /**
     * 取消订阅KPI指标
     */
    public static void cancelSubscribeIndexEvent(IndexBean bean) {
        // Uses the bean's classification and name under the same type and name keys that
        // subscribeIndexEvent and openReportEvent use, so subscribe and unsubscribe events carry
        // matching attributes.
        HashMap<String, String> map = new HashMap<>();
        map.put("BGGC_indexType_var", bean.getIndexClassification());
        map.put("BGGC_indexName_var", bean.getIndexName());
        trackCustomEvent("BGGC_unsubscribeIndex", map);
    }

    public static void subscribeIndexEvent(String indexName, String indexClassification, String subscribeSource) {
        Map<String, String> attrs = new HashMap<>();
        attrs.put("BGGC_indexType_var", indexClassification);
        attrs.put("BGGC_indexName_var", indexName);
        attrs.put("BGGC_subscribeSource_var", subscribeSource);
        trackCustomEvent("BGGC_subscribeIndex", attrs);
    }

    public static void searchIndexEvent(String keyword) {
        Map<String, String> attrs = new HashMap<>();
        // A null or empty keyword is sent as "-", so this attribute is never blank; for example ""
        // becomes "-" while "sales" is sent unchanged.
        attrs.put("BGGC_keyword_var", TextUtils.isEmpty(keyword) ? "-" : keyword);
        trackCustomEvent("BGGC_searchIndex", attrs);
    }

    public static void openReportEvent(String indexType, String indexName) {
        HashMap<String, String> attrs = new HashMap<>();
        attrs.put("BGGC_indexType_var", indexType);
        attrs.put("BGGC_indexName_var", indexName);
        trackCustomEvent("BGGC_openReport", attrs);
    }

    public static void indexTypeEvent(String indexType) {
        HashMap<String, String> attrs = new HashMap<>();
        attrs.put("BGGC_indexType_var", indexType);
        trackCustomEvent("BGGC_indexTypeView", attrs);
    }

    public static void showReportCard(String indexType, String indexName) {
        HashMap<String, String> attrs = new HashMap<>();
        attrs.put("BGGC_indexType_var", indexType);
        attrs.put("BGGC_indexName_var", indexName);
        trackCustomEvent("BGGC_showReport", attrs);
    }

    /**
     * Event with no attributes, sent through the one-argument overload.
     */
    public static void openReportFilter() {
        trackCustomEvent("BGGC_showFilt");
    }

    public static void clickFilterConfirm(String indexName, String startTime, String endTime) {
        HashMap<String, String> attrs = new HashMap<>();
        // Only the index name gets the "-" substitute; start and end times are passed as given,
        // null included.
        attrs.put("BGGC_clickbutton_var", TextUtils.isEmpty(indexName) ? "-" : indexName);
        attrs.put("BGGC_starttime_var", startTime);
        attrs.put("BGGC_endtime_var", endTime);
        trackCustomEvent("BGGC_clickFilt", attrs);
    }
}

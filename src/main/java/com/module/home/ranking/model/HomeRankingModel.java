/*
 * Wraps each home-ranking HTTP endpoint in a method that reports progress through EventBus instead
 * of return values. Each method builds one event object and posts it with what set to 1 before the
 * request starts. It then sends the request on the RxJava io scheduler and reposts that same
 * object: with what 2, code, message and the payload in arg3 on success, or with what 3, code and
 * the error text in arg4 on failure. Query parameters travel as a string-keyed map to the Retrofit
 * interface created in the constructor.
 */
package com.module.home.ranking.model;

import android.content.Context;
import android.util.Log;

import com.base.util.SharePreferenceHelper;
import com.evlenor.business.base.BaseModel;
import com.evlenor.business.http.base.HttpCallBack;
import com.http.HttpRetrofit;
import com.module.home.ranking.api.HomeRankingApi;
import com.module.home.ranking.bean.ChargeListResp;
import com.module.home.ranking.bean.ChargeOrganTypeResp;
import com.module.home.ranking.bean.ChargeRankTypeResp;
import com.module.home.ranking.bean.ChargeRateResp;
import com.module.home.ranking.bean.HomeMakingOrganResp;
import com.module.home.ranking.bean.HomeRankingTabsResp;
import com.module.home.ranking.bean.OwerDataResp;
import com.module.home.ranking.bean.RankingParentResp;
import com.module.home.ranking.bean.RecoveryRateListResp;
import com.module.home.ranking.bean.ServiceOnlineCommListResp;
import com.module.home.ranking.bean.ServiceOnlineKeyResp;
import com.module.home.ranking.bean.ServiceOnlineListResp;
import com.module.home.ranking.bean.ServiceRateTypesResp;
import com.module.home.ranking.bean.TheoryOrganResp;
import com.module.home.ranking.bean.TheoryProjectResp;
import com.module.home.ranking.bean.TheoryReceivableDetailsResp;
import com.module.home.ranking.event.GetAvaliableMonthsEvent;
import com.module.home.ranking.event.GetChagreRateOrganTypeEvent;
import com.module.home.ranking.event.GetChagreRateRankTypeEvent;
import com.module.home.ranking.event.GetChagreRateRankingListEvent;
import com.module.home.ranking.event.GetCommListEvent;
import com.module.home.ranking.event.GetCurrentChargeRateEvent;
import com.module.home.ranking.event.GetKeyListEvent;
import com.module.home.ranking.event.GetMakingProjectUnitListEvent;
import com.module.home.ranking.event.GetRankingListEvent;
import com.module.home.ranking.event.GetRankingTabsEvent;
import com.module.home.ranking.event.GetRecoverRateEvent;
import com.module.home.ranking.event.GetServiceOnlineRankingListEvent;
import com.module.home.ranking.event.GetServiceRateTypesEvent;
import com.module.home.ranking.event.GetTheoryOgranReceivableEvent;
import com.module.home.ranking.event.GetTheoryProjectReceivableEvent;
import com.module.home.ranking.event.GetTheoryReceivableDetailsEvent;

import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Model layer for the ranking screens: every public method returns void, so callers must subscribe
 * to the matching event class on the default EventBus to see loading, success and failure. Nothing
 * here cancels or de-duplicates requests, so calling a method twice produces two independent event
 * sequences that only requestTag or arg1, where set, can tell apart.
 */
public class HomeRankingModel extends BaseModel {

    /**
     * Retrofit proxy shared by every request method; it is assigned once in the constructor and
     * never replaced.
     */
    private HomeRankingApi homeRankingApi;

    public HomeRankingModel(Context context) {
        super(context);
        // Builds the proxy from the app-wide Retrofit instance for this context, so base URL,
        // converters and interceptors come from there rather than from this class.
        homeRankingApi = HttpRetrofit.getGlobalRetrofit(context).create(HomeRankingApi.class);
    }

    /**
     * Fetches the ranking tab definitions with no query parameters. requestTag is copied onto the
     * event so that a subscriber can ignore responses meant for another screen that uses the same
     * event type.
     */
    public void getRankingTabs(String requestTag) {
        EventBus eventBus = EventBus.getDefault();
        GetRankingTabsEvent event = new GetRankingTabsEvent();
        event.setRequestTag(requestTag);
        // The what 1 post happens synchronously on the caller's thread before the network call,
        // letting the UI show a loading state. The later posts reuse this same instance, so a
        // subscriber that keeps a reference sees its fields change.
        event.setWhat(1);
        eventBus.post(event);

        // subscribeOn moves the request onto the io scheduler, and no observeOn follows. Nothing
        // here switches back to the main thread for the later posts, so subscribers that touch
        // views must pick their own thread mode.
        homeRankingApi.getRankingTabs()
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<List<HomeRankingTabsResp>>() {
                    @Override
                    public void onSuccess(int code, String message, List<HomeRankingTabsResp> object) {
                        // The tab list is written to shared preferences before the event is
                        // posted, so by the time a subscriber reacts, the cached copy already
                        // matches the payload it receives in arg3.
                        SharePreferenceHelper.saveHomeRankingTabsCatch(HomeRankingModel.this.context, object);

                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(message);
                        event.setArg3(object);

                        eventBus.post(event);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        // On failure the error text goes into arg4 rather than message, and arg3
                        // is left untouched. A subscriber must read the field that matches the
                        // current what value.
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(message);

                        eventBus.post(event);
                    }

                    // An identity failure posts nothing, so after the what 1 post this event never
                    // reaches state 2 or 3 from this class.
                    @Override
                    public void onIdentityFail(int code, String message) {

                    }
                });
    }

    /**
     * Requests the available months for one period type. The int is autoboxed into the map under
     * periodType, and the OwerDataResp result arrives in arg3. No request tag is set here, unlike
     * getRankingTabs.
     */
    public void getAvaliableMonths(int periodType) {
        EventBus eventBus = EventBus.getDefault();
        GetAvaliableMonthsEvent event = new GetAvaliableMonthsEvent();
        event.setWhat(1);
        eventBus.post(event);

        Map<String, Object> map = new HashMap<>();
        map.put("periodType", periodType);

        homeRankingApi.getAvaliableMonths(map)
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<OwerDataResp>() {
                    @Override
                    public void onSuccess(int code, String message, OwerDataResp object) {
                        // The server's code and message are kept alongside the payload, so a
                        // subscriber can show the server text even when the call succeeds.
                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(message);
                        event.setArg3(object);

                        eventBus.post(event);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(message);

                        eventBus.post(event);
                    }

                    @Override
                    public void onIdentityFail(int code, String message) {

                    }
                });
    }

    /**
     * @param type     类型
     * @param period   日期
     * @param page     页数
     * @param pageSize 分页大小
     */
    public void getRankingList(int type, int periodType, String period, int page, int pageSize, String project) {
        EventBus eventBus = EventBus.getDefault();
        GetRankingListEvent event = new GetRankingListEvent();
        event.setWhat(1);
        eventBus.post(event);

        // Six keys are sent, including project. page and pageSize drive paging on the server, so a
        // caller loading more rows must raise page itself and combine the RankingParentResp
        // results on its side.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("periodType", periodType);
        map.put("period", period);
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("project", project);

        homeRankingApi.getRankingList(map)
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<RankingParentResp>() {
                    @Override
                    public void onSuccess(int code, String msg, RankingParentResp object) {
                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(msg);
                        event.setArg3(object);

                        eventBus.post(event);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(message);

                        eventBus.post(event);
                    }

                    @Override
                    public void onIdentityFail(int code, String message) {

                    }
                });
    }

    /**
     * Fetches recovery-rate data filtered by two strings; requestTag is set on the event in the
     * same way as in getRankingTabs.
     */
    public void getRecoveryRate(String filterFlag, String project, String requestTag) {
        EventBus eventBus = EventBus.getDefault();
        GetRecoverRateEvent event = new GetRecoverRateEvent();
        event.setRequestTag(requestTag);
        event.setWhat(1);
        eventBus.post(event);

        Map<String, Object> map = new HashMap<>();
        // HashMap accepts null values, so a null filterFlag or project is still placed in the map;
        // how it is serialised is left to the API layer.
        map.put("filterFlag", filterFlag);
        map.put("project", project);

        homeRankingApi.getRecoveryRate(map)
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<RecoveryRateListResp>() {
                    @Override
                    public void onSuccess(int code, String message, RecoveryRateListResp object) {
                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(message);
                        event.setArg3(object);

                        eventBus.post(event);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(message);

                        eventBus.post(event);
                    }

                    @Override
                    public void onIdentityFail(int code, String message) {

                    }
                });
    }

    /*
     *@param roleType 组织角色
     * */
    public void getMakingProjectUnitList(int roleType) {
        EventBus eventBus = EventBus.getDefault();
        GetMakingProjectUnitListEvent event = new GetMakingProjectUnitListEvent();
        // roleType is echoed into arg1 before the first post, so every state of this event,
        // including failure, tells subscribers which organisation role the request was for.
        event.setArg1(roleType);
        event.setWhat(1);
        eventBus.post(event);

        Map<String, Object> map = new HashMap<>();
        map.put("roleType", roleType);

        homeRankingApi.getMakingProjectUnitList(map)
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<HomeMakingOrganResp>() {
                    @Override
                    public void onSuccess(int code, String message, HomeMakingOrganResp object) {
                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(message);
                        event.setArg3(object);

                        eventBus.post(event);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(message);

                        eventBus.post(event);
                    }

                    @Override
                    public void onIdentityFail(int code, String message) {

                    }
                });
    }

    /**
     * Converts a Chinese year-month label to yyyy-MM before requesting organisation-level
     * theoretical receivables for the given type.
     */
    public void getTheoryOgranReceivable(String month, int type) {

        try {
            // month.length() is read from the value before replace, which still works because 年
            // becomes a single hyphen and the length is unchanged. Input shaped like yyyy年M月
            // becomes yyyy-M: the hyphen replaces 年, and the substring drops the final character,
            // 月. Without a 年 the last character is still dropped.
            month = month.replace("年", "-").substring(0, month.length() - 1);

            // Parsing and reformatting with yyyy-MM pads a single-digit month, so yyyy-M and
            // yyyy-MM both come out as yyyy-MM. SimpleDateFormat is lenient by default, so an
            // out-of-range month rolls into the following year instead of failing.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
            Date date = sdf.parse(month);
            month = sdf.format(date);
            // Logs the converted month at error level under a fixed tag on every call.
            Log.e("=============", "month= " + month);

        } catch (Exception e) {
            // Any failure is only printed: a null month, an empty string whose substring end
            // becomes -1, or text that will not parse. The request still goes out with month as it
            // stood when the exception hit: the raw input if the trim threw, the trimmed text if
            // parsing threw.
            e.printStackTrace();
        }

        EventBus eventBus = EventBus.getDefault();
        GetTheoryOgranReceivableEvent event = new GetTheoryOgranReceivableEvent();
        event.setWhat(1);
        eventBus.post(event);

        Map<String, Object> map = new HashMap<>();
        map.put("month", month);
        // type is sent as given next to the normalised month; no other parameters reach this
        // endpoint.
        map.put("type", type);

        homeRankingApi.getTheoryOgranReceivable(map)
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<TheoryOrganResp>() {
                    @Override
                    public void onSuccess(int code, String message, TheoryOrganResp object) {
                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(message);
                        event.setArg3(object);

                        eventBus.post(event);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(message);

                        eventBus.post(event);
                    }

                    @Override
                    public void onIdentityFail(int code, String message) {

                    }
                });
    }

    /**
     * Applies the same 年-to-hyphen trim and yyyy-MM normalisation as getTheoryOgranReceivable,
     * without the log line, then queries the project-level receivable endpoint with month and
     * type.
     */
    public void getTheoryProjectReceivable(String month, int type) {
        try {
            month = month.replace("年", "-").substring(0, month.length() - 1);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
            Date date = sdf.parse(month);
            month = sdf.format(date);
        } catch (Exception e) {
            // As in the organisation variant, a failed conversion is only printed, and month keeps
            // whichever value it last held before the request is sent.
            e.printStackTrace();
        }

        EventBus eventBus = EventBus.getDefault();
        GetTheoryProjectReceivableEvent event = new GetTheoryProjectReceivableEvent();
        event.setWhat(1);
        eventBus.post(event);

        Map<String, Object> map = new HashMap<>();
        map.put("month", month);
        map.put("type", type);

        homeRankingApi.getTheoryProjectReceivable(map)
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<TheoryProjectResp>() {

                    @Override
                    public void onSuccess(int code, String message, TheoryProjectResp object) {
                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(message);
                        event.setArg3(object);

                        eventBus.post(event);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(message);

                        eventBus.post(event);
                    }

                    @Override
                    public void onIdentityFail(int code, String message) {

                    }
                });
    }

    /*获取理论应收详情
     * */
    public void getTheoryReceivableDetails(String month, String commId) {
        try {
            // Only the trim is applied here, with no parse and reformat. A single-digit month
            // therefore stays unpadded as yyyy-M, and the text is sent exactly as trimmed.
            month = month.replace("年", "-").substring(0, month.length() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EventBus eventBus = EventBus.getDefault();
        GetTheoryReceivableDetailsEvent event = new GetTheoryReceivableDetailsEvent();
        event.setWhat(1);
        eventBus.post(event);

        Map<String, Object> map = new HashMap<>();
        map.put("month", month);
        // commId is passed through unchanged to pick the record whose receivable details are
        // returned in arg3.
        map.put("commId", commId);

        homeRankingApi.getTheoryReceivableDetails(map)
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<TheoryReceivableDetailsResp>() {
                    @Override
                    public void onSuccess(int code, String message, TheoryReceivableDetailsResp object) {
                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(message);
                        event.setArg3(object);

                        eventBus.post(event);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(message);

                        eventBus.post(event);
                    }

                    @Override
                    public void onIdentityFail(int code, String message) {

                    }
                });
    }

    /**
     * Loads the list of service rate types. There are no parameters, so repeated calls hit the
     * same endpoint and post separate event sequences.
     */
    public void getServiceRateTypes() {
        EventBus eventBus = EventBus.getDefault();
        GetServiceRateTypesEvent event = new GetServiceRateTypesEvent();
        event.setWhat(1);
        eventBus.post(event);

        homeRankingApi.getServiceRateTypes()
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<List<ServiceRateTypesResp>>() {
                    @Override
                    public void onSuccess(int code, String message, List<ServiceRateTypesResp> object) {
                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(message);
                        event.setArg3(object);

                        eventBus.post(event);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(message);

                        eventBus.post(event);
                    }

                    @Override
                    public void onIdentityFail(int code, String message) {

                    }
                });
    }

    public void getServiceOnlineRankingList(String organCode, String beginDate, String endDate, String key, int page, int pageSize) {
        EventBus eventBus = EventBus.getDefault();
        GetServiceOnlineRankingListEvent event = new GetServiceOnlineRankingListEvent();
        event.setWhat(1);
        eventBus.post(event);

        // beginDate, endDate and key are forwarded as plain strings with no formatting or checks,
        // so callers must already hold them in the form the endpoint expects. page and pageSize
        // page the ServiceOnlineListResp on the server.
        Map<String, Object> map = new HashMap<>();
        map.put("organCode", organCode);
        map.put("beginDate", beginDate);
        map.put("endDate", endDate);
        map.put("key", key);
        map.put("page", page);
        map.put("pageSize", pageSize);

        homeRankingApi.getServiceOnlineRankingList(map)
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<ServiceOnlineListResp>() {
                    @Override
                    public void onSuccess(int code, String message, ServiceOnlineListResp object) {
                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(message);
                        event.setArg3(object);

                        eventBus.post(event);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(message);

                        eventBus.post(event);
                    }

                    @Override
                    public void onIdentityFail(int code, String message) {

                    }
                });
    }

    /**
     * Fetches a list of ServiceOnlineCommListResp for one organisation; organId goes under the key
     * organId, and a null value is still put into the map.
     */
    public void getCommList(String organId) {
        EventBus eventBus = EventBus.getDefault();
        GetCommListEvent event = new GetCommListEvent();
        event.setWhat(1);
        eventBus.post(event);

        Map<String, Object> map = new HashMap<>();
        map.put("organId", organId);

        homeRankingApi.getCommList(map)
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<List<ServiceOnlineCommListResp>>() {
                    @Override
                    public void onSuccess(int code, String message, List<ServiceOnlineCommListResp> object) {
                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(message);
                        event.setArg3(object);

                        eventBus.post(event);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(message);

                        eventBus.post(event);
                    }

                    @Override
                    public void onIdentityFail(int code, String message) {

                    }
                });
    }

    /**
     * Loads the list of ServiceOnlineKeyResp entries with no parameters. Success and failure go
     * through the same what 2 and what 3 posts as every other method.
     */
    public void getKeyList() {
        EventBus eventBus = EventBus.getDefault();
        GetKeyListEvent event = new GetKeyListEvent();
        event.setWhat(1);
        eventBus.post(event);

        homeRankingApi.getKeyList()
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<List<ServiceOnlineKeyResp>>() {
                    @Override
                    public void onSuccess(int code, String message, List<ServiceOnlineKeyResp> object) {
                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(message);
                        event.setArg3(object);

                        eventBus.post(event);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(message);

                        eventBus.post(event);
                    }

                    @Override
                    public void onIdentityFail(int code, String message) {

                    }
                });
    }

    public void getChargeRateRankingList(int organType, int rankType, String month, int page, int pageSize) {
        EventBus eventBus = EventBus.getDefault();
        GetChagreRateRankingListEvent event = new GetChagreRateRankingListEvent();
        event.setWhat(1);
        eventBus.post(event);

        // month is sent as given, with none of the 年 conversion used by the receivable methods.
        // organType and rankType are autoboxed ints, and page and pageSize page the ChargeListResp
        // on the server.
        Map<String, Object> map = new HashMap<>();
        map.put("organType", organType);
        map.put("rankType", rankType);
        map.put("month", month);
        map.put("page", page);
        map.put("pageSize", pageSize);

        homeRankingApi.getChargeRateRankingList(map)
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<ChargeListResp>() {
                    @Override
                    public void onSuccess(int code, String message, ChargeListResp object) {
                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(message);
                        event.setArg3(object);

                        eventBus.post(event);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(message);

                        eventBus.post(event);
                    }

                    @Override
                    public void onIdentityFail(int code, String message) {

                    }
                });
    }

    /**
     * Fetches the list of ChargeOrganTypeResp entries with no parameters.
     */
    public void getChargeRateOrganType() {
        EventBus eventBus = EventBus.getDefault();
        GetChagreRateOrganTypeEvent event = new GetChagreRateOrganTypeEvent();
        event.setWhat(1);
        eventBus.post(event);

        homeRankingApi.getChargeRateOrganType()
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<List<ChargeOrganTypeResp>>() {
                    @Override
                    public void onSuccess(int code, String message, List<ChargeOrganTypeResp> object) {
                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(message);
                        event.setArg3(object);

                        eventBus.post(event);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(message);

                        eventBus.post(event);
                    }

                    @Override
                    public void onIdentityFail(int code, String message) {

                    }
                });
    }

    /**
     * Fetches the list of ChargeRankTypeResp entries with no parameters, mirroring
     * getChargeRateOrganType apart from the endpoint and the event class.
     */
    public void getChargeRateRankType() {
        EventBus eventBus = EventBus.getDefault();
        GetChagreRateRankTypeEvent event = new GetChagreRateRankTypeEvent();
        event.setWhat(1);
        eventBus.post(event);

        homeRankingApi.getChargeRateRankType()
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<List<ChargeRankTypeResp>>() {
                    @Override
                    public void onSuccess(int code, String message, List<ChargeRankTypeResp> object) {
                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(message);
                        event.setArg3(object);

                        eventBus.post(event);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(message);

                        eventBus.post(event);
                    }

                    @Override
                    public void onIdentityFail(int code, String message) {

                    }
                });
    }

    /**
     * Sends the same organType, rankType and month keys as getChargeRateRankingList but without
     * paging, and returns a single ChargeRateResp in arg3.
     */
    public void getCurrentChargeRate(int organType, int rankType, String month) {
        EventBus eventBus = EventBus.getDefault();
        GetCurrentChargeRateEvent event = new GetCurrentChargeRateEvent();
        event.setWhat(1);
        eventBus.post(event);

        Map<String, Object> map = new HashMap<>();
        map.put("organType", organType);
        map.put("rankType", rankType);
        map.put("month", month);

        homeRankingApi.getCurrentChargeRate(map)
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<ChargeRateResp>() {
                    @Override
                    public void onSuccess(int code, String message, ChargeRateResp object) {
                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(message);
                        event.setArg3(object);

                        eventBus.post(event);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(message);

                        eventBus.post(event);
                    }

                    // As in the other methods, an identity failure leaves this event at what 1,
                    // with no later post from this class.
                    @Override
                    public void onIdentityFail(int code, String message) {

                    }
                });
    }
}

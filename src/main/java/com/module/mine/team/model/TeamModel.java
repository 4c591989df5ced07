/*
 * Wraps each team and organization API call in the same pattern: build a parameter map, post a new
 * event with what=1, and run the request on the RxJava IO scheduler. When the request finishes,
 * the code changes that same event object and posts it again: what=2 with code, message and the
 * response in arg3 on success, or what=3 with code and the error text in arg4 on failure. The
 * methods return nothing, so callers see results only through EventBus.getDefault(). A subscriber
 * for the matching event class must be registered before the call, or it will miss the what=1
 * post. One TeamApi proxy, built in the constructor, is shared by every method.
 */
package com.module.mine.team.model;

import android.content.Context;
import android.text.TextUtils;

import com.evlenor.business.base.BaseModel;
import com.evlenor.business.http.base.HttpCallBack;
import com.google.gson.Gson;
import com.http.HttpRetrofit;
import com.module.mine.team.api.TeamApi;
import com.module.mine.team.bean.MemberResp;
import com.module.mine.team.bean.OrganizationResp;
import com.module.mine.team.bean.SearchOrganizationResp;
import com.module.mine.team.bean.TeamListResp;
import com.module.mine.team.bean.TeamMemberResp;
import com.module.mine.team.event.DeleteMemberEvent;
import com.module.mine.team.event.GetMemberDetailsEvent;
import com.module.mine.team.event.GetMyTeamListEvent;
import com.module.mine.team.event.GetOrganMemberListEvent;
import com.module.mine.team.event.GetOrganizationListEvent;
import com.module.mine.team.event.GetTeamMemberListEvent;
import com.module.mine.team.event.SearchOrganEvent;
import com.module.mine.team.event.SearchOrganzationEvent;
import com.module.mine.team.event.UpdateMemberDetailsEvent;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Each public method starts one request and returns at once; it never waits on the network, and
 * repeated calls run their requests independently.
 */
public class TeamModel extends BaseModel {

    /**
     * Retrofit proxy for the team endpoints, created once per model and used by every request
     * method below.
     */
    private TeamApi teamApi;

    public TeamModel(Context context) {
        super(context);
        // Built from the app-wide Retrofit instance for this context, so each request uses that
        // instance's base URL, HTTP client and converters.
        teamApi = HttpRetrofit.getGlobalRetrofit(context).create(TeamApi.class);
    }

    /**
     * 获取组织成员
     */
    public void getOrganMemberList() {
        // The bus and the event are final locals so the anonymous callback below can post the same
        // event again when the request ends.
        final EventBus eventBus = EventBus.getDefault();
        final GetOrganMemberListEvent event = new GetOrganMemberListEvent();
        // what=1 is posted synchronously, before the request is even built, so subscribers can
        // show a loading state; what=2 or what=3 follows later on this same object.
        event.setWhat(1);
        eventBus.post(event);

        Map<String, Object> params = new HashMap<>();
        // Page 1 with pageSize 9999 asks for one large page in a single request instead of paging
        // through the results.
        params.put("page", 1);
        params.put("pageSize", 9999);

        // Only subscribeOn is set, so the request is subscribed on an IO thread; no observeOn
        // appears in this chain.
        teamApi.getOrganMemberList(params)
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<MemberResp>() {
                    @Override
                    public void onSuccess(int code, String message, MemberResp response) {
                        // This changes the instance that was already posted as what=1, so a
                        // subscriber that kept a reference to it sees its fields change in place.
                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(message);
                        // arg3 holds the typed response; its type matches the first type argument
                        // of the event class.
                        event.setArg3(response);
                        eventBus.post(event);
                    }

                    @Override
                    public void onFail(int code, String error) {
                        // On failure, message is not touched and the error text goes into arg4, so
                        // subscribers should read arg4 when what is 3.
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(error);
                        eventBus.post(event);
                    }

                    // Nothing is posted here, so for an identity failure subscribers receive only
                    // the what=1 event from this call.
                    @Override
                    public void onIdentityFail(int code, String error) {
                    }
                });
    }

    /**
     * 获取部门成员
     *
     * @param organId
     * @param keyword
     * @param page
     * @param pageSize
     */
    public void getTeamMemberList(String organId, String keyword, int page, int pageSize, String requestType) {
        final EventBus eventBus = EventBus.getDefault();
        final GetTeamMemberListEvent event = new GetTeamMemberListEvent();
        // requestType becomes the event's request tag, which lets subscribers tell overlapping
        // calls of this method apart; no other method in this class sets a tag.
        event.setRequestTag(requestType);
        event.setWhat(1);
        eventBus.post(event);

        Map<String, Object> params = new HashMap<>();
        // All four values go in as given, including a null or empty keyword; nothing is filtered
        // out before the request.
        params.put("organId", organId);
        params.put("keyword", keyword);
        params.put("page", page);
        params.put("pageSize", pageSize);

        teamApi.getTeamMemberList(params)
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<MemberResp>() {
                    @Override
                    public void onSuccess(int code, String message, MemberResp response) {
                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(message);
                        event.setArg3(response);
                        eventBus.post(event);
                    }

                    @Override
                    public void onFail(int code, String error) {
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(error);
                        eventBus.post(event);
                    }

                    @Override
                    public void onIdentityFail(int code, String error) {
                    }
                });
    }

    /**
     * 搜索组织成员
     *
     * @param keyword
     * @param page
     * @param pageSize
     */
    public void searchOrganMember(String keyword, int page, int pageSize) {
        final EventBus eventBus = EventBus.getDefault();
        final SearchOrganEvent event = new SearchOrganEvent();
        // Like getTeamMemberList, this delivers a MemberResp, but in a different event class, so
        // subscribers pick which result they handle by the event type.
        event.setWhat(1);
        eventBus.post(event);

        Map<String, Object> params = new HashMap<>();
        // No organId is sent here, unlike the department member list; only keyword and paging go
        // to the server.
        params.put("keyword", keyword);
        params.put("page", page);
        params.put("pageSize", pageSize);

        teamApi.searchOrganMember(params)
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<MemberResp>() {
                    @Override
                    public void onSuccess(int code, String message, MemberResp response) {
                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(message);
                        event.setArg3(response);
                        eventBus.post(event);
                    }

                    @Override
                    public void onFail(int code, String error) {
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(error);
                        eventBus.post(event);
                    }

                    @Override
                    public void onIdentityFail(int code, String error) {
                    }
                });
    }

    /**
     * 获取人员信息详情
     *
     * @param organId
     * @param accountId
     */
    public void getMemberDetails(String organId, String accountId) {
        final EventBus eventBus = EventBus.getDefault();
        final GetMemberDetailsEvent event = new GetMemberDetailsEvent();
        // Posted before the request, like every other method here, so a loading state appears even
        // when the ids are empty.
        event.setWhat(1);
        eventBus.post(event);

        Map<String, Object> params = new HashMap<>();
        params.put("organId", organId);
        params.put("accountId", accountId);

        // Success carries a single TeamMemberResp for one member rather than a list.
        teamApi.getMemberDetails(params)
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<TeamMemberResp>() {
                    @Override
                    public void onSuccess(int code, String message, TeamMemberResp response) {
                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(message);
                        event.setArg3(response);
                        eventBus.post(event);
                    }

                    @Override
                    public void onFail(int code, String error) {
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(error);
                        eventBus.post(event);
                    }

                    @Override
                    public void onIdentityFail(int code, String error) {
                    }
                });
    }

    /**
     * 删除成员
     *
     * @param accountId
     * @param organId
     * @param jobId
     */
    public void deleteMember(String accountId, String organId, String jobId) {
        final EventBus eventBus = EventBus.getDefault();
        final DeleteMemberEvent event = new DeleteMemberEvent();
        // The deletion result arrives in this DeleteMemberEvent object; the success response is a
        // plain String stored in arg3.
        event.setWhat(1);
        eventBus.post(event);

        Map<String, Object> params = new HashMap<>();
        // All three ids are put into the map as given; none is checked for null or empty before
        // sending.
        params.put("accountId", accountId);
        params.put("organId", organId);
        params.put("jobId", jobId);

        teamApi.deleteMember(params)
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<String>() {
                    @Override
                    public void onSuccess(int code, String message, String response) {
                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(message);
                        event.setArg3(response);
                        eventBus.post(event);
                    }

                    @Override
                    public void onFail(int code, String error) {
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(error);
                        eventBus.post(event);
                    }

                    @Override
                    public void onIdentityFail(int code, String error) {
                    }
                });
    }

    /**
     * 更新成员信息
     *
     * @param userId
     * @param userName
     * @param accountId
     * @param jobId
     * @param organId
     * @param organParentId
     * @param targetOrganId
     * @param targetOrganParentId
     * @param targetJobId
     * @param admin
     */
    public void updateMemberDetails(String userId, String userName, String accountId, String jobId, String organId, String organParentId, String targetOrganId, String targetOrganParentId, String targetJobId, boolean admin) {
        final EventBus eventBus = EventBus.getDefault();
        final UpdateMemberDetailsEvent event = new UpdateMemberDetailsEvent();
        // The update result arrives in this UpdateMemberDetailsEvent object; it carries a plain
        // String response in arg3.
        event.setWhat(1);
        eventBus.post(event);

        // A raw Map is used, so keys and values are not type-checked; every value except admin is
        // passed through as the String it was given.
        Map params = new HashMap();
        params.put("userId", userId);
        params.put("userName", userName);
        params.put("accountId", accountId);
        params.put("jobId", jobId);
        // The current organisation and job (organId, organParentId, jobId) are sent alongside the
        // target ones (targetOrganId, targetOrganParentId, targetJobId) in one request.
        params.put("organParentId", organParentId);
        params.put("organId", organId);
        params.put("targetOrganId", targetOrganId);
        params.put("targetOrganParentId", targetOrganParentId);
        params.put("targetJobId", targetJobId);
        // admin is turned into the text "true" or "false" before serialising, so the JSON carries
        // a string, e.g. "admin":"true", rather than a boolean.
        params.put("admin", admin + "");

        // This is the only request in this class sent as a JSON body; Gson serialises the map and
        // the body is marked as UTF-8 JSON, while the other methods hand their maps to TeamApi
        // directly.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        teamApi.updateMemberDetails(body)
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<String>() {
                    @Override
                    public void onSuccess(int code, String message, String response) {
                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(message);
                        event.setArg3(response);
                        eventBus.post(event);
                    }

                    @Override
                    public void onFail(int code, String error) {
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(error);
                        eventBus.post(event);
                    }

                    @Override
                    public void onIdentityFail(int code, String error) {
                    }
                });
    }

    /**
     * 获取我的团队
     */
    public void getMyTeamList(String organId) {
        final EventBus eventBus = EventBus.getDefault();
        final GetMyTeamListEvent event = new GetMyTeamListEvent();
        // The what=1 post happens on the calling thread before any network work starts.
        event.setWhat(1);
        eventBus.post(event);

        Map<String, Object> params = new HashMap<>();
        // organId is always added here, even when null or empty, unlike getOrganization, which
        // drops it in that case.
        params.put("organId", organId);

        teamApi.getMyTeamList(params)
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<TeamListResp>() {
                    @Override
                    public void onSuccess(int code, String message, TeamListResp response) {
                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(message);
                        event.setArg3(response);
                        eventBus.post(event);
                    }

                    @Override
                    public void onFail(int code, String error) {
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(error);
                        eventBus.post(event);
                    }

                    @Override
                    public void onIdentityFail(int code, String error) {
                    }
                });
    }

    /**
     * 获取部门列表
     *
     * @param organId
     */
    public void getOrganization(String organId) {
        final EventBus eventBus = EventBus.getDefault();
        final GetOrganizationListEvent event = new GetOrganizationListEvent();
        event.setWhat(1);
        eventBus.post(event);

        Map<String, Object> params = new HashMap<>();
        // TextUtils.isEmpty is true for both null and "", so in either case the organId key is
        // left out; e.g. organId "" leaves a map holding only page=1 and pageSize=9999.
        if (!TextUtils.isEmpty(organId)) {
            params.put("organId", organId);
        }
        // As in getOrganMemberList, page 1 with pageSize 9999 fetches the departments in one large
        // page.
        params.put("page", 1);
        params.put("pageSize", 9999);

        teamApi.getOrganization(params)
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<List<OrganizationResp>>() {
                    @Override
                    public void onSuccess(int code, String message, List<OrganizationResp> response) {
                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(message);
                        event.setArg3(response);
                        eventBus.post(event);
                    }

                    @Override
                    public void onFail(int code, String error) {
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(error);
                        eventBus.post(event);
                    }

                    @Override
                    public void onIdentityFail(int code, String error) {
                    }
                });
    }

    /**
     * 搜索组织
     *
     * @param search
     * @param page
     * @param pageSize
     */
    public void searchOrganization(String search, int page, int pageSize) {
        final EventBus eventBus = EventBus.getDefault();
        // The event class is SearchOrganzationEvent, spelled as declared; subscribers must
        // register for that exact class to receive these results.
        final SearchOrganzationEvent event = new SearchOrganzationEvent();
        event.setWhat(1);
        eventBus.post(event);

        Map<String, Object> params = new HashMap<>();
        // The search text goes under the key "search", not "keyword" as in the member searches
        // above.
        params.put("search", search);
        params.put("page", page);
        params.put("pageSize", pageSize);
        teamApi.searchOrganization(params)
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<SearchOrganizationResp>() {
                    @Override
                    public void onSuccess(int code, String message, SearchOrganizationResp response) {
                        // On success arg3 holds a SearchOrganizationResp, a different bean from
                        // the MemberResp used by the member searches.
                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(message);
                        event.setArg3(response);
                        eventBus.post(event);
                    }

                    @Override
                    public void onFail(int code, String error) {
                        // Failure handling matches the other methods: what=3, the code, and the
                        // error text in arg4, with message left unchanged.
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(error);
                        eventBus.post(event);
                    }

                    // As elsewhere in this class, nothing is posted for an identity failure.
                    @Override
                    public void onIdentityFail(int code, String error) {
                    }
                });
    }

}

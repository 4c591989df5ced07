/*
 * Handles the authorization requests: submitting an application, and looking up organizations,
 * jobs, cooperation partners, and headquarters departments and jobs. Every method follows one
 * sequence. It posts its own event with what=1, then builds a JSON body or a query map and
 * subscribes to the AuthApi call on the IO scheduler. Finally it reposts the same event with
 * what=2 and the payload in arg3, or with what=3 and the failure text in arg4. Methods that take
 * request_tag stamp it on the event so a subscriber can match replies to its own requests. Unlike
 * AreaModel, nothing here writes to stored account data.
 */
package com.module.mine.area.model;

import android.content.Context;
import android.text.TextUtils;

import com.evlenor.business.base.BaseModel;
import com.evlenor.business.http.base.HttpCallBack;
import com.evlenor.framework.http.base.BaseResponse;
import com.http.HttpRetrofit;
import com.module.mine.area.api.AuthApi;
import com.module.mine.area.bean.ApplyJobsResp;
import com.module.mine.area.bean.CoorperationResp;
import com.module.mine.area.bean.OrganizingsResp;
import com.module.mine.area.bean.SysOrganResp;
import com.module.mine.area.event.GetCorperationsEvent;
import com.module.mine.area.event.GetDepartmentJobsEvent;
import com.module.mine.area.event.GetDepartmentListEvent;
import com.module.mine.area.event.GetJobsEvent;
import com.module.mine.area.event.GetOrganEvent;
import com.module.mine.area.event.SubmitAuthApplyEvent;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分配组织(授权)
 */
public class AuthModel extends BaseModel {
    /**
     * Created once per model from HttpRetrofit's global Retrofit and shared by all six methods.
     */
    private AuthApi authApi;

    public AuthModel(Context context) {
        super(context);
        authApi = HttpRetrofit.getGlobalRetrofit(context).create(AuthApi.class);
    }

    /**
     * 提交申请
     */
    public void submitApply(String agentPhone, String agentName, String jobIid, String organizingId, String content, String wechatOpenId) {
        final EventBus eventBus = EventBus.getDefault();
        final SubmitAuthApplyEvent event = new SubmitAuthApplyEvent();
        // The start is posted on the caller's thread before the body is built, so subscribers see
        // what=1 even if building the body throws.
        event.setWhat(1);
        eventBus.post(event);


        JSONObject jsonObject = new JSONObject();
        try {
            // Spaces are stripped from the phone number, so "12 34 56" is sent as "123456".
            // agentPhone must be non-null, because replace is called on it before anything is
            // sent.
            jsonObject.put("mobile", agentPhone.replace(" ", ""));
            // org.json removes the mapping for a null value, so any null argument here is left out
            // of the body instead of being sent as null.
            jsonObject.put("name", agentName);
            jsonObject.put("jobId", jobIid);
            jsonObject.put("organId", organizingId);
            jsonObject.put("remark", content);
            jsonObject.put("wechatOpenId", wechatOpenId);

        } catch (JSONException e) {
            // A JSON error is only printed, and the request still goes out with the keys added so
            // far.
            e.printStackTrace();
        }

        // This media type matches the Content-Type header declared on AuthApi.applyAuth.
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, jsonObject.toString());

        // The call runs on the IO scheduler, and no observeOn is applied, so HttpCallBack or the
        // subscribers decide which thread handles the results.
        Flowable<BaseResponse<OrganizingsResp>> flowable = authApi.applyAuth(requestBody)
                .subscribeOn(Schedulers.io());

        flowable.subscribe(new HttpCallBack<OrganizingsResp>() {
            @Override
            public void onSuccess(int code, String message, OrganizingsResp organizingsResp) {
                // The event posted at the start is mutated and posted again, so subscribers
                // holding the earlier reference see what change from 1 to 2.
                event.setWhat(2);
                event.setCode(code);
                event.setMessage(message);
                event.setArg3(organizingsResp);
                eventBus.post(event);
            }

            @Override
            public void onFail(int code, String message) {
                // The failure text goes into arg4 while message stays unset, so subscribers should
                // read message only on what=2.
                event.setWhat(3);
                event.setCode(code);
                event.setArg4(message);
                eventBus.post(event);
            }

            // No event is posted for an identity failure, so subscribers are left with the what=1
            // start.
            @Override
            public void onIdentityFail(int code, String message) {

            }
        });
    }


    /**
     * 查询多组织
     *
     * @param organizingsId 多组织id
     * @param organizings   多组织name
     */
    public void getOrgan(final String organizingsId, final String organizings, final String request_tag) {
        final EventBus eventBus = EventBus.getDefault();
        final GetOrganEvent event = new GetOrganEvent();
        // The tag is set before the first post and carried through the what=2 and what=3 posts on
        // the same object.
        event.setRequestTag(request_tag);
        event.setWhat(1);
        eventBus.post(event);

        // Both organId and organName are always added. Retrofit's @QueryMap rejects null values,
        // so both must be non-null, and an empty string is still sent as an empty parameter.
        Map<String, Object> map = new HashMap<>();
        map.put("organId", organizingsId);
        map.put("organName", organizings);
        // A fixed response value is sent with this lookup. getOrgan is the only method that adds
        // it.
        map.put("response", "0697056754B0C13C745662D33E1AC555");

        Flowable<BaseResponse<List<SysOrganResp>>> flowable = authApi.getOrgan(map)
                .subscribeOn(Schedulers.io());

        flowable.subscribe(new HttpCallBack<List<SysOrganResp>>() {

            @Override
            public void onSuccess(int code, String message, List<SysOrganResp> sysOrganRespList) {
                event.setWhat(2);
                event.setCode(code);
                event.setMessage(message);
                event.setArg3(sysOrganRespList);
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
     * 查询岗位
     *
     * @param jobsId 岗位id
     * @param jobs   岗位name
     */
    public void getJobs(final String jobsId, String jobs, final String request_tag) {
        final EventBus eventBus = EventBus.getDefault();
        final GetJobsEvent event = new GetJobsEvent();
        event.setRequestTag(request_tag);
        event.setWhat(1);
        eventBus.post(event);

        Map<String, Object> map = new HashMap<>();
        // The argument named jobsId is sent under the key organId.
        map.put("organId", jobsId);
        // Unlike getDepartmentJobs, this method always sends jobName, even when it is empty.
        map.put("jobName", jobs);

        Flowable<BaseResponse<ApplyJobsResp>> flowable = authApi.getJobs(map)
                .subscribeOn(Schedulers.io());

        flowable.subscribe(new HttpCallBack<ApplyJobsResp>() {
            @Override
            public void onSuccess(int code, String message, ApplyJobsResp applyJobsRespList) {
                event.setWhat(2);
                event.setCode(code);
                event.setMessage(message);
                event.setArg3(applyJobsRespList);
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
     * 查询所有关联的合作方
     */
    public void getCorperations() {
        final EventBus eventBus = EventBus.getDefault();
        // This method has no parameters and sets no request tag, so every subscriber of
        // GetCorperationsEvent handles every reply.
        final GetCorperationsEvent event = new GetCorperationsEvent();
        event.setWhat(1);
        eventBus.post(event);

        Flowable<BaseResponse<List<CoorperationResp>>> flowable = authApi.getCorperations()
                .subscribeOn(Schedulers.io());

        flowable.subscribe(new HttpCallBack<List<CoorperationResp>>() {

            @Override
            public void onSuccess(int code, String message, List<CoorperationResp> coorperationRespList) {
                event.setWhat(2);
                event.setCode(code);
                event.setMessage(message);
                event.setArg3(coorperationRespList);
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
     * 查询总部部门（授权）
     */
    public void getDepartmentList(final String organName, final String request_tag) {
        final EventBus eventBus = EventBus.getDefault();
        final GetDepartmentListEvent event = new GetDepartmentListEvent();
        // The tag lets a screen ignore department replies that belong to another request.
        event.setRequestTag(request_tag);
        event.setWhat(1);
        eventBus.post(event);

        Map<String, Object> map = new HashMap<>();
        // TextUtils.isEmpty is true for both null and "". For a blank filter the map stays empty,
        // and the request goes out with no query parameters.
        if (!TextUtils.isEmpty(organName)) {
            map.put("organName", organName);
        }

        Flowable<BaseResponse<List<SysOrganResp>>> flowable = authApi.getDepartmentlist(map)
                .subscribeOn(Schedulers.io());

        flowable.subscribe(new HttpCallBack<List<SysOrganResp>>() {

            @Override
            public void onSuccess(int code, String message, List<SysOrganResp> sysOrganRespList) {
                event.setWhat(2);
                event.setCode(code);
                event.setMessage(message);
                event.setArg3(sysOrganRespList);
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
     * 查询总部岗位(授权)
     *
     * @param jobsId 岗位id
     * @param jobs   岗位name
     */
    public void getDepartmentJobs(final String jobsId, String jobs, final String request_tag) {
        final EventBus eventBus = EventBus.getDefault();
        final GetDepartmentJobsEvent event = new GetDepartmentJobsEvent();
        event.setRequestTag(request_tag);
        event.setWhat(1);
        eventBus.post(event);

        Map<String, Object> map = new HashMap<>();
        // organId is always sent and jobName only when it is non-empty. For example, ("7", "")
        // sends organId=7 alone, while ("7", "clerk") adds jobName=clerk.
        map.put("organId", jobsId);
        if (!TextUtils.isEmpty(jobs)) {
            map.put("jobName", jobs);
        }

        Flowable<BaseResponse<ApplyJobsResp>> flowable = authApi.getDepartmentJobs(map)
                .subscribeOn(Schedulers.io());

        flowable.subscribe(new HttpCallBack<ApplyJobsResp>() {

            @Override
            public void onSuccess(int code, String message, ApplyJobsResp applyJobsRespList) {
                // The payload is one ApplyJobsResp object rather than a list, and it is stored in
                // arg3 unchanged.
                event.setWhat(2);
                event.setCode(code);
                event.setMessage(message);
                event.setArg3(applyJobsRespList);
                eventBus.post(event);
            }

            @Override
            public void onFail(int code, String message) {
                event.setWhat(3);
                event.setCode(code);
                event.setArg4(message);
                eventBus.post(event);
            }

            // As in the other methods, an identity failure posts nothing after the what=1 start.
            @Override
            public void onIdentityFail(int code, String message) {

            }

        });
    }

}

/*
 * Runs the login module's network calls and reports each one over the default EventBus instead of
 * returning a value. Every public method takes the same steps in order: post its own event with
 * what set to 1, build a JSON body or a query map, subscribe the matching LoginApi call on the
 * RxJava io scheduler, then change and repost that same event with what 2 on success or 3 on
 * failure. The login-style methods save the returned user as the stored account, and getUser
 * merges the organization list into that stored account. Callers see results only by subscribing
 * to the event types.
 */
package com.module.mine.login.model;

import android.content.Context;

import com.base.util.GrowingIOHelper;
import com.base.util.SharePreferenceHelper;
import com.base.util.StringUtils;
import com.evlenor.business.base.BaseModel;
import com.evlenor.business.http.base.HttpCallBack;
import com.http.HttpRetrofit;
import com.module.mine.area.bean.OrganizingsResp;
import com.module.mine.login.api.LoginApi;
import com.module.mine.login.bean.Account;
import com.module.mine.login.bean.SmsInfo;
import com.module.mine.login.bean.UserResp;
import com.module.mine.login.event.BindingWechatEvent;
import com.module.mine.login.event.GetUserEvent;
import com.module.mine.login.event.LoginEvent;
import com.module.mine.login.event.LogoutEvent;
import com.module.mine.login.event.LogoutStatusEvent;
import com.module.mine.login.event.SendSmsEvent;
import com.module.mine.login.event.SendTongyiSmsEvent;
import com.module.mine.login.event.TongyiLoginEvent;
import com.module.mine.login.event.WechatLoginEvent;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginModel extends BaseModel {
    /**
     * Created once per model from the global Retrofit instance for this context; every request
     * method goes through it.
     */
    private LoginApi loginApi;

    public LoginModel(Context context) {
        super(context);
        loginApi = HttpRetrofit.getGlobalRetrofit(context).create(LoginApi.class);
    }

    /**
     * 登录
     *
     * @param mobile            手机号
     * @param verificationCode  验证码
     */
    public void login(String mobile, String verificationCode, String requestTag) {
        // Each call creates its own event, so two overlapping calls of one kind post different
        // objects.
        final EventBus eventBus = EventBus.getDefault();
        // The same instance is posted at start and then changed and posted again, so a listener
        // that keeps the start event will see its fields change when the request ends.
        final LoginEvent event = new LoginEvent();
        event.setRequestTag(requestTag);
        // 1 = 开始, 2 = 完成, 3 = 失败
        event.setWhat(1);
        eventBus.post(event);

        // If mobile or verificationCode is null, JSONObject.put removes that key, so the body
        // simply leaves it out. put throws only for a null name or a non-finite number, and
        // neither can occur with these constant keys and string values.
        JSONObject param = new JSONObject();
        try {
            param.put("mobile", mobile);
            param.put("verificationCode", verificationCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // okhttp3's RequestBody.create with this media type encodes the JSON string as UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param.toString());

        // subscribeOn moves the request to the io scheduler, and no observeOn follows, so this
        // chain does not switch the callbacks, or the events they post, to the main thread. Each
        // EventBus subscriber picks its own thread mode.
        loginApi.login(body).subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<UserResp>() {
                    @Override
                    public void onSuccess(int code, String msg, UserResp userResp) {
                        // A success with a null body posts nothing further, so listeners see only
                        // the what=1 event for this request.
                        if (userResp != null) {
                            // The saved account is a newly built Account that has been given only
                            // this user response; getUser later adds the organization list to it.
                            Account account = new Account();
                            account.setUserResp(userResp);
                            SharePreferenceHelper.saveAccount(context, account);
                            // The user is passed to the login-id helper before listeners are told
                            // of success.
                            GrowingIOHelper.setLoginUserId(userResp);
                            // On success, message and arg3 carry the server text and the UserResp;
                            // arg4 is not set.
                            event.setWhat(2);
                            event.setCode(code);
                            event.setMessage(msg);
                            event.setArg3(userResp);
                            eventBus.post(event);
                        }
                    }

                    // Nothing is posted when this callback runs.
                    @Override
                    public void onIdentityFail(int code, String msg) {
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // On failure the server text goes into arg4, not message, so listeners
                        // handling what=3 should read arg4.
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(msg);
                        eventBus.post(event);
                    }
                });
    }

    /**
     * 微信登录
     *
     * @param openId
     * @param accessToken
     */
    public void wechatLogin(String openId, String accessToken) {
        final EventBus eventBus = EventBus.getDefault();
        final WechatLoginEvent event = new WechatLoginEvent();
        // Same start, success and failure flow as login, with no request tag.
        event.setWhat(1);
        eventBus.post(event);

        JSONObject param = new JSONObject();
        try {
            param.put("openId", openId);
            param.put("accessToken", accessToken);
            // lang is fixed to zh_CN for every call; only openId and accessToken come from the
            // caller.
            param.put("lang", "zh_CN");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param.toString());

        loginApi.wechatLogin(body).subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<UserResp>() {
                    @Override
                    public void onSuccess(int code, String msg, UserResp userResp) {
                        // A non-null user is saved as the account and passed to the login-id
                        // helper, as in login.
                        if (userResp != null) {
                            Account account = new Account();
                            account.setUserResp(userResp);
                            SharePreferenceHelper.saveAccount(context, account);
                            GrowingIOHelper.setLoginUserId(userResp);
                            event.setWhat(2);
                            event.setCode(code);
                            event.setMessage(msg);
                            event.setArg3(userResp);
                            eventBus.post(event);
                        }
                    }

                    @Override
                    public void onIdentityFail(int code, String msg) {
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(msg);
                        eventBus.post(event);
                    }
                });
    }

    /**
     * 绑定微信登录
     *
     * @param mobile             手机号
     * @param verificationCode   验证码
     * @param wechatOpenId
     * @param wechatAccessToken
     */
    public void bindWechat(String mobile, String verificationCode, String wechatOpenId, String wechatAccessToken) {
        // Builds one JSON body with the phone code fields and the WeChat fields together, so a
        // single request both checks the code and binds the WeChat identity.
        final EventBus eventBus = EventBus.getDefault();
        final BindingWechatEvent event = new BindingWechatEvent();
        event.setWhat(1);
        eventBus.post(event);

        JSONObject param = new JSONObject();
        try {
            param.put("mobile", mobile);
            param.put("verificationCode", verificationCode);
            param.put("wechatOpenId", wechatOpenId);
            param.put("wechatAccessToken", wechatAccessToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param.toString());

        loginApi.bindWechat(body).subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<UserResp>() {
                    @Override
                    public void onSuccess(int code, String msg, UserResp userResp) {
                        // The returned user replaces the saved account as in login, but this path
                        // does not call the login-id helper.
                        if (userResp != null) {
                            Account account = new Account();
                            account.setUserResp(userResp);
                            SharePreferenceHelper.saveAccount(context, account);
                            event.setWhat(2);
                            event.setCode(code);
                            event.setMessage(msg);
                            event.setArg3(userResp);
                            eventBus.post(event);
                        }
                    }

                    @Override
                    public void onIdentityFail(int code, String msg) {
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(msg);
                        eventBus.post(event);
                    }
                });
    }

    /**
     * 发送短信验证码
     *
     * @param mobile 手机号
     */
    public void sendSms(String mobile, String requestTag) {
        final EventBus eventBus = EventBus.getDefault();
        final SendSmsEvent event = new SendSmsEvent();
        // Only some methods set a request tag. Events from wechatLogin, bindWechat, logout and
        // loginOutStatus carry none, so listeners cannot filter those by tag.
        event.setRequestTag(requestTag);
        // The body holds only mobile; a null mobile leaves the body as an empty JSON object.
        event.setWhat(1);
        eventBus.post(event);

        JSONObject param = new JSONObject();
        try {
            param.put("mobile", mobile);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param.toString());

        loginApi.sendSms(body).subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<SmsInfo>() {
                    @Override
                    public void onSuccess(int code, String msg, SmsInfo smsInfo) {
                        // The SmsInfo payload is only forwarded to listeners in arg3; nothing is
                        // stored.
                        if (smsInfo != null) {
                            event.setWhat(2);
                            event.setCode(code);
                            event.setMessage(msg);
                            event.setArg3(smsInfo);
                            eventBus.post(event);
                        }
                    }

                    @Override
                    public void onIdentityFail(int code, String msg) {
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(msg);
                        eventBus.post(event);
                    }
                });
    }

    public void logout() {
        final EventBus eventBus = EventBus.getDefault();
        final LogoutEvent event = new LogoutEvent();
        event.setWhat(1);
        eventBus.post(event);
        // The logout endpoint takes no body, so no JSON is built here.
        loginApi.logout().subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<String>() {
                    @Override
                    public void onSuccess(int code, String msg, String string) {
                        // The helper's user id is cleared only after what=2 has been posted and
                        // only when the String body is non-null. The saved account is not changed
                        // by this method.
                        if (string != null) {
                            event.setWhat(2);
                            event.setCode(code);
                            event.setMessage(msg);
                            event.setArg3(string);
                            eventBus.post(event);
                            // 登出的时候，清除user id
                            GrowingIOHelper.cleanLoginUserId();
                        }
                    }

                    @Override
                    public void onIdentityFail(int code, String msg) {
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // A failed logout leaves the helper's user id unchanged.
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(msg);
                        eventBus.post(event);
                    }
                });
    }


    /**
     * aduitStatus and corpId go into the body as JSON numbers, while organId and token go in as
     * strings.
     */
    public void loginOutStatus(int aduitStatus, int corpId, String organId, String token) {
        final EventBus eventBus = EventBus.getDefault();
        final LogoutStatusEvent event = new LogoutStatusEvent();
        event.setWhat(1);
        eventBus.post(event);

        JSONObject param = new JSONObject();
        try {
            param.put("aduitStatus", aduitStatus);
            param.put("corpId", corpId);
            param.put("organId", organId);
            param.put("token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param.toString());
        loginApi.logoutStatus(body).subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<String>() {
                    @Override
                    public void onSuccess(int code, String msg, String string) {
                        // what=2 is posted only when the String payload is non-null; there is no
                        // local state to update.
                        if (string != null) {
                            event.setWhat(2);
                            event.setCode(code);
                            event.setMessage(msg);
                            event.setArg3(string);
                            eventBus.post(event);
                        }
                    }

                    @Override
                    public void onIdentityFail(int code, String msg) {
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(msg);
                        eventBus.post(event);
                    }
                });
    }

    /**
     * 查询用户的组织列表
     *
     * @param organName 物业或者社区全称
     * @param page
     * @param pageSize
     */
    public void getUser(String organName, int page, int pageSize, final String requestTag) {
        final EventBus eventBus = EventBus.getDefault();
        final GetUserEvent event = new GetUserEvent();
        event.setRequestTag(requestTag);
        event.setWhat(1);
        eventBus.post(event);

        // The entries become query parameters through QueryMap. Retrofit rejects a null value in a
        // QueryMap, so organName and the stored mDeviceID value must not be null.
        Map<String, Object> params1 = new HashMap<>();
        params1.put("registrationId", SharePreferenceHelper.getStringValue(context, "mDeviceID"));
        params1.put("organName", organName);
        // page and pageSize are sent as strings; for example page 2 and pageSize 20 become page=2
        // and pageSize=20 in the query.
        params1.put("page",  page + "");
        params1.put("pageSize",  pageSize + "");
        loginApi.getUser(params1).subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<List<OrganizingsResp>>() {
                    @Override
                    public void onSuccess(int code, String msg, List<OrganizingsResp> list) {
                        // Here success is decided by the code: 0 updates the saved account and
                        // posts what=2, 401 posts what=3 with no arg4, and any other code posts
                        // nothing.
                        if (code == 0) {
                            // Without a saved account the list is still posted to listeners but is
                            // not stored.
                            Account account = SharePreferenceHelper.GetAccount(context);
                            if (account != null) {
                                if (list != null && list.size() > 0) {
                                    // The user name is replaced by the first entry's accountName
                                    // when that entry has aduitStatus 1 and the saved organization
                                    // list is either null or non-empty with an empty first
                                    // accountName. For example, a saved list of null and a
                                    // response of one entry with aduitStatus 1 and accountName X
                                    // give the name X. A saved empty list, or aduitStatus 0,
                                    // leaves the name as it was.
                                    if (list.get(0).getAduitStatus() == 1 && (account.getOrganizings() == null || (account.getOrganizings() != null && account.getOrganizings().size() > 0 && StringUtils.isEmpty(account.getOrganizings().get(0).getAccountName())))) {
                                        UserResp userResp = account.getUserResp();
                                        userResp.setName(list.get(0).getAccountName());
                                        account.setUserResp(userResp);
                                    }

                                }
                                // The saved list is then replaced by the response list in every
                                // case, even an empty or null one. The test above used the old
                                // list because it was read before this line.
                                account.setOrganizings(list);
                                SharePreferenceHelper.saveAccount(context, account);
                            }

                            // The event is posted only after the account has been saved, so
                            // listeners that read the stored account on what=2 see the new list.
                            event.setWhat(2);
                            event.setCode(code);
                            event.setMessage(msg);
                            event.setArg3(list);
                            eventBus.post(event);
                        } else if (code == 401) {
                            event.setWhat(3);
                            event.setCode(code);
                            eventBus.post(event);
                        }
                    }

                    @Override
                    public void onIdentityFail(int code, String msg) {
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(msg);
                        eventBus.post(event);
                    }
                });

    }

    /**
     * 统一认证发送短信验证码
     *
     * @param mobile 手机号
     */
    public void tongyiCode(String mobile, String requestTag) {
        final EventBus eventBus = EventBus.getDefault();
        // Same flow as sendSms, against the tongyi code endpoint, with its own event type.
        final SendTongyiSmsEvent event = new SendTongyiSmsEvent();
        event.setRequestTag(requestTag);
        event.setWhat(1);
        eventBus.post(event);

        JSONObject param = new JSONObject();
        try {
            param.put("mobile", mobile);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param.toString());

        loginApi.tongyiCode(body).subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<SmsInfo>() {
                    @Override
                    public void onSuccess(int code, String msg, SmsInfo smsInfo) {
                        // The SmsInfo is only forwarded to listeners; nothing is stored.
                        if (smsInfo != null) {
                            event.setWhat(2);
                            event.setCode(code);
                            event.setMessage(msg);
                            event.setArg3(smsInfo);
                            eventBus.post(event);
                        }
                    }

                    @Override
                    public void onIdentityFail(int code, String msg) {
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(msg);
                        eventBus.post(event);
                    }
                });
    }

    /**
     * 统一认证登录
     *
     * @param mobile     手机号
     * @param password   密码
     */
    public void tongyiLogin(String mobile, String password, String loginType, final String requestTag) {
        final EventBus eventBus = EventBus.getDefault();
        final TongyiLoginEvent event = new TongyiLoginEvent();
        event.setRequestTag(requestTag);
        event.setWhat(1);
        eventBus.post(event);

        JSONObject param = new JSONObject();
        try {
            param.put("mobile", mobile);
            // password and loginType are placed in the body as given; a null value leaves its key
            // out.
            param.put("password", password);
            param.put("loginType", loginType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param.toString());

        // The interface method has no Content-Type header, so the application/json media type of
        // the body built above is the one sent.
        loginApi.tongyiLogin(body).subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<UserResp>() {
                    @Override
                    public void onSuccess(int code, String msg, UserResp userResp) {
                        // Same storage as login: a newly built Account with only this user is
                        // saved, the user is passed to the login-id helper, and then what=2 is
                        // posted with the tag set above.
                        if (userResp != null) {
                            Account account = new Account();
                            account.setUserResp(userResp);
                            SharePreferenceHelper.saveAccount(context, account);
                            GrowingIOHelper.setLoginUserId(userResp);
                            event.setWhat(2);
                            event.setCode(code);
                            event.setMessage(msg);
                            event.setArg3(userResp);
                            eventBus.post(event);
                        }
                    }

                    @Override
                    public void onIdentityFail(int code, String msg) {
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(msg);
                        eventBus.post(event);
                    }
                });
    }
}

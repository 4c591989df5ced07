/*
 * Issues the person module's network calls and reports their progress on the default EventBus
 * instead of returning results. Every public method first posts its event with what=1. It then
 * posts the same event object again, with what=2 plus the code, message and payload in arg3 on
 * success, or with what=3 plus the code and error text in arg4 when the request fails. Requests go
 * through PersonApi on the RxJava IO scheduler. Callers only start calls, and subscribers match
 * results by event type, and for uploads also by request tag.
 */
package com.module.mine.person.model;

import android.content.Context;

import com.evlenor.business.base.BaseModel;
import com.evlenor.business.http.base.HttpCallBack;
import com.http.HttpRetrofit;
import com.module.mine.login.bean.UserResp;
import com.module.mine.person.api.PersonApi;
import com.module.mine.person.bean.CommonUrlResp;
import com.module.mine.person.bean.ProjectPhotoResp;
import com.module.mine.person.event.ActionUploadEvent;
import com.module.mine.person.event.GetProjectPhotoEvent;
import com.module.mine.person.event.UpdateHeadEvent;
import com.module.mine.person.event.UpdateProjectPhotoEvent;
import com.module.mine.setting.bean.UpdateResult;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonModel extends BaseModel {
    private PersonApi personApi;

    public PersonModel(Context context) {
        super(context);
        // Built once per model from the shared global Retrofit, so every call below uses its base
        // URL and client.
        personApi = HttpRetrofit.getGlobalRetrofit(context).create(PersonApi.class);
    }

    /**
     * Posts customerPhoto as a one-field JSON body and reports the returned UserResp through
     * UpdateHeadEvent.
     */
    public void updateHead(String customerPhoto) {
        EventBus eventBus = EventBus.getDefault();
        final UpdateHeadEvent event = new UpdateHeadEvent();
        event.setWhat(1);// 开始

        // The start event goes out before the body is built or the request is subscribed.
        eventBus.post(event);

        JSONObject jsonObj = new JSONObject();
        // With a literal key the put cannot fail here. A null customerPhoto leaves the key out,
        // because Android's JSONObject removes null mappings, which gives the body {}.
        try {
            jsonObj.put("customerPhoto", customerPhoto);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObj.toString());
        // subscribeOn moves the request onto an RxJava IO thread; this chain applies no observeOn.
        personApi
                .updateHead(body)
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<UserResp>() {

                    @Override
                    public void onSuccess(int code, String message, UserResp userResp) {
                        // The object posted as the start event is changed and posted again, so a
                        // subscriber that kept the what=1 instance sees it become the result.
                        event.setWhat(2);// 成功
                        event.setCode(code);
                        event.setMessage(message);
                        event.setArg3(userResp);
                        eventBus.post(event);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        event.setWhat(3);// 失败
                        event.setCode(code);
                        event.setArg4(msg);
                        eventBus.post(event);
                    }

                    @Override
                    public void onIdentityFail(int code, String msg) {

                    }
                });
    }

    /**
     * Sends the four values as query parameters, renaming userType to isOrgan. For example, type=2
     * and userType=1 go out as type=2 and isOrgan=1 beside commId and organCode, in HashMap order.
     */
    public void getProjectPhoto(int type, int userType, String commId, String organCode) {
        EventBus eventBus = EventBus.getDefault();
        final GetProjectPhotoEvent event = new GetProjectPhotoEvent();
        event.setWhat(1);// 开始

        eventBus.post(event);

        // Retrofit rejects null values in a @QueryMap, so commId and organCode are expected to be
        // non-null.
        Map<String, Object> jsonObj = new HashMap<>();
        jsonObj.put("type", type);
        jsonObj.put("isOrgan", userType);
        jsonObj.put("commId", commId);
        jsonObj.put("organCode", organCode);

        personApi
                .getProjectPhoto(jsonObj)
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<ProjectPhotoResp>() {

                    @Override
                    public void onSuccess(int code, String message, ProjectPhotoResp projectPhotoResp) {
                        event.setWhat(2);// 成功
                        event.setCode(code);
                        event.setMessage(message);
                        event.setArg3(projectPhotoResp);
                        eventBus.post(event);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        event.setWhat(3);// 失败
                        event.setCode(code);
                        event.setArg4(msg);
                        eventBus.post(event);
                    }

                    @Override
                    public void onIdentityFail(int code, String msg) {

                    }
                });
    }

    /**
     * Posts all seven values as one JSON object for UpdateProjectPhotoEvent. The parameter order
     * starts with commId, unlike getProjectPhoto, which starts with type.
     */
    public void updateProjectPhoto(String commId, int type, int userType, String organCode, String photo, String commName, String organName) {
        EventBus eventBus = EventBus.getDefault();
        final UpdateProjectPhotoEvent event = new UpdateProjectPhotoEvent();
        event.setWhat(1);// 开始

        eventBus.post(event);

        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("commId", commId);
            jsonObj.put("type", type);
            // isOrgan carries userType here too. Any null string argument is dropped from the body
            // rather than sent as null.
            jsonObj.put("isOrgan", userType);
            jsonObj.put("organCode", organCode);
            jsonObj.put("photo", photo);
            jsonObj.put("commName", commName);
            jsonObj.put("organName", organName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObj.toString());
        personApi
                .updateProjectPhoto(body)
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<UpdateResult>() {

                    @Override
                    public void onSuccess(int code, String message, UpdateResult updateResult) {
                        event.setWhat(2);// 成功
                        event.setCode(code);
                        event.setMessage(message);
                        event.setArg3(updateResult);
                        eventBus.post(event);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        event.setWhat(3);// 失败
                        event.setCode(code);
                        event.setArg4(msg);
                        eventBus.post(event);
                    }

                    @Override
                    public void onIdentityFail(int code, String msg) {

                    }
                });
    }

    /**
     * 文件上传
     */
    public void doUpload(List<String> images, String type) {
        // images must be non-null, because its for loop runs before the empty check and builds a
        // part for each path first.
        EventBus eventBus = EventBus.getDefault();
        final ActionUploadEvent event = new ActionUploadEvent();
        // type is never sent to the server. It only becomes the event's request tag, which the
        // later result posts still carry on the same object.
        event.setRequestTag(type);
        event.setWhat(1);// 开始

        eventBus.post(event);

        MultipartBody.Builder builder = new MultipartBody.Builder();
        // FORM makes the body multipart/form-data.
        builder.setType(MultipartBody.FORM);
        // Every path becomes one "uploadfile" part named by its full path; an empty list posts
        // what=3 with no request.
        for (String image : images) {
            File file = new File(image);
            // OkHttp reads the file only when the body is written, so an unreadable path fails
            // during the request rather than in this loop.
            RequestBody requestBody = RequestBody.create(MediaType.parse("media/type"), file);
            builder.addFormDataPart("uploadfile", image, requestBody);
        }
        if (images.isEmpty()) {
            // This early failure sets no code and never reaches the server, unlike the onFail
            // path.
            event.setWhat(3);
            event.setArg4("empty file list");
            eventBus.post(event);
            return;
        }
        MultipartBody requestBody = builder.build();

        // On success, arg3 holds the CommonUrlResp with the URL list the server returns.
        personApi.actionUpload(requestBody)
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<CommonUrlResp>() {

                    @Override
                    public void onSuccess(int code, String message, CommonUrlResp actionUploadResp) {
                        event.setWhat(2);// 成功
                        event.setCode(code);
                        event.setMessage(message);
                        event.setArg3(actionUploadResp);
                        eventBus.post(event);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        event.setWhat(3);// 失败
                        event.setCode(code);
                        event.setArg4(msg);
                        eventBus.post(event);
                    }

                    @Override
                    public void onIdentityFail(int code, String msg) {

                    }
                });
    }

}

/*
 * Wraps each task-management endpoint of TaskApi in a method that reports its outcome through the
 * global EventBus instead of returning a value. Each method builds one event object and posts it
 * with what=1 before the request starts. It then reuses and reposts that same object: on success
 * with what=2, the response code, the message and a typed payload in arg3; on failure with what=3,
 * the code and the failure text in arg4. Arguments go out as a parameter map, a JSON request body
 * or, for uploads, a multipart form. Identity failures post nothing, and concurrent requests of
 * one event type can be told apart only through the optional request tag.
 */
package com.module.operate.task.model;

import android.content.Context;

import com.evlenor.business.base.BaseModel;
import com.evlenor.business.http.base.HttpCallBack;
import com.google.gson.Gson;
import com.http.HttpRetrofit;
import com.module.mine.collection.bean.CommonResultResp;
import com.module.mine.person.bean.CommonUrlResp;
import com.module.operate.task.api.TaskApi;
import com.module.operate.task.bean.CorrelationResp;
import com.module.operate.task.bean.RemindChoiceResp;
import com.module.operate.task.bean.TaskDetailResp;
import com.module.operate.task.bean.TaskDetailsResp;
import com.module.operate.task.bean.TaskLabelResp;
import com.module.operate.task.bean.TaskMediaResp;
import com.module.operate.task.bean.TaskPagesResp;
import com.module.operate.task.bean.TaskReplyResp;
import com.module.operate.task.bean.TaskReportResp;
import com.module.operate.task.bean.TaskRuleResp;
import com.module.operate.task.event.AddTaskEvent;
import com.module.operate.task.event.AddTaskReplyEvent;
import com.module.operate.task.event.CancelTaskEvent;
import com.module.operate.task.event.CreateTaskLabelEvent;
import com.module.operate.task.event.DeleteTaskLabelEvent;
import com.module.operate.task.event.DoneTaskEvent;
import com.module.operate.task.event.DoneTaskTipsEvent;
import com.module.operate.task.event.EditTaskReportEvent;
import com.module.operate.task.event.GetCancelTipEvent;
import com.module.operate.task.event.GetTaskCorrelationEvent;
import com.module.operate.task.event.GetTaskDefaultLabelEvent;
import com.module.operate.task.event.GetTaskDetailEvent;
import com.module.operate.task.event.GetTaskFatherListEvent;
import com.module.operate.task.event.GetTaskHistoryListEvent;
import com.module.operate.task.event.GetTaskLabelEvent;
import com.module.operate.task.event.GetTaskListEvent;
import com.module.operate.task.event.GetTaskRemindAllEvent;
import com.module.operate.task.event.GetTaskRemindEvent;
import com.module.operate.task.event.GetTaskReplyListEvent;
import com.module.operate.task.event.GetTaskReportEvent;
import com.module.operate.task.event.GetTaskRuleListEvent;
import com.module.operate.task.event.TaskUploadMediaEvent;
import com.module.operate.task.event.UpdateTaskEvent;
import com.module.operate.task.event.UpdateTaskLabelEvent;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 任务管理
 */
public class TaskModel extends BaseModel {

    /**
     * Retrofit proxy that every request method in this class goes through; it is assigned once in
     * the constructor and never replaced.
     */
    private TaskApi api;

    public TaskModel(Context context) {
        super(context);
        // Built from the global Retrofit returned for this context; TaskApi's method annotations,
        // not this class, decide the paths and how each map or body is encoded.
        api = HttpRetrofit.getGlobalRetrofit(context).create(TaskApi.class);
    }

    /**
     * 任务列表
     *
     * @param status 任务状态
     * @param page   页数
     */
    public void getTaskList(int status, int page, int pageSize, String requestTag) {
        // The what=1 post happens synchronously on the caller's thread before the parameters are
        // even built, so a subscriber can show a loading state; what=2 and what=3 arrive later
        // from the HttpCallBack.
        EventBus eventBus = EventBus.getDefault();
        GetTaskListEvent event = new GetTaskListEvent();
        event.setRequestTag(requestTag);
        event.setWhat(1);
        eventBus.post(event);
        // status, page and pageSize are boxed into the map unchanged; no range check is done here,
        // so for example page 0 or a negative pageSize reach the server exactly as given.
        Map<String, Object> params = new HashMap<>();
        params.put("status", status);
        params.put("page", page);
        params.put("pageSize", pageSize);
        // subscribeOn moves the network call to the io scheduler and no observeOn is applied here,
        // so subscribers should not assume the what=2 or what=3 posts arrive on the main thread.
        api.getTaskList(params).subscribeOn(Schedulers.io()).subscribe(new HttpCallBack<TaskPagesResp>() {
            @Override
            public void onSuccess(int code, String message, TaskPagesResp resp) {
                // The instance posted earlier as what=1 is mutated and posted again, so a
                // subscriber that kept a reference from the first post will see its fields change
                // to the final state.
                event.setWhat(2);
                event.setCode(code);
                event.setMessage(message);
                event.setArg3(resp);
                // A subscriber should match the request tag before acting on what; for example a
                // what=2 GetTaskListEvent tagged "list" belongs only to the call that passed
                // "list", even if another screen asked for a different page at the same time.
                eventBus.post(event);
            }

            @Override
            public void onFail(int code, String message) {
                // On failure the text goes into arg4, not into message, and arg3 is left unset, so
                // subscribers must read arg4 for the reason.
                event.setWhat(3);
                event.setCode(code);
                event.setArg4(message);
                eventBus.post(event);
            }

            // Identity failures post nothing and the event stays at what=1; a screen waiting for
            // what=2 or what=3 to end a loading state gets no signal from this path.
            @Override
            public void onIdentityFail(int code, String message) {}
        });
    }

    /**
     * 父任务查询
     */
    public void getTaskFatherList(String subTaskId, String searchKey, int status, int page, int pageSize, String requestTag) {
        // Sends subTaskId, searchKey and status along with the paging values and decodes the same
        // TaskPagesResp type as getTaskList, so both lists can share handling code on the
        // subscriber side while still arriving under different event classes.
        EventBus eventBus = EventBus.getDefault();
        GetTaskFatherListEvent event = new GetTaskFatherListEvent();
        event.setRequestTag(requestTag);
        event.setWhat(1);
        eventBus.post(event);
        Map<String, Object> params = new HashMap<>();
        params.put("subTaskId", subTaskId);
        params.put("searchKey", searchKey);
        params.put("status", status);
        params.put("page", page);
        params.put("pageSize", pageSize);
        api.getTaskFatherList(params).subscribeOn(Schedulers.io()).subscribe(new HttpCallBack<TaskPagesResp>() {
            @Override
            public void onSuccess(int code, String message, TaskPagesResp resp) {
                event.setWhat(2);
                event.setCode(code);
                event.setMessage(message);
                // arg3 holds the TaskPagesResp only on this post; subscribers should check what
                // before casting arg3, since it is unset on the what=1 and what=3 posts of this
                // fresh event.
                event.setArg3(resp);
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
            public void onIdentityFail(int code, String message) {}
        });
    }

    /**
     * 文件上传
     */
    public void doUpload(List<String> filePaths, String requestTag) {
        // Sends all given files in one multipart request and reports a single CommonUrlResp on
        // success; what=1 is posted before the empty-list check, so even an empty list yields
        // what=1 followed by what=3.
        EventBus eventBus = EventBus.getDefault();
        TaskUploadMediaEvent event = new TaskUploadMediaEvent();
        event.setRequestTag(requestTag);
        event.setWhat(1);
        eventBus.post(event);
        // OkHttp refuses to build a multipart body with no parts, so an empty filePaths list
        // posts what=3 with no request.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // 设置类型
        builder.setType(MultipartBody.FORM);
        //配置文件类型
        for (String fileNamePath : filePaths
                ) {
            // Each file becomes a part under the same field name uploadfile, with the full path
            // string as its filename; creating a RequestBody from a File does not read it yet, so
            // a missing or unreadable file only surfaces once OkHttp writes the body during the
            // request.
            builder.addFormDataPart("uploadfile", fileNamePath, RequestBody.create(MediaType.parse("media/type"), new File(fileNamePath)));
        }
        if (filePaths.isEmpty()) {
            // The code field is never set on this path, so it keeps whatever default the event
            // class gives it; only arg4 distinguishes this case from a server failure, which sets
            // both code and arg4.
            event.setWhat(3);
            event.setArg4("empty file list");
            eventBus.post(event);
            return;
        }
        // 创建RequestBody
        MultipartBody body = builder.build();
        api.doUpload(body).subscribeOn(Schedulers.io()).subscribe(new HttpCallBack<CommonUrlResp>() {
            @Override
            public void onSuccess(int code, String message, CommonUrlResp urlResp) {
                event.setWhat(2);
                event.setCode(code);
                event.setMessage(message);
                // One CommonUrlResp covers the whole request, not one response per file, so any
                // per-file mapping is up to what the server puts inside it.
                event.setArg3(urlResp);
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
            public void onIdentityFail(int code, String message) {}
        });
    }

    /**
     * 查询任务规则列表
     */
    public void getTaskRuleList() {
        // Takes no arguments and sets no request tag, so every subscriber to GetTaskRuleListEvent
        // receives the outcome of every call, whichever screen started it.
        EventBus eventBus = EventBus.getDefault();
        GetTaskRuleListEvent event = new GetTaskRuleListEvent();
        event.setWhat(1);
        eventBus.post(event);
        api.getTaskRuleList().subscribeOn(Schedulers.io()).subscribe(new HttpCallBack<List<TaskRuleResp>>() {
            @Override
            public void onSuccess(int code, String message, List<TaskRuleResp> taskRuleResps) {
                event.setWhat(2);
                event.setCode(code);
                event.setMessage(message);
                // The list from the callback is placed in arg3 as the same reference, so any
                // change a subscriber makes to it is visible to every other subscriber of this
                // event.
                event.setArg3(taskRuleResps);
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
            public void onIdentityFail(int code, String message) {}
        });
    }

    /**
     * 查询默认任务标签
     */
    public void getTaskLabelDefaultList() {
        // Shares the TaskLabelResp payload type with getTaskLabelList but posts
        // GetTaskDefaultLabelEvent; since neither method sets a request tag, the event class is
        // the only way subscribers tell the two lists apart.
        EventBus eventBus = EventBus.getDefault();
        GetTaskDefaultLabelEvent event = new GetTaskDefaultLabelEvent();
        event.setWhat(1);
        eventBus.post(event);
        api.getTaskLabelDefaultList().subscribeOn(Schedulers.io()).subscribe(new HttpCallBack<List<TaskLabelResp>>() {
            @Override
            public void onSuccess(int code, String message, List<TaskLabelResp> taskLabelResps) {
                event.setWhat(2);
                event.setCode(code);
                event.setMessage(message);
                event.setArg3(taskLabelResps);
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
            public void onIdentityFail(int code, String message) {}
        });
    }

    /**
     * 查询任务标签
     */
    public void getTaskLabelList() {
        // None of createTaskLabel, updateTaskLabel or deletaTaskLabel return the label list, so
        // after any of them reports what=2, calling this method again is how this class provides
        // the changed list.
        EventBus eventBus = EventBus.getDefault();
        GetTaskLabelEvent event = new GetTaskLabelEvent();
        event.setWhat(1);
        eventBus.post(event);
        api.getTaskLabelList().subscribeOn(Schedulers.io()).subscribe(new HttpCallBack<List<TaskLabelResp>>() {
            @Override
            public void onSuccess(int code, String message, List<TaskLabelResp> taskLabelResps) {
                event.setWhat(2);
                event.setCode(code);
                event.setMessage(message);
                event.setArg3(taskLabelResps);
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
            public void onIdentityFail(int code, String message) {}
        });
    }

    /**
     * 任务详情
     */
    public void getTaskDetail(String taskId, String requestTag) {
        // Only the task id is sent; the tag lets a screen with several detail requests in flight
        // match each what=2 post to its own call.
        EventBus eventBus = EventBus.getDefault();
        GetTaskDetailEvent event = new GetTaskDetailEvent();
        event.setRequestTag(requestTag);
        event.setWhat(1);
        eventBus.post(event);
        // The map has a single entry; a null taskId is still stored, since HashMap accepts null
        // values, and what happens next depends on how TaskApi encodes the map.
        Map<String, Object> params = new HashMap<>();
        params.put("taskId", taskId);
        api.getTaskDetail(params).subscribeOn(Schedulers.io()).subscribe(new HttpCallBack<TaskDetailResp>() {
            @Override
            public void onSuccess(int code, String message, TaskDetailResp resp) {
                event.setWhat(2);
                event.setCode(code);
                event.setMessage(message);
                // arg3 is a TaskDetailResp here, a different type from the TaskDetailsResp that
                // addTask returns, so subscribers must cast according to the event class.
                event.setArg3(resp);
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
            public void onIdentityFail(int code, String message) {}
        });

    }

    /**
     * 任务详情回复列表
     */
    public void getTaskReplyList(String taskId, String requestTag) {
        // Reply and history lists both decode into List<TaskReplyResp> and differ only in endpoint
        // and event class, so rendering code written for one can consume the other.
        EventBus eventBus = EventBus.getDefault();
        GetTaskReplyListEvent event = new GetTaskReplyListEvent();
        event.setRequestTag(requestTag);
        event.setWhat(1);
        eventBus.post(event);
        Map<String, Object> params = new HashMap<>();
        params.put("taskId", taskId);
        api.getTaskReplyList(params).subscribeOn(Schedulers.io()).subscribe(new HttpCallBack<List<TaskReplyResp>>() {
            @Override
            public void onSuccess(int code, String message, List<TaskReplyResp> resp) {
                event.setWhat(2);
                event.setCode(code);
                event.setMessage(message);
                event.setArg3(resp);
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
            public void onIdentityFail(int code, String message) {}
        });

    }

    /**
     * 任务详情历史列表
     */
    public void getTaskHistoryList(String taskId, String requestTag) {
        // Posts GetTaskHistoryListEvent, so a subscriber listening only for GetTaskReplyListEvent
        // never sees these results even though the payload type matches.
        EventBus eventBus = EventBus.getDefault();
        GetTaskHistoryListEvent event = new GetTaskHistoryListEvent();
        event.setRequestTag(requestTag);
        event.setWhat(1);
        eventBus.post(event);
        Map<String, Object> params = new HashMap<>();
        params.put("taskId", taskId);
        api.getTaskHistoryList(params).subscribeOn(Schedulers.io()).subscribe(new HttpCallBack<List<TaskReplyResp>>() {
            @Override
            public void onSuccess(int code, String message, List<TaskReplyResp> resp) {
                event.setWhat(2);
                event.setCode(code);
                event.setMessage(message);
                event.setArg3(resp);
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
            public void onIdentityFail(int code, String message) {}
        });
    }

    /**
     * 创建任务标签
     */
    public void createTaskLabel(String label) {
        // Builds the body with org.json; Android's JSONObject.put removes the key when the value
        // is null, so a null label sends {} rather than a null field.
        EventBus eventBus = EventBus.getDefault();
        CreateTaskLabelEvent event = new CreateTaskLabelEvent();
        event.setWhat(1);
        eventBus.post(event);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("label", label);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The charset in the media type makes OkHttp encode the string as UTF-8, so non-ASCII
        // label text such as Chinese characters reaches the server as UTF-8 bytes.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        api.createTaskLabel(requestBody).subscribeOn(Schedulers.io()).subscribe(new HttpCallBack<CommonResultResp>() {
            @Override
            public void onSuccess(int code, String message, CommonResultResp commonUrlResp) {
                event.setWhat(2);
                event.setCode(code);
                event.setMessage(message);
                event.setArg3(commonUrlResp);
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
            public void onIdentityFail(int code, String message) {}
        });
    }

    /**
     * 编辑任务标签
     */
    public void updateTaskLabel(String id, String label) {
        // Unlike createTaskLabel, this body comes from Gson serializing a HashMap, so id and label
        // are both JSON strings, for example {"id":"7","label":"urgent"}, and key order follows
        // the HashMap's iteration order rather than insertion order.
        EventBus eventBus = EventBus.getDefault();
        UpdateTaskLabelEvent event = new UpdateTaskLabelEvent();
        event.setWhat(1);
        eventBus.post(event);
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("label", label);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        api.updateTaskLabel(requestBody).subscribeOn(Schedulers.io()).subscribe(new HttpCallBack<CommonResultResp>() {
            @Override
            public void onSuccess(int code, String message, CommonResultResp commonUrlResp) {
                event.setWhat(2);
                event.setCode(code);
                event.setMessage(message);
                event.setArg3(commonUrlResp);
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
            public void onIdentityFail(int code, String message) {}
        });
    }

    /**
     * 删除任务标签
     */
    public void deletaTaskLabel(String id) {
        // Delete sends the id through a parameter map rather than a JSON body, unlike create and
        // update; with no request tag, concurrent deletes cannot be matched to their individual
        // calls.
        EventBus eventBus = EventBus.getDefault();
        DeleteTaskLabelEvent event = new DeleteTaskLabelEvent();
        event.setWhat(1);
        eventBus.post(event);
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        api.deleteTaskLabel(params).subscribeOn(Schedulers.io()).subscribe(new HttpCallBack<CommonResultResp>() {
            @Override
            public void onSuccess(int code, String message, CommonResultResp commonUrlResp) {
                event.setWhat(2);
                event.setCode(code);
                event.setMessage(message);
                event.setArg3(commonUrlResp);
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
            public void onIdentityFail(int code, String message) {}
        });
    }

    /**
     * 新增任务回复
     */
    public void addTaskReply(String taskId, String content, JSONArray ccAccountIds, JSONArray mediaList) {
        // Both JSONArray arguments are stored as nested arrays, while a null array or null content
        // drops that key entirely, because Android's JSONObject.put removes null values.
        EventBus eventBus = EventBus.getDefault();
        AddTaskReplyEvent event = new AddTaskReplyEvent();
        event.setWhat(1);
        eventBus.post(event);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("taskId", taskId);
            jsonObject.put("content", content);
            jsonObject.put("mediaList", mediaList);
            jsonObject.put("ccAccountIds", ccAccountIds);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // toString produces compact JSON in insertion order with the arrays inline, for example
        // {"taskId":"12","content":"ok","mediaList":[],"ccAccountIds":["a1"]}.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());


        // The payload type is a bare Integer rather than a response bean, so arg3 holds just the
        // number the server returns, for example 42, and subscribers cast it to Integer.
        api.addTaskReply(requestBody).subscribeOn(Schedulers.io()).subscribe(new HttpCallBack<Integer>() {
            @Override
            public void onSuccess(int code, String message, Integer id) {
                event.setWhat(2);
                event.setCode(code);
                event.setMessage(message);
                event.setArg3(id);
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
            public void onIdentityFail(int code, String message) {}
        });
    }

    /**
     * 新增任务
     */
    public void addTask(List<Integer> labels, String content, List<TaskMediaResp> mediaList, String parentTaskId, List<String> executors, List<String> reminders,
                        boolean hideReminders, String targetFinishTime, RemindChoiceResp remindSetting) {
        // Gathers every task field into one JSONObject; hideReminders is always present because a
        // primitive boolean cannot be null, while remindSetting is added only when one is given.
        EventBus eventBus = EventBus.getDefault();
        AddTaskEvent event = new AddTaskEvent();
        event.setWhat(1);
        eventBus.post(event);

        JSONObject jsonObject = new JSONObject();

        try {
            // The lists and the RemindChoiceResp are stored as plain Java objects, not converted
            // to JSONArray or JSONObject, so the JSON sent depends on how the serializer below
            // handles those objects.
            jsonObject.put("labels", labels);
            jsonObject.put("content", content);
            jsonObject.put("mediaList", mediaList);
            jsonObject.put("parentTaskId", parentTaskId);
            jsonObject.put("executors", executors);
            jsonObject.put("reminders", reminders);
            jsonObject.put("targetFinishTime", targetFinishTime);
            if (remindSetting != null) {
                jsonObject.put("remindSetting", remindSetting);
            }
            jsonObject.put("hideReminders", hideReminders);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Gson serializes the JSONObject instance itself, unlike createTaskLabel and addTaskReply,
        // which send jsonObject.toString(); updateTask builds its body the same way, so changing
        // one without the other splits the two wire formats.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(jsonObject));

        api.addTask(requestBody).subscribeOn(Schedulers.io()).subscribe(new HttpCallBack<TaskDetailsResp>() {
            @Override
            public void onSuccess(int code, String message, TaskDetailsResp commonUrlResp) {
                event.setWhat(2);
                event.setCode(code);
                event.setMessage(message);
                // Creation reports a TaskDetailsResp in arg3, while updateTask reports only a
                // CommonResultResp, so only this call hands task data back to the subscriber.
                event.setArg3(commonUrlResp);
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
            public void onIdentityFail(int code, String message) {}
        });
    }

    /**
     * 完成任务
     */
    public void doneTask(String taskId, String requestTag) {
        // Sends only the task id; doneTaskTips calls a separate endpoint with the same argument,
        // and nothing here requires it to run first, so any such order is up to the caller.
        EventBus eventBus = EventBus.getDefault();
        DoneTaskEvent event = new DoneTaskEvent();
        event.setRequestTag(requestTag);
        event.setWhat(1);
        eventBus.post(event);
        Map<String, Object> params = new HashMap<>();
        params.put("taskId", taskId);
        api.doneTask(params).subscribeOn(Schedulers.io()).subscribe(new HttpCallBack<CommonResultResp>() {
            @Override
            public void onSuccess(int code, String message, CommonResultResp resp) {
                event.setWhat(2);
                event.setCode(code);
                event.setMessage(message);
                event.setArg3(resp);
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
            public void onIdentityFail(int code, String message) {}
        });

    }

    /**
     * 完成任务前检查提示
     */
    public void doneTaskTips(String taskId, String requestTag) {
        // Reports its CommonResultResp under its own event class, DoneTaskTipsEvent, so a screen
        // can show the result before deciding whether to call doneTask.
        EventBus eventBus = EventBus.getDefault();
        DoneTaskTipsEvent event = new DoneTaskTipsEvent();
        event.setRequestTag(requestTag);
        event.setWhat(1);
        eventBus.post(event);
        Map<String, Object> params = new HashMap<>();
        params.put("taskId", taskId);
        api.doneTaskTips(params).subscribeOn(Schedulers.io()).subscribe(new HttpCallBack<CommonResultResp>() {
            @Override
            public void onSuccess(int code, String message, CommonResultResp resp) {
                event.setWhat(2);
                event.setCode(code);
                event.setMessage(message);
                event.setArg3(resp);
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
            public void onIdentityFail(int code, String message) {}
        });

    }

    /**
     * 取消任务前检查提示
     */
    public void getCancelTip(String taskId, String requestTag) {
        // Same shape as doneTaskTips but for cancellation: the same single-key taskId map, the
        // same CommonResultResp payload, and a separate event class.
        EventBus eventBus = EventBus.getDefault();
        GetCancelTipEvent event = new GetCancelTipEvent();
        event.setRequestTag(requestTag);
        event.setWhat(1);
        eventBus.post(event);
        Map<String, Object> params = new HashMap<>();
        params.put("taskId", taskId);
        api.getCancelTip(params).subscribeOn(Schedulers.io()).subscribe(new HttpCallBack<CommonResultResp>() {
            @Override
            public void onSuccess(int code, String message, CommonResultResp resp) {
                event.setWhat(2);
                event.setCode(code);
                event.setMessage(message);
                event.setArg3(resp);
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
            public void onIdentityFail(int code, String message) {}
        });

    }

    /**
     * 取消任务
     */
    public void cancelTask(String taskId, String requestTag) {
        // Each call sends a new request, because there is no in-flight check here; as with
        // doneTask, running getCancelTip beforehand is the caller's concern.
        EventBus eventBus = EventBus.getDefault();
        CancelTaskEvent event = new CancelTaskEvent();
        event.setRequestTag(requestTag);
        event.setWhat(1);
        eventBus.post(event);
        Map<String, Object> params = new HashMap<>();
        params.put("taskId", taskId);
        api.cancelTask(params).subscribeOn(Schedulers.io()).subscribe(new HttpCallBack<CommonResultResp>() {
            @Override
            public void onSuccess(int code, String message, CommonResultResp resp) {
                event.setWhat(2);
                event.setCode(code);
                event.setMessage(message);
                event.setArg3(resp);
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
            public void onIdentityFail(int code, String message) {}
        });

    }

    /**
     * 更新任务
     */
    public void updateTask(String taskId, List<Integer> labels, String content, List<TaskMediaResp> mediaList, String parentTaskId, List<String> executors, List<String> reminders,
                           boolean hideReminders, String targetFinishTime, RemindChoiceResp remindSetting) {
        // Sends the same field set as addTask, with taskId added first; nothing is compared with
        // the task's current state, so every non-null argument is written into the body as passed.
        EventBus eventBus = EventBus.getDefault();
        UpdateTaskEvent event = new UpdateTaskEvent();
        event.setWhat(1);
        eventBus.post(event);

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("taskId", taskId);
            jsonObject.put("labels", labels);
            jsonObject.put("content", content);
            jsonObject.put("mediaList", mediaList);
            jsonObject.put("parentTaskId", parentTaskId);
            jsonObject.put("executors", executors);
            jsonObject.put("reminders", reminders);
            jsonObject.put("targetFinishTime", targetFinishTime);
            if (remindSetting != null) {
                jsonObject.put("remindSetting", remindSetting);
            }
            jsonObject.put("hideReminders", hideReminders);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Built with Gson from the JSONObject exactly as in addTask, so create and update send one
        // wire format and should be changed together.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(jsonObject));
        api.updateTask(requestBody).subscribeOn(Schedulers.io()).subscribe(new HttpCallBack<CommonResultResp>() {
            @Override
            public void onSuccess(int code, String message, CommonResultResp commonUrlResp) {
                event.setWhat(2);
                event.setCode(code);
                event.setMessage(message);
                event.setArg3(commonUrlResp);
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
            public void onIdentityFail(int code, String message) {}
        });
    }

    /**
     * 任务提醒（全部）
     */
    public void getTaskRemindAll(String taskId, int pushWay) {
        // Sends taskId and pushWay without any account, whereas getTaskRemind below also sends
        // accountId.
        EventBus eventBus = EventBus.getDefault();
        GetTaskRemindAllEvent event = new GetTaskRemindAllEvent();
        event.setWhat(1);
        eventBus.post(event);
        Map<String, Object> params = new HashMap<>();
        params.put("taskId", taskId);
        // pushWay is passed through unchecked as an int, so any value the caller supplies reaches
        // the server unchanged.
        params.put("pushWay", pushWay);
        api.getTaskRemindAll(params).subscribeOn(Schedulers.io()).subscribe(new HttpCallBack<CommonResultResp>() {
            @Override
            public void onSuccess(int code, String message, CommonResultResp detail) {
                event.setWhat(2);
                event.setCode(code);
                event.setMessage(message);
                event.setArg3(detail);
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
            public void onIdentityFail(int code, String message) {}
        });
    }

    /**
     * 单条任务提醒
     */
    public void getTaskRemind(String taskId, int pushWay, String accountId) {
        // Same map as getTaskRemindAll plus accountId; neither method sets a request tag, and each
        // posts its own event class, so every subscriber of that class receives the outcome of
        // every call.
        EventBus eventBus = EventBus.getDefault();
        GetTaskRemindEvent event = new GetTaskRemindEvent();
        event.setWhat(1);
        eventBus.post(event);
        Map<String, Object> params = new HashMap<>();
        params.put("taskId", taskId);
        params.put("pushWay", pushWay);
        params.put("accountId", accountId);

        api.getTaskRemind(params).subscribeOn(Schedulers.io()).subscribe(new HttpCallBack<CommonResultResp>() {
            @Override
            public void onSuccess(int code, String message, CommonResultResp commonUrlResp) {
                event.setWhat(2);
                event.setCode(code);
                event.setMessage(message);
                event.setArg3(commonUrlResp);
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
            public void onIdentityFail(int code, String message) {}
        });

    }

    /**
     * 查询关联任务列表
     */
    public void getTaskCorrelation(String searchKey) {
        // The searchKey argument goes into the map under the key taskId, not searchKey, so it
        // reaches the endpoint as that parameter.
        EventBus eventBus = EventBus.getDefault();
        GetTaskCorrelationEvent event = new GetTaskCorrelationEvent();
        event.setWhat(1);
        eventBus.post(event);
        Map<String, Object> params = new HashMap<>();
        params.put("taskId", searchKey);

        api.getTaskCorrelation(params).subscribeOn(Schedulers.io()).subscribe(new HttpCallBack<List<CorrelationResp>>() {
            @Override
            public void onSuccess(int code, String message, List<CorrelationResp> resp) {
                event.setWhat(2);
                event.setCode(code);
                event.setMessage(message);
                // arg3 is the List<CorrelationResp> exactly as received, so an empty list is still
                // a what=2 success, not a failure.
                event.setArg3(resp);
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
            public void onIdentityFail(int code, String message) {}
        });

    }

    /**
     * 编辑工作汇报
     */
    public void editTaskReport(int reportId, int taskId, String content, List<String> images) {
        // taskId and reportId are ints here, unlike the String ids used elsewhere in this class,
        // so they go into the JSON as numbers rather than quoted strings.
        EventBus eventBus = EventBus.getDefault();
        EditTaskReportEvent event = new EditTaskReportEvent();
        event.setWhat(1);
        eventBus.post(event);
        JSONObject jsonObject = new JSONObject();
        try {
            // Only a positive reportId is sent; for example reportId 0 gives a body with only
            // taskId, content and images, while reportId 5 also adds "id":5.
            if (reportId > 0) {
                jsonObject.put("id", reportId);
            }
            jsonObject.put("taskId", taskId);
            jsonObject.put("content", content);
            // Wrapping images in a JSONArray makes them serialize as a JSON array of strings,
            // because a plain List passed to put would be written as its toString text.
            jsonObject.put("images", new JSONArray(images));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // On success arg3 is a single TaskReportResp, whereas getTaskReport below delivers a list
        // of them.
        api.editTaskReport(requestBody).subscribeOn(Schedulers.io()).subscribe(new HttpCallBack<TaskReportResp>() {
            @Override
            public void onSuccess(int code, String message, TaskReportResp detail) {
                event.setWhat(2);
                event.setCode(code);
                event.setMessage(message);
                event.setArg3(detail);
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
            public void onIdentityFail(int code, String message) {}
        });
    }

    /**
     * 工作汇报
     */
    public void getTaskReport(String taskId, String requestTag) {
        // Results come back as a list in arg3, one TaskReportResp per report, under the caller's
        // request tag.
        EventBus eventBus = EventBus.getDefault();
        GetTaskReportEvent event = new GetTaskReportEvent();
        // The tag is set before the first post and is never changed, so it travels with all three
        // posts of the reused event object.
        event.setRequestTag(requestTag);
        event.setWhat(1);
        eventBus.post(event);
        Map<String, Object> params = new HashMap<>();
        params.put("taskId", taskId);
        api.getTaskReport(params).subscribeOn(Schedulers.io()).subscribe(new HttpCallBack<List<TaskReportResp>>() {
            @Override
            public void onSuccess(int code, String message, List<TaskReportResp> taskReportResps) {
                event.setWhat(2);
                event.setCode(code);
                event.setMessage(message);
                event.setArg3(taskReportResps);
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
            public void onIdentityFail(int code, String message) {}
        });
    }

}

/*
 * Declares the Retrofit endpoints for tasks: listing, completing and cancelling them, creating and
 * updating them, sending reminders, managing labels, uploading media and reports, and reading
 * history and replies. Each call returns a Flowable of BaseResponse that wraps the result type, so
 * no request is sent until something subscribes. Methods that take a QueryMap send its entries as
 * query parameters, even for PUT and DELETE, and methods that take a RequestBody send it as the
 * request body.
 */
package com.module.operate.task.api;

import com.evlenor.framework.http.base.BaseResponse;
import com.module.mine.collection.bean.CommonResultResp;
import com.module.mine.person.bean.CommonUrlResp;
import com.module.operate.task.bean.CorrelationResp;
import com.module.operate.task.bean.TaskDetailResp;
import com.module.operate.task.bean.TaskDetailsResp;
import com.module.operate.task.bean.TaskLabelResp;
import com.module.operate.task.bean.TaskPagesResp;
import com.module.operate.task.bean.TaskReplyResp;
import com.module.operate.task.bean.TaskReportResp;
import com.module.operate.task.bean.TaskRuleResp;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;

public interface TaskApi {

    //====================任务管理====================
    @GET("task/list")
    Flowable<BaseResponse<TaskPagesResp>> getTaskList(@QueryMap Map<String, Object> options);

    /**
     * Marks a task done with its parameters in the query string rather than a body, and returns
     * only a CommonResultResp.
     */
    @PUT("task/mark/done")
    Flowable<BaseResponse<CommonResultResp>> doneTask(@QueryMap Map<String, Object> options);

    @GET("task/cancel/tips")
    Flowable<BaseResponse<CommonResultResp>> getCancelTip(@QueryMap Map<String, Object> options);

    /**
     * Identifies the task through query parameters, since no body is declared for this DELETE.
     */
    @DELETE("task/cancel")
    Flowable<BaseResponse<CommonResultResp>> cancelTask(@QueryMap Map<String, Object> options);

    /**
     * A GET under the same path prefix as doneTask, returning the same CommonResultResp type.
     */
    @GET("task/mark/done/tips")
    Flowable<BaseResponse<CommonResultResp>> doneTaskTips(@QueryMap Map<String, Object> options);

    //====================任务创建管理====================
    @GET("task/details")
    Flowable<BaseResponse<TaskDetailResp>> getTaskDetail(@QueryMap Map<String, Object> options);

    /**
     * Returns the same TaskPagesResp type as getTaskList, so one page model can handle both
     * results.
     */
    @GET("task/list/select")
    Flowable<BaseResponse<TaskPagesResp>> getTaskFatherList(@QueryMap Map<String, Object> options);

    /**
     * Unlike updateTask, creation returns a TaskDetailsResp rather than a bare CommonResultResp.
     */
    @POST("task/create")
    Flowable<BaseResponse<TaskDetailsResp>> addTask(@Body RequestBody body);

    @POST("task/update")
    Flowable<BaseResponse<CommonResultResp>> updateTask(@Body RequestBody body);

    //====================任务提醒管理====================

    @GET("task/executors/send/remind")
    Flowable<BaseResponse<CommonResultResp>> getTaskRemind(@QueryMap Map<String, Object> options);

    @GET("task/executors/send/remind/all")
    Flowable<BaseResponse<CommonResultResp>> getTaskRemindAll(@QueryMap Map<String, Object> options);

    /**
     * Takes no parameters and returns the whole rule list in one response.
     */
    @GET("task/remind/setting/rule")
    Flowable<BaseResponse<List<TaskRuleResp>>> getTaskRuleList();


    //====================任务标签管理====================
    @GET("task/label/list")
    Flowable<BaseResponse<List<TaskLabelResp>>> getTaskLabelList();

    /**
     * Has the same result type as getTaskLabelList, so both label lists can share one model.
     */
    @GET("task/label/list/default")
    Flowable<BaseResponse<List<TaskLabelResp>>> getTaskLabelDefaultList();

    @DELETE("task/label/delete")
    Flowable<BaseResponse<CommonResultResp>> deleteTaskLabel(@QueryMap Map<String, Object> options);

    @POST("task/label/create")
    Flowable<BaseResponse<CommonResultResp>> createTaskLabel(@Body RequestBody body);

    @PUT("task/label/update")
    Flowable<BaseResponse<CommonResultResp>> updateTaskLabel(@Body RequestBody body);


    //====================复核上传管理====================
    @POST("task/upload/media")
    Flowable<BaseResponse<CommonUrlResp>> doUpload(@Body RequestBody body);

    /**
     * Shares its path with editTaskReport, and the HTTP method decides the action: the GET reads a
     * list of reports and the POST sends one and gets back a single TaskReportResp.
     */
    @GET("task/rectification/report")
    Flowable<BaseResponse<List<TaskReportResp>>> getTaskReport(@QueryMap Map<String, Object> options);

    @POST("task/rectification/report")
    Flowable<BaseResponse<TaskReportResp>> editTaskReport(@Body RequestBody body);

    @GET("task/getCCList")
    Flowable<BaseResponse<List<CorrelationResp>>> getTaskCorrelation(@QueryMap Map<String, Object> options);

    //====================任务回复====================
    @GET("task/history/list")
    Flowable<BaseResponse<List<TaskReplyResp>>> getTaskHistoryList(@QueryMap Map<String, Object> options);

    @GET("task/reply/list")
    Flowable<BaseResponse<List<TaskReplyResp>>> getTaskReplyList(@QueryMap Map<String, Object> options);

    /**
     * The body is posted as given, and the response wraps a bare Integer.
     */
    @POST("task/reply/add")
    Flowable<BaseResponse<Integer>> addTaskReply(@Body RequestBody body);

}

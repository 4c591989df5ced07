/*
 * Sends the report module's index requests (subscribed list, search, list by classification,
 * subscribe, unsubscribe, classification list) and reports each result on the default EventBus
 * instead of returning it. Every method follows one pattern. It creates an event, posts it with
 * what 1 before the request and subscribes to the Retrofit call on the io scheduler. It then
 * reuses the same event object, posting it again with what 3, the code and the message in arg4 on
 * failure, or with what 2, the code, the message and the payload in arg3 on success.
 * onIdentityFail posts nothing, so in that case subscribers only ever see the what 1 event.
 */
package com.module.report.model;

import android.content.Context;

import com.evlenor.business.base.BaseModel;
import com.evlenor.business.http.base.HttpCallBack;
import com.http.HttpRetrofit;
import com.module.report.api.ReportApi;
import com.module.report.bean.IndexBean;
import com.module.report.bean.IndexClassificationItem;
import com.module.report.bean.MySubscribedIndexBean;
import com.module.report.bean.SubscribeIndexBean;
import com.module.report.bean.UnSubscribedIndexBean;
import com.module.report.event.CancelSubscribeIndexEvent;
import com.module.report.event.IndexAllListEvent;
import com.module.report.event.IndexTypeEvent;
import com.module.report.event.SubscribeIndexEvent;
import com.module.report.event.SubscribedIndexByPageEvent;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 指标相关请求，结果通过 EventBus 转发
 */
public class IndexModel extends BaseModel {
    /**
     * Created once per model from the shared global Retrofit instance.
     */
    private ReportApi reportApi;

    public IndexModel(Context context) {
        super(context);
        reportApi = HttpRetrofit.getGlobalRetrofit(context).create(ReportApi.class);
    }

    /**
     * 获取我订阅的指标
     *
     * @param currentPage 当前页
     * @param pageSize    一页数据条数
     */
    public void getSubscribedIndexByPage(int currentPage, int pageSize) {
        EventBus eventBus = EventBus.getDefault();
        SubscribedIndexByPageEvent event = new SubscribedIndexByPageEvent();
        // what 1 is posted synchronously before the call is made, so subscribers can show a
        // loading state.
        event.setWhat(1);
        eventBus.post(event);

        Map<String, Object> params = new HashMap<>();
        params.put("page", currentPage);
        params.put("pageSize", pageSize);
        // Only subscribeOn is applied here, so the HttpCallBack methods and the later posts run on
        // whatever thread the call delivers its result on.
        reportApi.getSubscribedIndexByPage(params).subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<MySubscribedIndexBean>() {
                    @Override
                    public void onIdentityFail(int code, String msg) {
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // The event instance posted with what 1 is changed and posted again, so a
                        // subscriber that kept the first reference now sees the final state.
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(msg);
                        eventBus.post(event);
                    }

                    @Override
                    public void onSuccess(int code, String message, MySubscribedIndexBean mySubscribedIndexBean) {
                        // Success puts the server text in message, while failure puts it in arg4,
                        // so subscribers read the error text from arg4.
                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(message);
                        event.setArg3(mySubscribedIndexBean);
                        eventBus.post(event);
                    }
                });
    }

    /**
     * 搜索指标
     *
     * @param currentPage 当前页
     * @param pageSize    一页数据条数
     * @param indexName   指标名称
     */
    public void searchIndex(int currentPage, int pageSize, String indexName, String indexType) {
        EventBus eventBus = EventBus.getDefault();
        IndexAllListEvent event = new IndexAllListEvent();
        event.setWhat(1);
        eventBus.post(event);

        Map<String, Object> params = new HashMap<>();
        params.put("page", currentPage);
        params.put("pageSize", pageSize);
        // indexType is not sent to the server; it is only stamped on the response in onSuccess.
        params.put("indexName", indexName);
        reportApi.getIndexByPage(params).subscribeOn(Schedulers.io()).
                subscribe(new HttpCallBack<UnSubscribedIndexBean>() {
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

                    @Override
                    public void onSuccess(int code, String message, UnSubscribedIndexBean unSubscribedIndexBean) {
                        // searchIndex and getAllIndexByPage both post IndexAllListEvent from the
                        // same endpoint, so the stamped indexType lets subscribers tell which list
                        // a page belongs to.
                        unSubscribedIndexBean.setIndexType(indexType);
                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(message);
                        event.setArg3(unSubscribedIndexBean);
                        eventBus.post(event);
                    }
                });
    }

    /**
     * 获取指标
     *
     * @param currentPage 当前页
     * @param pageSize    一页数据条数
     * @param indexType   指标的一级分类
     */
    public void getAllIndexByPage(final int currentPage, final int pageSize, final String indexType) {
        EventBus eventBus = EventBus.getDefault();
        IndexAllListEvent event = new IndexAllListEvent();
        event.setWhat(1);
        eventBus.post(event);

        Map<String, Object> params = new HashMap<>();
        params.put("page", currentPage);
        params.put("pageSize", pageSize);
        // Filters by classification instead of by name, on the same getIndexByPage endpoint that
        // searchIndex uses.
        params.put("indexClassification", indexType);
        reportApi.getIndexByPage(params).subscribeOn(Schedulers.io()).
                subscribe(new HttpCallBack<UnSubscribedIndexBean>() {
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

                    @Override
                    public void onSuccess(int code, String message, UnSubscribedIndexBean unSubscribedIndexBean) {
                        unSubscribedIndexBean.setIndexType(indexType);
                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(message);
                        event.setArg3(unSubscribedIndexBean);
                        eventBus.post(event);
                    }
                });
    }

    /**
     * 取消订阅
     *
     * @param indexBean  要取消订阅的指标实体
     * @param id         订阅表id
     * @param indexType  所属搜索分类的类型
     * @param requestTag 标志
     */
    public void cancelSubscribeIndex(IndexBean indexBean, Integer id, String indexType, String requestTag) {
        EventBus eventBus = EventBus.getDefault();
        CancelSubscribeIndexEvent event = new CancelSubscribeIndexEvent();
        event.setWhat(1);
        // The tag travels with every post of this event, including what 1, so a subscriber can
        // match results to the request that made them.
        event.setRequestTag(requestTag);
        eventBus.post(event);

        SubscribeIndexBean subscribeIndexBean = new SubscribeIndexBean();
        subscribeIndexBean.setIndexBean(indexBean);
        subscribeIndexBean.setIndexType(indexType);
        // arg3 is filled with the local bean and type before the request, and onSuccess does not
        // replace it, so both failure and success events carry what was cancelled rather than
        // server data.
        event.setArg3(subscribeIndexBean);

        Map<String, Object> params = new HashMap<>();
        // id is the subscription record's id, not the id of indexBean.
        params.put("id", id);
        reportApi.cancelSubscribe(params).subscribeOn(Schedulers.io()).
                subscribe(new HttpCallBack<SubscribeIndexBean>() {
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

                    @Override
                    public void onSuccess(int code, String message, SubscribeIndexBean response) {
                        // The response body is ignored; subscribers use the arg3 value set before
                        // the request.
                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(message);
                        eventBus.post(event);
                    }
                });
    }

    /**
     * 订阅
     *
     * @param indexBean 要订阅的指标实体
     * @param indexType 所属搜索分类的类型
     */
    public void subscribeIndex(IndexBean indexBean, String indexType) {
        EventBus eventBus = EventBus.getDefault();
        SubscribeIndexEvent event = new SubscribeIndexEvent();
        event.setWhat(1);
        eventBus.post(event);

        Map<String, Object> params = new HashMap<>();
        // The request identifies the index only by indexBean's id; the bean itself is not sent.
        params.put("indexId", indexBean.getId());
        reportApi.subscribeIndex(params).subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<IndexBean>() {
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

                    @Override
                    public void onSuccess(int code, String message, IndexBean indexBean) {
                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(message);
                        // This indexBean is the one returned by the server and shadows the
                        // argument; it is given the caller's indexType so subscribers know which
                        // category to update. Failure events carry no bean.
                        indexBean.setIndexType(indexType);
                        event.setArg3(indexBean);
                        eventBus.post(event);
                    }
                });
    }

    /**
     * 获取指标的一级类型列表
     */
    public void getIndexType() {
        EventBus eventBus = EventBus.getDefault();
        IndexTypeEvent event = new IndexTypeEvent();
        event.setWhat(1);
        eventBus.post(event);
        // Takes no parameters; on success, arg3 holds the full list of first-level
        // classifications.
        reportApi.getIndexClassificationList().subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<List<IndexClassificationItem>>() {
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

                    @Override
                    public void onSuccess(int code, String message, List<IndexClassificationItem> indexClassificationItems) {
                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(message);
                        event.setArg3(indexClassificationItems);
                        eventBus.post(event);
                    }
                });
    }

}

/*
 * Wraps each MedalApi endpoint in a call that returns nothing and reports through the default
 * EventBus. Each public method creates one event and posts it with what=1 before the request. It
 * then runs the request on an RxJava IO thread and posts the same object again. On success that
 * second post has what=2 plus the code, message and body. On failure it has what=3 plus the code
 * and the error text in arg4. The methods share only the medalApi proxy, so they can run in any
 * order and overlap. Subscribers tell calls apart by event class and, for the check call, by
 * request tag.
 */
package com.module.mine.medal.model;

import android.content.Context;

import com.evlenor.business.base.BaseModel;
import com.evlenor.business.http.base.HttpCallBack;
import com.http.HttpRetrofit;
import com.module.mine.medal.api.MedalApi;
import com.module.mine.medal.bean.MedalBriefResp;
import com.module.mine.medal.bean.MedalCheckResp;
import com.module.mine.medal.bean.MedalDetailsResp;
import com.module.mine.medal.bean.MedalRankingDetailsResp;
import com.module.mine.medal.bean.MedalRankingListResp;
import com.module.mine.medal.bean.MedalResp;
import com.module.mine.medal.event.GetMedalBriefEvent;
import com.module.mine.medal.event.GetMedalCheckEvent;
import com.module.mine.medal.event.GetMedalDetailEvent;
import com.module.mine.medal.event.GetMedalListEvent;
import com.module.mine.medal.event.GetMedalRankingDetailEvent;
import com.module.mine.medal.event.GetMedalRankingListEvent;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MedalModel extends BaseModel {
    /**
     * Retrofit proxy built once in the constructor and reused by every request method; it holds no
     * per-call state.
     */
    private MedalApi medalApi;

    public MedalModel(Context context) {
        super(context);
        // Uses the app-wide Retrofit instance from HttpRetrofit, so the base URL for MedalApi's
        // relative paths comes from there; create only builds the proxy and sends nothing.
        medalApi = HttpRetrofit.getGlobalRetrofit(context).create(MedalApi.class);
    }

    /**
     * Requests medal/brief with no parameters and returns at once, before any response arrives;
     * the outcome reaches the caller only as GetMedalBriefEvent posts.
     */
    public void getMedalBrief() {
        EventBus eventBus = EventBus.getDefault();
        GetMedalBriefEvent event = new GetMedalBriefEvent();
        // what=1 is posted on the caller's thread before the request is subscribed, so subscribers
        // can show a loading state first.
        event.setWhat(1);
        eventBus.post(event);

        // subscribeOn moves the request to an IO thread. No observeOn follows, so the callbacks
        // below and the second post run on a background thread, not the main thread.
        medalApi.getMedalBrief()
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<MedalBriefResp>() {
                    @Override
                    public void onSuccess(int code, String message, MedalBriefResp result) {
                        // The same event instance is changed and posted again, so a subscriber
                        // that kept the reference from the what=1 post will see these new values.
                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(message);
                        event.setArg3(result);
                        eventBus.post(event);
                    }

                    // An identity failure posts nothing, so subscribers receive what=1 and then no
                    // what=2 or what=3 for this call.
                    @Override
                    public void onIdentityFail(int code, String error) {
                    }

                    @Override
                    public void onFail(int code, String message) {
                        // On failure the text goes into arg4 and message is not set, so
                        // subscribers must read arg4 for the error.
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(message);
                        eventBus.post(event);
                    }
                });
    }

    /**
     * Same flow as getMedalBrief, but for medal/list; on success arg3 holds the List<MedalResp>
     * body.
     */
    public void getMedalList() {
        EventBus eventBus = EventBus.getDefault();
        GetMedalListEvent event = new GetMedalListEvent();
        event.setWhat(1);
        eventBus.post(event);

        medalApi.getMedalList()
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<List<MedalResp>>() {
                    @Override
                    public void onSuccess(int code, String message, List<MedalResp> result) {
                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(message);
                        event.setArg3(result);
                        eventBus.post(event);
                    }

                    @Override
                    public void onIdentityFail(int code, String error) {
                    }

                    @Override
                    public void onFail(int code, String message) {
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(message);
                        eventBus.post(event);
                    }
                });
    }

    /**
     * Looks up one medal by id; for example, getMedalDetails("5") requests medal/list/item with
     * the query id=5.
     */
    public void getMedalDetails(String id) {
        EventBus eventBus = EventBus.getDefault();
        GetMedalDetailEvent event = new GetMedalDetailEvent();
        event.setWhat(1);
        eventBus.post(event);

        Map<String, Object> map = new HashMap<>();
        // Retrofit rejects a null value in a @QueryMap, so a null id makes the call error out
        // instead of sending a request.
        map.put("id", id);
        medalApi.getMedalDetail(map)
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<MedalDetailsResp>() {
                    @Override
                    public void onSuccess(int code, String message, MedalDetailsResp result) {
                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(message);
                        event.setArg3(result);
                        eventBus.post(event);
                    }

                    @Override
                    public void onIdentityFail(int code, String error) {
                    }

                    @Override
                    public void onFail(int code, String message) {
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(message);
                        eventBus.post(event);
                    }
                });
    }

    /**
     * Fetches one ranking page; the arguments go into the query unchanged, so (1, 10) sends page=1
     * and pageSize=10. No range check is done here, so zero or negative values reach the server as
     * given.
     */
    public void getMedalRankingList(int page, int pageSize) {
        EventBus eventBus = EventBus.getDefault();
        GetMedalRankingListEvent event = new GetMedalRankingListEvent();
        event.setWhat(1);
        // The loading event carries no page number, so a subscriber cannot tell from it which page
        // is loading.
        eventBus.post(event);

        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        medalApi.getMedalRankingList(map)
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<MedalRankingListResp>() {
                    @Override
                    public void onSuccess(int code, String message, MedalRankingListResp result) {
                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(message);
                        // arg3 holds the page body; page and pageSize are not copied onto the
                        // event.
                        event.setArg3(result);
                        eventBus.post(event);
                    }

                    @Override
                    public void onIdentityFail(int code, String error) {
                    }

                    @Override
                    public void onFail(int code, String message) {
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(message);
                        eventBus.post(event);
                    }
                });
    }

    /**
     * Loads ranking details for one account, sent as the accountId query parameter; the same null
     * rule applies as for getMedalDetails.
     */
    public void getMedalRankingDetails(String accountId) {
        EventBus eventBus = EventBus.getDefault();
        GetMedalRankingDetailEvent event = new GetMedalRankingDetailEvent();
        event.setWhat(1);
        eventBus.post(event);

        Map<String, Object> map = new HashMap<>();
        map.put("accountId", accountId);
        medalApi.getMedalRankingDetails(map)
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<MedalRankingDetailsResp>() {
                    @Override
                    public void onSuccess(int code, String message, MedalRankingDetailsResp result) {
                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(message);
                        event.setArg3(result);
                        eventBus.post(event);
                    }

                    @Override
                    public void onIdentityFail(int code, String error) {
                    }

                    @Override
                    public void onFail(int code, String message) {
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(message);
                        eventBus.post(event);
                    }
                });
    }

    /**
     * Asks medal/receive/check with the given type. This is the only method that tags its event,
     * and it does so before the first post.
     */
    public void getMedalCheck(int type,String tag) {
        EventBus eventBus = EventBus.getDefault();
        GetMedalCheckEvent event = new GetMedalCheckEvent();
        // Set before what=1 is posted, so the loading event is tagged as well and subscribers can
        // ignore checks started by another caller.
        event.setRequestTag(tag);
        event.setWhat(1);
        eventBus.post(event);
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        medalApi.getMedalCheck(map)
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<MedalCheckResp>() {
                    @Override
                    public void onSuccess(int code, String message, MedalCheckResp result) {
                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(message);
                        event.setArg3(result);
                        eventBus.post(event);
                    }

                    @Override
                    public void onIdentityFail(int code, String error) {
                    }

                    @Override
                    public void onFail(int code, String message) {
                        // The event still carries the tag set above, so tagged subscribers can
                        // match failures to their own request too.
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(message);
                        eventBus.post(event);
                    }
                });
    }
}

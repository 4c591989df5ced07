/*
 * Runs the report chat screen. It builds a data-bound layout once, then asks ReportModel for
 * suggested questions, the first page of messages and the subscribed indexes. Results come back as
 * EventBus events, and each handler checks the TAG request tag. formatChatMsg turns raw message
 * lists into adapter items and sets item types and time headers, while pageNum, curMaxMsgId and
 * loopCurMaxMsgId track paging and polling. A repeating task, started in onResume and after each
 * send, polls for newer messages once the first page has loaded. Text, picture and voice input all
 * end in ReportModel.sendMsg, and its success event adds the sent message to the list.
 */
package com.module.report.ui.report;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.base.activity.BaseFragment;
import com.base.model.Constants;
import com.base.util.CheckPermissionsParamsUtils;
import com.base.util.CompressHelper;
import com.base.util.FileUtil;
import com.base.util.GrowingIOHelper;
import com.base.util.MatisseMediaHelper;
import com.base.util.RxUtil;
import com.base.util.SharePreferenceHelper;
import com.base.util.ToastUtil;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.FragmentReportReportBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.module.mine.login.bean.UserResp;
import com.module.mine.login.event.LogoutEvent;
import com.module.mine.person.bean.CommonUrlResp;
import com.module.report.bean.AudioInfo;
import com.module.report.bean.ChatMsgBean;
import com.module.report.bean.ChatMsgRep;
import com.module.report.bean.ImageInfo;
import com.module.report.bean.IndexBean;
import com.module.report.bean.ReportChatMsgBean;
import com.module.report.bean.ReportIndexDetailUrl;
import com.module.report.bean.ReportMsgListRep;
import com.module.report.bean.ReportQuestion;
import com.module.report.bean.StatisticalDataBean;
import com.module.report.bean.SubscriberCardBean;
import com.module.report.event.ChatSendMsgEvent;
import com.module.report.event.FilterIndexListEvent;
import com.module.report.event.IndexReportQuestionListEvent;
import com.module.report.event.LoopSelectLatestMsgEvent;
import com.module.report.event.ReportChatLlistEvent;
import com.module.report.event.ReportIndexDetailUrlEvent;
import com.module.report.event.ReportUploadFileEvent;
import com.module.report.event.ReportUploadImageEvent;
import com.module.report.event.SubscribeHotIndexEvent;
import com.module.report.helper.AudioRecordHelper;
import com.module.report.model.ReportModel;
import com.module.report.ui.adapter.ReportChatAdater;
import com.module.report.ui.adapter.ReportQuestionAdapter;
import com.module.report.ui.dialog.FilterTimeDialog;
import com.module.report.ui.dialog.FilterViewPopupWindow;
import com.module.report.ui.widget.RecordLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.OnCompressListener;

/**
 * 首页-面板、报告 fragment
 */
public class ReportFragment extends BaseFragment {
    /**
     * This tag is passed as the request tag to each ReportModel call. The event handlers compare
     * it with the event's tag, so events raised for other requesters are ignored.
     */
    private static final String TAG = "ReportFragment";
    FragmentReportReportBinding mBind;
    /**
     * Cached root view. onCreateView builds the UI only while this is null, so a recreated view
     * hierarchy reuses the same binding, adapters, listeners and list state.
     */
    private View mView;
    /**
     * The logged-in account. Its id is compared with each message's sender id to choose between
     * own-side and other-side item types. It is read again in onResume after a logout.
     */
    private UserResp mUserResp;
    /**
     * ReportChatAdater receives this same list instance, so clearing or adding here and then
     * calling a notify method is how the chat view changes. Messages are kept oldest first, so the
     * newest message is last.
     */
    private List<ChatMsgBean> mChatMsgBeanList = new ArrayList<>(); //获取到的消息数据
    ReportChatAdater mReportChatAdater; //报告对话框适配器
    private LayoutInflater mInflater;
    private ReportModel mReportModel;
    /**
     * Pull-to-refresh raises this to fetch older history. A failed or empty request lowers it
     * again, so it falls back to the last page that really loaded.
     */
    private int pageNum = 1;    //消息，分页页码
    private int pageSize = 10;  //消息，请求每页的数量
    /**
     * Index ids confirmed in the filter popup, stored as strings. They go with every message-list
     * request and are used to pre-select entries when the popup opens again.
     */
    private List<String> mIndexIdList = new ArrayList<>();
    /**
     * The upload and send callbacks read this value later, so it has to be set before the
     * asynchronous upload or send result arrives.
     */
    private int msgType; // 发送消息类型: 1 文本，2 图片 ，3 录音
    private List<ChatMsgBean> msgContentList = new ArrayList<>(); //发送消息内容，本地集合

    /**
     * Subscribed indexes shown as filter choices. They are first filled from the SharedPreferences
     * cache, then replaced whenever FilterIndexListEvent succeeds, and that result is written back
     * to the same cache key.
     */
    private List<IndexBean> mIndexBeans = new ArrayList<>();
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable(); //rxjava
    private FilterTimeDialog mFilterTimeDialog; //自定义日期对话框
    private FilterViewPopupWindow mFilterViewPopup; //报告指标筛选弹窗
    private OnClickReportCallBack mCallBack; //报告，点击事件回调

    /**
     * Paths of compressed pictures, collected one by one by comperssImage. The whole list is
     * uploaded once the last picture has been compressed.
     */
    ArrayList<String> imgList = new ArrayList<>(); // 图片上传 本地文件 路径数组
    /**
     * Handle of the polling task. startTimerGetNewMsg disposes it and replaces it, so at most one
     * poller is active at a time.
     */
    private Disposable mDisposable;

    /**
     * Gates polling: the poller asks for newer messages only after a first page has loaded.
     * setFirstLoadDone changes this flag only while pageNum is 1.
     */
    private boolean isFirstLoadDone; //首次消息加载是否加载完毕
    /**
     * Filter dates as shown in the popup, in the 年/月/日 text form. startDate and endDate hold the
     * same dates in dash-separated form for requests.
     */
    private String mStartTime;
    private String mEndTime;
    private String startDate;
    private String endDate;

    /**
     * Set when a finished recording starts uploading. While it is set, a new recording cannot
     * start; it is cleared when the upload succeeds or fails.
     */
    private boolean isRecordUpload; //是否正在录音上传
    /**
     * Set while a text or question message is being sent. The send event clears it on success or
     * error; meanwhile repeated taps are dropped and the start event skips the loading dialog.
     */
    private boolean isSendTextMsg; //是否正在发送 文字信息
    private long mDuration; // 音频时长 ms
    private boolean isLogout; //用户是否已注销登录
    /**
     * The first and last visible positions last reported to analytics, kept so the same card is
     * not reported again on every scroll step.
     */
    private int curFirstItemPosition; //当前滚动的第一个item位置
    private int curLastItemPosition; //当前滚动的最后一个item位置
    /**
     * The last visible position after a layout pass. A poll result scrolls the list to the bottom
     * only if this already points at the final item.
     */
    private int mLastItemPosition ; //recyclerView的最后一个item位置
    /**
     * The largest message id among loaded pages. Pull-to-refresh sends it with older-page requests
     * once the first load is done; 0 means none and is sent as null.
     */
    private volatile long curMaxMsgId; //当前消息分页加载的最大ID
    /**
     * The largest id known to the poller. It is set from first-page messages, advanced by polled
     * messages, and sent as a string at the start of the next poll.
     */
    private volatile long loopCurMaxMsgId; //定时加载最新消息的最大ID
    private List<ReportQuestion> mReportQuestions = new ArrayList<>();
    private ReportQuestionAdapter mQuestionAdapter; //指标问题适配器
    /**
     * Delay before the first poll tick. It starts at 10 and is set to 0 after a send result, so
     * the next poll starts with no wait.
     */
    private int initialDelay = 10; //定时任务第一次延时时间
    private OnFilterViewDismissListener mListener; //报告指标筛选框关闭监听
    /**
     * True while a pull-to-refresh request is pending. The start event then skips the loading
     * dialog, and the request's success or error clears the flag.
     */
    private boolean isRefresh; //是否是下拉刷新


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {

        // Only the first call builds the view. Later calls, for example after the view hierarchy
        // is recreated, return the cached root with its state unchanged.
        if (mView == null) {
            mInflater = inflater;
            mBind = DataBindingUtil.inflate(inflater, R.layout.fragment_report_report, container, false);
            mReportModel = new ReportModel(getContext());

            // Any exception while reading the stored account is only logged, and mUserResp keeps
            // its previous value.
            try {
                mUserResp = SharePreferenceHelper.GetAccount(getContext()).getUserResp();
            } catch (Exception e) {
                e.printStackTrace();
            }

            mView = mBind.getRoot();
            // Setting a click listener, even a null one, makes the root view clickable. Taps on
            // empty areas are therefore consumed here instead of reaching views behind the
            // fragment.
            mView.setOnClickListener(null);
            // initUI must run before initEvent, because initEvent attaches listeners to the
            // adapters that initUI creates. initData only starts requests, whose results arrive
            // later as events.
            initUI();
            initData();
            initEvent();
        }

        return mView;
    }

    private void initData() {
        // The question list returns as IndexReportQuestionListEvent and the first message page as
        // ReportChatLlistEvent. The page is requested with no max-id anchor.
        mReportModel.getIndexReportQuestionList(TAG);
        getMsgListData(pageNum, 0);

        //缓存的指标数据
        String data = SharePreferenceHelper.getStringValue(getContext(), "indexBeanList_cache_key");
        // Gson needs a TypeToken to keep the generic element type. If parsing yields null, the
        // current index list is left as it is.
        Type type = new TypeToken<List<IndexBean>>() {
        }.getType();
        List<IndexBean> list = new Gson().fromJson(data, type);
        if (list != null) {
            mIndexBeans.clear();
            mIndexBeans.addAll(list);
        }

        // The fresh list of subscribed indexes arrives as FilterIndexListEvent and replaces the
        // cached copy.
        mReportModel.getAllSubscribedIndex(TAG);
    }

    /**
     * 获取消息列表信息
     * @param pageNum 页码
     */
    private void getMsgListData(int pageNum, long curMaxMsgId) {
        // Builds one request from the current filter state: the selected index ids, the
        // dash-formatted start and end dates, the page number and the page size. A curMaxMsgId of
        // 0 is sent as null, which is how first-page loads leave out the anchor.
        ReportMsgListRep rep = new ReportMsgListRep();
        rep.curMaxMsgId = curMaxMsgId == 0 ? null : Long.valueOf(curMaxMsgId);
        rep.indexIdList = mIndexIdList;
        rep.startDate = startDate;
        rep.endDate = endDate;
        rep.pageNum = pageNum;
        rep.pageSize = pageSize;
        mReportModel.getMsgList(rep, TAG);
    }

    /**
     * 轮询获取最新消息列表信息
     */
    private void loopSelectLatestMsg(String curMaxMsgId){
        // The id is passed as a string built from loopCurMaxMsgId. Results come back as
        // LoopSelectLatestMsgEvent and are merged at the bottom of the list.
        mReportModel.loopSelectLatestMsg(curMaxMsgId, TAG);
    }

    /**
     * 初始化界面
     */
    private void initUI() {
        //默认隐藏 错误图
        mBind.layoutError.lltErrorView.setVisibility(View.GONE);

        // Suggested questions scroll horizontally in their own list.
        LinearLayoutManager questionManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mBind.recyclerViewQuestion.setLayoutManager(questionManager);
        mQuestionAdapter = new ReportQuestionAdapter(mReportQuestions);
        mBind.recyclerViewQuestion.setAdapter(mQuestionAdapter);

        //聊天列表信息
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // Stacking from the end fills the chat from the bottom, so short conversations sit next to
        // the input area.
        manager.setStackFromEnd(true);
        mBind.chatRecyclerView.setLayoutManager(manager);
        // The adapter holds mChatMsgBeanList itself, so every change to that list must be followed
        // by a notify call or an adapter add method.
        mReportChatAdater = new ReportChatAdater(mChatMsgBeanList, ReportFragment.this);
        mBind.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // Pulling down loads the next older page. If no first page has loaded yet, the
                // request falls back to page 1 with no anchor. Example: once page 1 has loaded, a
                // pull sends page 2 with the current curMaxMsgId; if that fails, the error event
                // sets pageNum back to 1.
                pageNum++;
                if (!isFirstLoadDone) {
                    pageNum=1;
                    curMaxMsgId = 0;
                }
                getMsgListData(pageNum, curMaxMsgId);
            }
        });

        //关闭上拉加载更多
        mBind.refreshLayout.setEnableLoadMore(false);

        mBind.chatRecyclerView.setAdapter(mReportChatAdater);
        // At creation the shared list is normally empty, so this initial scroll only matters if it
        // already holds items.
        if (mReportChatAdater.getItemCount() > 1) {
            mBind.chatRecyclerView.scrollToPosition(mReportChatAdater.getItemCount() - 1);
        }

        //滚动的监听
        mBind.chatRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each scroll reports the report cards that come into view to GrowingIO. The
                // stored positions keep the same card from being reported on every small movement.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (dy <0){
                    //往上滚动，可以看到的item中，取第一项
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    // Scrolling up reports only a new topmost card; the position is stored so
                    // repeat calls for the same top item are skipped.
                    if (curFirstItemPosition != firstVisibleItemPosition){
                        ChatMsgBean itemBean = mChatMsgBeanList.get(firstVisibleItemPosition);
                        growingIO(itemBean);
                        curFirstItemPosition = firstVisibleItemPosition;
                    }

                }else if (dy == 0){
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    // -1 means no item is laid out, so nothing is reported and the stored
                    // positions stay as they were.
                    if(lastVisibleItemPosition != -1 && firstVisibleItemPosition !=-1){
                        //获取一屏可以看到的数据
                        for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                            ChatMsgBean itemBean = mChatMsgBeanList.get(i);
                            growingIO(itemBean);
                        }
                        curFirstItemPosition = firstVisibleItemPosition;

                        mLastItemPosition = lastVisibleItemPosition;
                    }


                }else {
                    //往下滚动取最后一项
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    // Scrolling down reports only a new bottom card and then stores its position.
                    if (curLastItemPosition != lastVisibleItemPosition){
                        ChatMsgBean itemBean = mChatMsgBeanList.get(lastVisibleItemPosition);
                        growingIO(itemBean);
                        curLastItemPosition = lastVisibleItemPosition;
                    }

                }
            }
        });

    }

    /**
     * 报告卡片item中用到了 growingIO
     * @param bean
     */
    private void growingIO(ChatMsgBean bean){
        // Only message type 10 report cards are tracked, using their classification and index
        // name; all other types are ignored.
        if (bean.getMsgType() == 10){
            GrowingIOHelper.showReportCard(bean.getIndexClassification(), bean.getIndexName());
        }
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        //指标推荐问题点击事件
        mQuestionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the question title are handled. Content type 1 sends the question
                // text as a text message that carries the question id. Content type 2 opens a
                // guideline page with the question's content and title.
                switch (view.getId()) {
                    case R.id.tvQuestionName:
                        ReportQuestion bean = mReportQuestions.get(position);
                        if (bean.getContentType() == 1) {
                            ChatMsgRep rep = new ChatMsgRep();
                            rep.msgContent = bean.getSendContent();
                            rep.msgType = 1;
                            rep.questionId = bean.getId();
                            // A tap while a send is still pending gets a toast and is dropped; the
                            // send event clears the flag.
                            if(isSendTextMsg){
                                ToastUtil.toastShow(getContext(), "信息在发送中，请稍后点击");
                                return;
                            }
                            isSendTextMsg = true;
                            msgType = 1;
                            mReportModel.sendMsg(rep, TAG);
                            // Polling pauses during the question send. Either send outcome
                            // restarts it with no initial delay.
                            stopTimerGetNewMsg();

                        } else if (bean.getContentType() == 2) {
                            startActivity(ReportOperationalGuidelineActivity.newIntent(getActivity(),
                                    bean.getSendContent(), bean.getTitle()));
                        }
                        break;
                }
            }
        });

        // Empty listeners make these overlays absorb taps, so the list underneath cannot be
        // touched while they are shown.
        mBind.viewNoData.setOnClickListener(view -> { });
        mBind.layoutError.lltErrorView.setOnClickListener(view -> { });
        //重新加载
        mBind.layoutError.btnReset.setOnClickListener(view -> {
            // Retry hides the error view and reloads from page 1 with no anchor. If it fails
            // again, the error event shows the view again.
            mBind.layoutError.lltErrorView.setVisibility(View.GONE);
            pageNum = 1;
            getMsgListData(pageNum, 0);
        });
        // The refresh button on the empty view does the same page-1 reload after hiding that view.
        mBind.btnRefresh.setOnClickListener(view -> {
            mBind.viewNoData.setVisibility(View.GONE);
            pageNum = 1;
            getMsgListData(pageNum, 0);

        });

        //关注指标
        mReportChatAdater.setOnSubscribeListener(new ReportChatAdater.OnSubscribeListener() {
            @Override
            public void onSubscribe(BaseQuickAdapter<SubscriberCardBean.HotIndexsBean, BaseViewHolder> adapter, SubscriberCardBean.HotIndexsBean bean) {
                // The result arrives as SubscribeHotIndexEvent, which marks the matching hot index
                // as subscribed on its card.
                mReportModel.subscribeIndex(bean.getIndexId(), TAG);
            }

            @Override
            public void onClickSubscriberText() {
                // The host screen opens the subscription panel. Nothing happens if no callback has
                // been set.
                if(mCallBack != null){
                    mCallBack.openSubscriberIndex();
                }
            }
        });

        mReportChatAdater.setOnClickItemListener(new ReportChatAdater.OnClickItemListener() {
            @Override
            public void onIndexDetail(StatisticalDataBean.DataBean dataBean) {
                // Requests the detail URL for this data point; onReportIndexDetailUrlEvent opens
                // the page when it arrives. The keyboard, file panel and recording panel are
                // closed at the same time.
                mReportModel.getIndexDetailUrl(dataBean.getIndexCode(),dataBean.getOrganId(),
                        dataBean.getPeriod(),dataBean.getProjectId(),dataBean.getOrganName(),
                        dataBean.getProjectName(), dataBean.getIndexName(),TAG);
                //点击，隐藏键盘
                hideKeyBoard();
                mBind.layoutUpdateFile.updateFileRoot.setVisibility(View.GONE);
                mBind.layoutRecord.rlRecord.setVisibility(View.GONE);//隐藏录音界面
            }

            @Override
            public void onTouchDown() {
                //隐藏键盘
                hideKeyBoard();
                mBind.layoutUpdateFile.updateFileRoot.setVisibility(View.GONE);
                mBind.layoutRecord.rlRecord.setVisibility(View.GONE);//隐藏录音界面
            }
        });

        //点击表情功能
        mBind.imgFace.setOnClickListener(view -> { });

        //输入框获取焦点时，隐藏文件上传和录音界面
        mBind.etMsgContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus brings up the keyboard, so after 150 ms the file and recording
                // panels are closed and the voice icon is restored.
                if(hasFocus){
                    mBind.etMsgContent.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(mBind.layoutUpdateFile.updateFileRoot.getVisibility() == View.VISIBLE){
                                //隐藏文件上传界面
                                mBind.layoutUpdateFile.updateFileRoot.setVisibility(View.GONE);
                            }

                            if(mBind.layoutRecord.rlRecord.getVisibility() == View.VISIBLE){
                                //隐藏录音界面
                                mBind.layoutRecord.rlRecord.setVisibility(View.GONE);
                                //录音 界面 删除按钮
                                mBind.imgAudio.setImageResource(R.mipmap.ic_report_voice);
                            }
                        }
                    }, 150);
                }
            }
        });

        //录音按钮，点击事件
        mBind.imgAudio.setOnClickListener(v -> {
            //隐藏键盘
            mBind.etMsgContent.clearFocus();
            // Focus is cleared and the keyboard hidden before the recording panel is toggled. The
            // toggle itself runs only after the audio permission request resolves.
            hideKeyBoard();

            //延时100，否则，软键盘收起后，弹出动画效果会卡顿
            mBind.imgAudio.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //申请【录音】权限
                    checkRecordAudioPermission();
                }
            }, 100);

        });

        //文件，点击
        mBind.imgFile.setOnClickListener(v -> {
            //隐藏键盘
            mBind.etMsgContent.clearFocus();
            hideKeyBoard();

            //延时100，否则，软键盘收起后，弹出动画效果会卡顿
            mBind.imgFile.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Toggles the file panel. Opening it closes the recording panel and resets the
                    // voice icon, so at most one of the two panels is open.
                    if(mBind.layoutUpdateFile.updateFileRoot.getVisibility() == View.VISIBLE){
                        mBind.layoutUpdateFile.updateFileRoot.setVisibility(View.GONE);
                    }else{
                        mBind.layoutUpdateFile.updateFileRoot.setVisibility(View.VISIBLE);
                        mBind.layoutRecord.rlRecord.setVisibility(View.GONE);//隐藏录音界面
                        //录音 界面 删除按钮
                        mBind.imgAudio.setImageResource(R.mipmap.ic_report_voice);
                    }
                }
            }, 100);

        });

        //文件中，图片，点击
        mBind.layoutUpdateFile.selectedPic.setOnClickListener(v -> {
            // The picker returns its result through onActivityResult. Its subscription is added to
            // mCompositeDisposable, which onDestroy clears.
            mCompositeDisposable.add(MatisseMediaHelper.choosePicFromPhoto(this, 3));
        });

        //语音 按钮 长时间按下，和松开，事件监听
        mBind.layoutRecord.rlRecord.setOnRecordListener(new RecordLayout.OnRecordListener() {
            @Override
            public void startRecord() {
                Log.d("=======", "开始录音");
                // A new recording is refused while the previous one is still uploading, because
                // msgType and mDuration would be overwritten before the upload event reads them.
                if(isRecordUpload){
                    ToastUtil.toastShow(getContext(), "正在发送语言...");
                    return;
                }

                startRecordAudio();
            }

            @Override
            public void stopRecord() {
                Log.d("=======", "停止录音");
                // Passes false for a normal stop; cancelRecord passes true to mark the stop as a
                // cancel.
                stopRecordAudio(false);
            }

            @Override
            public void cancelRecord() {
                Log.d("=======", "取消录音");
                stopRecordAudio(true);
            }

            @Override
            public void onVisibilityChanged(int leftVisibility) {
                // The panel's position is read after the next layout pass, when
                // getLocationOnScreen reflects the new visibility. The listener removes itself, so
                // it reports once per visibility change.
                mBind.layoutRecord.rlRecord.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int location[] = new int[2];
                        mBind.layoutRecord.rlRecord.getLocationOnScreen(location);

                        if(mCallBack != null){
                            // location[1] is the panel's top y coordinate on screen. It is handed
                            // to the host together with the visibility value from RecordLayout.
                            mCallBack.setRecordVisibility(location[1], leftVisibility);
                        }
                        //为了避免重复需要每次移除监听。
                        mBind.layoutRecord.rlRecord.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            }
        });

        //发送按钮，点击事件
        mBind.btnSendMsg.setOnClickListener(view -> {
            String content = mBind.etMsgContent.getText().toString();
            // Empty input only shows a toast. The text watcher normally keeps this button hidden
            // while the field is empty.
            if(TextUtils.isEmpty(content)){
                ToastUtil.toastShow(getContext(),"发送空消息");
                return;
            }

            msgType = 1;

            ChatMsgRep rep = new ChatMsgRep();
            rep.msgType = msgType;
            rep.msgContent = content;

            new ChatMsgBean(msgType).setMsgContent(content);

            // A tap while a text send is pending is dropped. The field keeps its text until
            // formatSendMsg clears it after a successful send.
            if(isSendTextMsg){
                return;
            }
            isSendTextMsg = true;
            mReportModel.sendMsg(rep, TAG);
        });

        //输入框，监听键盘输入内容
        mBind.etMsgContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text shows the face and file buttons; any text replaces them with the send
                // button.
                String input = editable.toString();
                if(TextUtils.isEmpty(input)){
                    mBind.btnSendMsg.setVisibility(View.GONE);
                    mBind.lltFaceAndFileBtn.setVisibility(View.VISIBLE);
                }else{
                    mBind.btnSendMsg.setVisibility(View.VISIBLE);
                    mBind.lltFaceAndFileBtn.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * 动态检测 【录音】 权限
     */
    final void checkRecordAudioPermission() {
        // RxPermissions emits one combined result for all asrPermissions, true only when every one
        // is granted. When granted, the recording panel toggles: either it is hidden and the voice
        // icon restored, or it is shown with the keyboard icon and the file panel is closed. When
        // denied, a dialog about the missing permission is shown.
        RxPermissions rxPermission = new RxPermissions(getActivity());
        mCompositeDisposable.add(rxPermission
                .request(CheckPermissionsParamsUtils.asrPermissions)
                .subscribe(granted -> {
                   if (granted) {
                        if(mBind.layoutRecord.rlRecord.getVisibility() == View.VISIBLE){
                            //隐藏 语音录制界面
                            mBind.layoutRecord.rlRecord.setVisibility(View.GONE);
                            //录音 界面 删除按钮
                            mBind.imgAudio.setImageResource(R.mipmap.ic_report_voice);

                        }else{
                            mBind.layoutRecord.rlRecord.setVisibility(View.VISIBLE);
                            //录音 界面 删除按钮
                            mBind.imgAudio.setImageResource(R.mipmap.chat_ic_keyboard);

                            mBind.layoutUpdateFile.updateFileRoot.setVisibility(View.GONE);
                        }
                   } else {
                       CheckPermissionsParamsUtils.showMissingPermissionDialog(getActivity(), 1);
                   }
                }));
    }

    /**
     * 开始录音
     */
    private void startRecordAudio() {
        // A new listener is set before each start. Its callbacks update the recording panel and,
        // when a file is ready, start the upload.
        AudioRecordHelper.getInstance().setOnAudioRecordListener(new AudioRecordHelper.OnAudioRecordListener() {
            @Override
            public void onVolume(double volume) {
                // The reported volume is scaled down before it drives the panel's level display.
                mBind.layoutRecord.rlRecord.setDecibel((float) (volume / 36));
            }

            @Override
            public void onSucceedMp3(String filePath, long duration) {
                if (mReportModel != null) {
                    // msgType 3 and mDuration must be set here, because reportUploadFileEvent
                    // reads both to wrap the uploaded URL in an AudioInfo. The panel closes and
                    // isRecordUpload blocks new recordings until the upload ends.
                    msgType = 3;
                    List<String> pathList = new ArrayList<>();
                    pathList.add(filePath);
                    mReportModel.updateLoadFile(pathList, TAG);
                    mDuration = duration;
                    Log.e("======", "获取音频时长：" + duration);
                    isRecordUpload = true;
                    //隐藏 语音录制界面
                    mBind.layoutRecord.rlRecord.setVisibility(View.GONE);
                    //录音 界面 删除按钮
                    mBind.imgAudio.setImageResource(R.mipmap.ic_report_voice);
                }
            }

            @Override
            public void onTimeoutCallback() {
                mBind.layoutRecord.rlRecord.setCancelEvent(true);
            }

            @Override
            public void onRecordTime(long time) {
                // Formats elapsed milliseconds as m:ss and caps the display at 1:00. Example: 7400
                // ms gives 7 seconds and "0:07"; 23000 gives "0:23"; 61000 gives "1:00".
                final long seconds = time / 1000;
                String stringTime;
                if (seconds >= 60) {
                    stringTime = "1:00";
                } else if(seconds<10){
                    stringTime = "0:0" + seconds;
                }else{
                    stringTime = "0:" + seconds;
                }
                mBind.layoutRecord.rlRecord.setRecordTime(stringTime);
            }

            @Override
            public void onError(int code) {
                // Only error code 2 shows a message; other codes are ignored.
                if (2 == code) {
                    ToastUtil.toastShow(getContext(), getResources().getString(R.string.record_error_text));
                }
            }
        });
        AudioRecordHelper.getInstance().startRecord();
    }

    /**
     * 停止录音服务
     *
     * @param cancelEvent true 表示取消录音
     */
    private void stopRecordAudio(boolean cancelEvent) {
        AudioRecordHelper.getInstance().stopRecord(cancelEvent);
    }

    /**
     * 打开指标筛选弹窗
     * @param rootView
     */
    public void openFiterView(View rootView){
        // The popup and its listeners are created once and reused. Later calls only refresh its
        // data and toggle its visibility.
        if(mFilterViewPopup ==null){
            mFilterViewPopup = FilterViewPopupWindow.createPopup(getContext());

            mFilterViewPopup.setOnClickBtnListener(new FilterViewPopupWindow.OnClickBtnListener() {
                @Override
                public void onClickConfirm(View view, List<IndexBean> indexBeans, String startTime, String endTime) {
                    // Confirm replaces the selected ids, builds a comma-joined list of names for
                    // analytics, converts the dates and reloads page 1 with no anchor. Example:
                    // names A and B give "A,B,", and the trailing comma is cut to give "A,B".
                    mIndexIdList.clear();
                    String indexName = "";
                    List<String> indexIds = new ArrayList<>();
                    for (IndexBean bean : indexBeans){
                        indexIds.add("" + bean.getIndexId());
                        if(TextUtils.isEmpty(indexName)){
                            indexName = bean.getIndexName() + ",";
                        }else{
                            indexName = indexName + bean.getIndexName() + ",";
                        }

                    }
                    if(!TextUtils.isEmpty(indexName)){
                        indexName = indexName.substring(0, indexName.length()-1);
                    }

                    mIndexIdList.addAll(indexIds);

                    mStartTime = startTime;
                    mEndTime = endTime;
                    // Swaps the year and month characters for dashes and drops the day character,
                    // so YYYY年MM月DD日 becomes YYYY-MM-DD for requests.
                    startDate = mStartTime.replace("年","-").replace("月","-").replace("日","");
                    endDate = mEndTime.replace("年","-").replace("月","-").replace("日","");
                    pageNum = 1;
                    getMsgListData(pageNum, 0);

                    if(mCallBack != null){
                        // The host receives the number of selected indexes; 0 means no index
                        // filter.
                        mCallBack.setFilterIndex(indexIds.size());
                    }

                    // Analytics receive the dates with the dashes removed, as YYYYMMDD.
                    GrowingIOHelper.clickFilterConfirm(indexName, startDate.replace("-",""), endDate.replace("-",""));
                }

                @Override
                public void onClickReset(View view) {
                }

                @Override
                public void onClickStartTime(TextView tvStartTime) {
                    showSelectTime(tvStartTime);
                }

                @Override
                public void onClickEndTime(TextView tvEndTime) {
                    showSelectTime(tvEndTime);
                }
            });

            mFilterViewPopup.setOnDismissListener(() -> {
                if(mListener != null){
                    mListener.onClose();  //通知父页面筛选框已关闭
                }
            });
        }

        //设置默认选择的指标，或还原默认值
        setDefaultSelectedIndex();

        // The data is set on every call, so the popup shows the latest subscribed indexes and the
        // last confirmed dates, while unconfirmed changes are discarded.
        mFilterViewPopup.setDatas(mIndexBeans, mStartTime, mEndTime);

        // Calling again while the popup is showing closes it, so one button both opens and closes
        // it.
        if(mFilterViewPopup.isShowing()){
            mFilterViewPopup.dismiss();
        }else{
            mFilterViewPopup.showAsDropDown(rootView, 0, 0, Gravity.BOTTOM);
            GrowingIOHelper.openReportFilter();
        }
    }

    /**
     * 指标筛选框，默认显示上次选择的指标
     */
    private void setDefaultSelectedIndex(){
        // Marks an index as selected only when its id, turned into a string, appears in
        // mIndexIdList. All others are reset, so ticks that were never confirmed do not survive a
        // reopen.
        for (IndexBean indexBean : mIndexBeans){
            indexBean.isSelected = false;
            for (String s : mIndexIdList){
                if(s.equals("" + indexBean.getIndexId())){
                    indexBean.isSelected = true;
                    break;
                }
            }
        }
    }

    /**
     * 外部关闭指标筛选框
     */
    public void closeFiterView(){
        if(mFilterViewPopup!=null){
            mFilterViewPopup.dismiss();
        }
    }

    public void setOnFilterViewDismissListener(OnFilterViewDismissListener listener) {
        this.mListener = listener;
    }

    /**
     * 消息列表为空时，重新加载数据
     */
    public void reloadData(){
        // Reloads only when nothing is shown, resetting the page number and the anchor first; a
        // non-empty list is left alone.
        if(mChatMsgBeanList == null || mChatMsgBeanList.size() ==0){
            pageNum = 1;
            curMaxMsgId = 0;
            Log.e("============","reloadData 开始获取消息 ");
            getMsgListData(pageNum, 0);
        }
    }

    /**
     * 外部点击弹窗，隐藏软键盘（焦点改变）
     */
    public void focusStateChange(){
        hideKeyBoard();
    }

    /**
     * 显示时间选择 对话框
     * @param textView 要连接输入值的文本框
     */
    private void showSelectTime(TextView textView) {
        // Parses the TextView's text in the 年/月/日 form into year, month and day, and presets the
        // dialog with them. The chosen date is written back zero-padded. Example: month 3 and day
        // 9 become 03月 and 09日.
        CharSequence charSequence = textView.getText();
        int year = Integer.parseInt(charSequence.toString().split("年")[0]);
        int month = Integer.parseInt(charSequence.toString().split("年")[1].split("月")[0]);
        int day = Integer.parseInt(charSequence.toString().split("年")[1].split("月")[1].split("日")[0]);
        mFilterTimeDialog = new FilterTimeDialog(getContext(), year, month, day);
        mFilterTimeDialog.show();
        mFilterTimeDialog.setOnSelectedTimeListener((yearSelected, monthSelected, daySelected) -> {
            textView.setText(yearSelected + "年" + String.format("%02d", monthSelected) + "月" + String.format("%02d", daySelected) + "日");
        });
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyBoard() {
        // Uses the decor view's window token, so the keyboard is hidden for the whole window no
        // matter which field has focus.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context
                .INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
    }

    private long getCurrentShowTime(String createTime){
        // Parses a yyyy-MM-dd HH:mm:ss timestamp in the device time zone to epoch milliseconds.
        // Empty or unparseable input gives 0, which the callers treat as having no time.
        if(TextUtils.isEmpty(createTime)){
            return 0;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //此处如果抛出异常则说明时间格式不对,应捕获异常直接返回
        long time = 0;
        try {
            Date date = sdf.parse(createTime);
            time = date.getTime(); //毫秒数
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 从后台取到的消息列表，进行格式化
     *
     * @param messageBeans 后台取到的消息列表
     * @param isLoopNewMsg 是否是轮询获取的最新消息
     */
    public void formatChatMsg(List<ChatMsgBean> messageBeans, boolean isLoopNewMsg) {
        // Empty result: on page 1 the list is cleared; on older pages a toast says there are no
        // more messages. The empty view shows only when nothing is displayed, and pageNum steps
        // back so the next pull asks for the same page again.
        if (messageBeans == null || messageBeans.size() == 0) {
            if (pageNum != 1) {
                ToastUtil.toastShow(getContext(), "没有更多消息了");
            } else {
                mChatMsgBeanList.clear();
                mReportChatAdater.notifyDataSetChanged();
            }
            if(mChatMsgBeanList.size() == 0 && (messageBeans == null || messageBeans.size() == 0)){
                mBind.viewNoData.setVisibility(View.VISIBLE);
            }else{
                mBind.viewNoData.setVisibility(View.GONE);
            }
            pageNum--;
            hideLoading();
            return;
        }

        // RxUtil.rxSubscribe receives three parts: the first lambda prepares the items, the second
        // applies them to the list and adapter, and the third handles an exception thrown by
        // either.
        mCompositeDisposable.add(RxUtil.rxSubscribe(() -> {
            long prev =0;
            // prev is the time of the previous timed message. For polled messages it starts at the
            // last displayed message. For a history page it starts at 0, so the page's first timed
            // item always gets a time header.
            if (isLoopNewMsg){
                if(mChatMsgBeanList.size() !=0 ){
                    prev =getCurrentShowTime( mChatMsgBeanList.get(mChatMsgBeanList.size() -1).getCreateTime());
                }

            }else {
                // The page is reversed to oldest first, matching the list, which receives history
                // at index 0. Its first item is always given a time header.
                Collections.reverse(messageBeans);
                ChatMsgBean itemBean = messageBeans.get(0);
                itemBean.setShowTimeView(true);
            }

            //指标订阅卡片 消息
            ChatMsgBean cardMsgBean =null;
            for (ChatMsgBean bean : messageBeans) {
                //分页加载更多消息的时候，过滤掉 指标订阅卡片
                if (pageNum >1 && bean.getMsgType() ==9 ){
                    cardMsgBean = bean;
                    continue;
                }

                if(isLoopNewMsg){
                    bean.setLoopNewMsg(true); //是否是轮询获取的最新消息
                }else{
                    bean.setLoopNewMsg(false); //是否是轮询获取的最新消息
                }

                long createShowTime = getCurrentShowTime(bean.getCreateTime());
                if (isLoopNewMsg) {
                    if (createShowTime > 0) {
                        // A time header appears when a message is more than 300000 ms, five
                        // minutes, away from the previous timed message in either direction.
                        // Example: previous 10:00:00, this one 10:04:59 gives no header; 10:05:01
                        // gives one.
                        if (createShowTime > prev + 300000L || createShowTime < prev - 300000L) {
                            bean.setShowTimeView(true);
                        }
                        prev = createShowTime;
                    }
                } else {
                    if (createShowTime > 0) {
                        if (createShowTime > prev + 300000L || createShowTime < prev - 300000L) {
                            bean.setShowTimeView(true);
                        }
                        prev = createShowTime;

                        //每次加载历史消息，判断已有第一条消息的创建时间，与本页最后一条的时间相隔五分钟以内，
                        //不需要显示时间
                        if (bean == messageBeans.get(messageBeans.size() - 1) && mChatMsgBeanList.size() > 0) {
                            // For history, the page's newest message is compared with the message
                            // currently shown first. If they are within five minutes of each
                            // other, that message's header is turned off, since the new page now
                            // sits directly above it.
                            long nextCreateTime = getCurrentShowTime(mChatMsgBeanList.get(0).getCreateTime());
                            if (nextCreateTime < createShowTime + 300000L && nextCreateTime > createShowTime - 300000L) {
                                mChatMsgBeanList.get(0).setShowTimeView(false);
                            }
                        }
                    }
                }

                // Item types separate own messages from others. Types 1, 2 and 3 are own text,
                // picture and audio, used when the sender is the current account and isOperation
                // is 0. Types 4, 5 and 6 are the other side. Types 7 and 8 are the type 9 and type
                // 10 cards, and any other message type falls back to 4.
                switch (bean.getMsgType()) {
                    //文本消息
                    case 1:
                        if(mUserResp.getAccountId().equals(bean.getSenderId()) && bean.getIsOperation() == 0){
                            bean.setItemType(1);
                        }else{
                            bean.setItemType(4);
                        }
                        break;

                    //图片消息
                    case 2:
                        if(mUserResp.getAccountId().equals(bean.getSenderId()) && bean.getIsOperation() == 0){
                            bean.setItemType(2);
                        }else{
                            bean.setItemType(5);
                        }

                        // Picture content is JSON, parsed here into ImageInfo for the adapter;
                        // audio content is parsed the same way into AudioInfo.
                        ImageInfo imageInfo = new Gson().fromJson(bean.getMsgContent(), ImageInfo.class);
                        bean.setImageInfo(imageInfo);
                        break;

                    //音频消息
                    case 3:
                        AudioInfo audioInfo = new Gson().fromJson(bean.getMsgContent(), AudioInfo.class);
                        bean.setAudioInfo(audioInfo);

                        if (mUserResp.getAccountId().equals(bean.getSenderId()) && bean.getIsOperation() == 0) {
                            bean.setItemType(3);
                        } else {
                            bean.setItemType(6);
                        }
                        break;

                    case 9:
                        bean.setItemType(7);
                        break;

                    case 10:
                        bean.setItemType(8);
                        break;

                    default:
                        bean.setItemType(4);
                }

                // curMaxMsgId keeps the largest id of all processed messages. While pageNum is 1,
                // loopCurMaxMsgId follows it, so polling starts after the newest loaded message.
                if (bean.getId() != null && curMaxMsgId < bean.getId()) {
                    curMaxMsgId = bean.getId();

                    if (pageNum ==1){
                        loopCurMaxMsgId =bean.getId();
                    }
                }

                if (isLoopNewMsg){
                    // Polled messages move loopCurMaxMsgId forward, so the next poll starts from
                    // the newest polled id.
                    if (bean.getId() !=null && loopCurMaxMsgId < bean.getId()){
                        loopCurMaxMsgId =bean.getId();
                    }
                }
            }

            if(cardMsgBean !=null){
                messageBeans.remove(cardMsgBean);
            }
            return messageBeans;
        }, chatMsgBeans -> {
            // If nothing is left after the card was removed, pageNum steps back.
            if(chatMsgBeans ==null || chatMsgBeans.size() ==0){
                pageNum--;
                return;
            }

            //第一页且不是轮询消息，清空原有列表
            if(pageNum == 1 && !chatMsgBeans.get(0).isLoopNewMsg()){
                mChatMsgBeanList.clear();
            }

            if(chatMsgBeans.get(0).isLoopNewMsg()){
                //判断滚动位置（轮询获取消息）
                boolean scrollToLast = false;
                // Polled messages scroll into view only when the last visible position recorded by
                // the scroll listener is already at or past the final item.
                if(mLastItemPosition >= mChatMsgBeanList.size()-1 ){
                    scrollToLast =true;
                }

                //每次增加一条数据，改变之前消息的状态与标志
                mChatMsgBeanList.get(mChatMsgBeanList.size() - 1).setFlag(false);

                //增加数据
                mChatMsgBeanList.addAll(chatMsgBeans);

                //重新设置所有消息的 状态
                for (int i = 0; i < mChatMsgBeanList.size(); i++) {
                    mChatMsgBeanList.get(i).setFlag(i == mChatMsgBeanList.size() - 1);
                }
                mReportChatAdater.notifyDataSetChanged();

                if (scrollToLast){
                    mLastItemPosition = mChatMsgBeanList.size() - 1;
                    mBind.chatRecyclerView.scrollToPosition(mChatMsgBeanList.size() - 1);
                }
            }else {
                // Older messages go to the top through the adapter, which inserts into the shared
                // list and notifies the view.
                mReportChatAdater.addData(0, chatMsgBeans);

                //重新设置所有消息的 状态
                for (int i = 0; i < mChatMsgBeanList.size(); i++) {
                    mChatMsgBeanList.get(i).setFlag(i == mChatMsgBeanList.size() - 1);
                }

                //滑动到最后一条数据(第一页消息，或刚发送消息滚动到底部)
                if (pageNum == 1) {
                    // On page 1 the view jumps to the bottom. For older pages, after 200 ms it
                    // scrolls to position chatMsgBeans.size()+1, just past the inserted block.
                    // Example: 10 inserted messages scroll to position 11.
                    mLastItemPosition = mChatMsgBeanList.size() - 1;

                    mBind.chatRecyclerView.scrollToPosition(chatMsgBeans.size() - 1);
                }else{
                    //滚动到新加载的历史消息之后的位置
                    mBind.chatRecyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mBind.chatRecyclerView.scrollToPosition(chatMsgBeans.size()+1);
                        }
                    }, 200);

                }
            }

            hideLoading();
            // setFirstLoadDone stores this only while pageNum is 1, and that stored value is what
            // lets polling start.
            setFirstLoadDone(true);

        }, throwable -> {
            // Any exception while formatting counts as a failed load: the first-load flag is
            // cleared for page 1, a toast is shown and pageNum steps back.
            throwable.printStackTrace();
            hideLoading();
            setFirstLoadDone(false);

            ToastUtil.toastShow(getActivity(), "消息内容解析失败");
            pageNum--;
        }));
    }

    /**
     * 新增发送的消息，进行格式化
     *
     * @param sendMsg
     */
    private void formatSendMsg(ChatMsgBean sendMsg) {
        // Turns the server's copy of a sent message into an own-side item. Its item type comes
        // from msgType, so msgType must still match the message just sent. Picture and audio
        // content is parsed from JSON, and the sender id and avatar come from the current account.
        mCompositeDisposable.add(RxUtil.rxSubscribe(() -> {
            try {
                // A failure reading the account is logged, and the item is still added.
                sendMsg.setSenderId(mUserResp.getAccountId());
                sendMsg.setHeadUrl(mUserResp.getPhoto());
            } catch (Exception e) {
                e.printStackTrace();
            }
            int itemType = 1;
            switch (msgType) {
                case 1:  //文本
                    itemType = 1;
                    break;
                case 2: //图片
                    itemType = 2;
                    ImageInfo imageInfo = new Gson().fromJson(sendMsg.getMsgContent(), ImageInfo.class);
                    sendMsg.setImageInfo(imageInfo);
                    break;
                case 3: //音频
                    itemType = 3;
                    AudioInfo audioInfo = new Gson().fromJson(sendMsg.getMsgContent(), AudioInfo.class);
                    sendMsg.setAudioInfo(audioInfo);
                    break;
            }
            sendMsg.setItemType(itemType);
            return sendMsg;
        }, chatMsgBeans -> {
            //每次增加一条数据，改变之前消息的状态与标志
            chatMsgBeans.setFlag(true);
            // The local send time becomes the creation time, in the same format as server
            // timestamps, so later time-gap checks can parse it.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date cal = new Date();
            chatMsgBeans.setCreateTime(sdf.format(cal));
            chatMsgBeans.setMsgContent(chatMsgBeans.getMsgContent());

            List<ChatMsgBean> data = mReportChatAdater.getData();
            // The previous last item loses its flag and is redrawn. The new message gets a time
            // header if it is more than five minutes after that item, or always when the list was
            // empty.
            if (data.size() > 0) {
                ChatMsgBean chatMsgBean = data.get(data.size() - 1);
                chatMsgBean.setFlag(false);
                mReportChatAdater.notifyItemChanged(data.size() - 1);

                //与上一条消息相隔五分钟以上，显示时间
                long prevTime = getCurrentShowTime(chatMsgBean.getCreateTime());
                if (cal.getTime() > prevTime + 300000L) {
                    chatMsgBeans.setShowTimeView(true);
                }
            }else {
                chatMsgBeans.setShowTimeView(true);
            }

            //增加数据
            mReportChatAdater.addData(chatMsgBeans);
            if (mReportChatAdater.getItemCount() > 1) {
                // The scroll to the newest item runs 100 ms after the insert.
                mBind.chatRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mBind.chatRecyclerView.scrollToPosition(mReportChatAdater.getItemCount() - 1);
                    }
                }, 100);
            }
            Log.d("=======", "最后一条消息内容:" + mChatMsgBeanList.get(mChatMsgBeanList.size()-1).getMsgContent());
            // Clearing the field also swaps the send button back for the face and file buttons,
            // through the text watcher.
            mBind.etMsgContent.setText("");
            mBind.etMsgContent.clearFocus();

            hideLoading();

        }, throwable -> hideLoading()));
    }

    /**
     * 消息列表首次加载是否完毕
     * @param isLoaded
     */
    public void setFirstLoadDone(boolean isLoaded) {
        //第一次加载数据
        if (pageNum == 1) {
            // Changes only while pageNum is 1, so the results of older pages never switch polling
            // on or off.
            isFirstLoadDone = isLoaded;
        }
    }

    ////////////// EventBus Start ////////////////////
    /**
     * 获取聊天记录列表 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getChatMsgListEvent(ReportChatLlistEvent event) {
        if (!event.getRequestTag().equals(TAG)) {
            return;
        }

        switch (event.getWhat()) {
            case 1: //开始
                // The loading dialog appears only when the fragment is visible to the user and the
                // request is not a pull-to-refresh.
                if(!isRefresh && getUserVisibleHint()){
                    showLoading(getActivity());
                }
                break;

            case 3: //错误
                // Errors on page 1 show the error view with its retry button; on later pages only
                // the toast appears. In both cases pageNum steps back and the refresh header
                // stops.
                if(pageNum == 1){
                    //加载更多，不处理错误
                    mBind.layoutError.lltErrorView.setVisibility(View.VISIBLE);
                }
                hideLoading();
                ToastUtil.toastShow(getContext(), event.getArg4());
                isRefresh = false;
                setFirstLoadDone(false);
                mBind.refreshLayout.finishRefresh();
                pageNum--;
                break;

            case 2: //成功
                mBind.layoutError.lltErrorView.setVisibility(View.GONE);

                ReportChatMsgBean listBean = event.getArg3();
                if (listBean != null) {
                    // History results pass through formatChatMsg as non-polled messages. A null
                    // body leaves the list unchanged but still ends the refresh.
                    formatChatMsg(listBean.getData(),false);
                }

                isRefresh = false;
                mBind.refreshLayout.finishRefresh();
                break;
        }
    }

    /**
     * 消息，文件上传 消息事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reportUploadFileEvent(ReportUploadFileEvent event) {
        if (!event.getRequestTag().equals(TAG)) {
            return;
        }

        switch (event.getWhat()) {
            case 1: //开始
                showLoading(getActivity());
                break;

            case 3: //错误
                hideLoading();
                isRecordUpload = false;
                ToastUtil.toastShow(getContext(), event.getArg4());
                break;

            case 2: //成功
                Log.e("===========", "请求成功： " + event.getRequestTag());
                // Each uploaded URL becomes its own send request, using the msgType that was set
                // when the upload began. Type 3 content is wrapped as AudioInfo JSON.
                CommonUrlResp commonUrlResp = event.getArg3();
                if (commonUrlResp != null) {
                    msgContentList.clear();
                    for (String fileUrl : commonUrlResp.getURL()) {
                        Log.e("=====", "fileUrl= " + fileUrl);

                        String msgContent = fileUrl;
                        //发送消息
                        ChatMsgRep rep = new ChatMsgRep();
                        rep.msgType = msgType;

                        if (rep.msgType == 3) {
                            AudioInfo audioInfo = new AudioInfo();
                            //加500毫秒，四舍五入为秒
                            long beforeTime = mDuration + 500;
                            String duration = "" + (beforeTime/1000);
                            audioInfo.setDuration(duration);
                            audioInfo.setMillisecond(mDuration);
                            audioInfo.setUrl(fileUrl);
                            msgContent = new Gson().toJson(audioInfo);
                        }
                        rep.msgContent = msgContent;
                        new ChatMsgBean(msgType).setMsgContent(msgContent);
                        mReportModel.sendMsg(rep, TAG);
                    }
                    // The upload flag clears as soon as the sends are issued, without waiting for
                    // their results.
                    isRecordUpload = false;
                }
                break;
        }
    }

    /**
     * 消息，图片上传 消息事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reportUploadImageEvent(ReportUploadImageEvent event) {
        if (!event.getRequestTag().equals(TAG)) {
            return;
        }

        switch (event.getWhat()) {
            case 1: //开始
                showLoading(getActivity());
                break;

            case 3: //错误
                hideLoading();
                isRecordUpload = false;
                ToastUtil.toastShow(getContext(), event.getArg4());
                break;

            case 2: //成功
                Log.e("===========", "图片上传成功： " + event.getRequestTag());
                mBind.layoutUpdateFile.updateFileRoot.setVisibility(View.GONE);

                CommonUrlResp commonUrlResp = event.getArg3();
                if (commonUrlResp != null) {
                    msgContentList.clear();
                    for (String fileUrl : commonUrlResp.getURL()) {
                        Log.e("=====", "fileUrl= " + fileUrl);

                        String msgContent = fileUrl;
                        //发送消息
                        ChatMsgRep rep = new ChatMsgRep();
                        rep.msgType = msgType;

                        //解析图片宽度 高度，取出图片地址 无用参数
                        String url = fileUrl.split("[?]")[0];
                        String parString = fileUrl.split("[?]")[1];
                        String height;
                        String width;
                        String paramsListKey= parString.split("&")[0].split("=")[0];
                        if("imageHeight".equals(paramsListKey)){
                            height = parString.split("&")[0].split("=")[1];
                            width = parString.split("&")[1].split("=")[1];
                        }else{
                            width = parString.split("&")[0].split("=")[1];
                            height = parString.split("&")[1].split("=")[1];
                        }

                        ImageInfo imageInfo = new ImageInfo();
                        imageInfo.setUrl(url);
                        // Empty size values are left unset on ImageInfo. The bare URL and the
                        // sizes are sent as ImageInfo JSON.
                        if(!TextUtils.isEmpty(width)){
                            imageInfo.setWidth(Integer.parseInt(width));
                        }
                        if(!TextUtils.isEmpty(height)){
                            imageInfo.setHeight(Integer.parseInt(height));
                        }
                        msgContent = new Gson().toJson(imageInfo);


                        rep.msgContent = msgContent;
                        new ChatMsgBean(msgType).setMsgContent(msgContent);
                        mReportModel.sendMsg(rep, TAG);
                    }
                    isRecordUpload = false;
                }
                break;
        }
    }

    /**
     * 发送 消息事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chatSendMsgEvent(ChatSendMsgEvent event) {
        if (!event.getRequestTag().equals(TAG)) {
            return;
        }

        switch (event.getWhat()) {
            case 1: //开始
                // Text sends skip the loading dialog, because isSendTextMsg marks them as pending;
                // picture and audio sends show it.
                if(!isSendTextMsg){
                    showLoading(getActivity());
                }
                break;

            case 3: //错误
                // Both outcomes clear the pending flag and restart polling with initialDelay 0, so
                // the first poll runs with no wait.
                isSendTextMsg =false;
                hideLoading();
                ToastUtil.toastShow(getContext(), event.getArg4());
                initialDelay =0;
                startTimerGetNewMsg();
                break;

            case 2: //成功
                isSendTextMsg =false;
                ChatMsgBean chatMsgBean = (ChatMsgBean )event.getArg3();
                // formatSendMsg appends the server's copy of the sent message at the bottom of the
                // list.
                formatSendMsg(chatMsgBean);

                initialDelay =0;
                startTimerGetNewMsg();
                break;
        }
    }


    /**
     * 指标筛选 列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void filterIndexListEvent(FilterIndexListEvent event) {
        if (!event.getRequestTag().equals(TAG)) {
            return;
        }

        switch (event.getWhat()) {
            case 1: //开始
                break;

            case 3: //错误
                break;

            case 2: //成功
                //检索条件信息
                List<IndexBean> indexList = event.getArg3();
                if (indexList != null) {

                    // A successful list replaces the filter choices and is cached under the same
                    // key that initData reads.
                    mIndexBeans.clear();
                    mIndexBeans.addAll(indexList);

                    //存入缓存
                    SharePreferenceHelper.saveCacheData(getContext(), "indexBeanList_cache_key", mIndexBeans);
                }
                break;
        }
    }

    /**
     * 尝试获取最新的最新消息列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loopSelectLatestMsgEvent(LoopSelectLatestMsgEvent event) {
        if (!event.getRequestTag().equals(TAG)) {
            return;
        }

        switch (event.getWhat()) {
            case 1: //开始
                break;

            case 3: //错误
                break;

            case 2: //成功
                List<ChatMsgBean> chatMsgList = event.getArg3();
                // Empty poll results change nothing; any others are merged at the bottom as polled
                // messages.
                if (chatMsgList != null && chatMsgList.size()>0) {
                    formatChatMsg(chatMsgList,true);
                }
                break;
        }
    }

    /**
     * 关注指标（更新卡片状态）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeHotIndexEvent(SubscribeHotIndexEvent event) {
        if (!event.getRequestTag().equals(TAG)) {
            return;
        }

        switch (event.getWhat()) {
            case 1: //开始
                // The loading dialog for a subscribe request shows only while the fragment is
                // visible to the user.
                if(getUserVisibleHint()){
                    showLoading(getActivity());
                }
                break;

            case 3: //错误
                hideLoading();
                break;

            case 2: //成功
                SubscriberCardBean.HotIndexsBean bean = event.getArg3();
                if (bean != null) {
                    // Updating the card redraws only the row that holds the subscribed index.
                    updateSubscriberHotIndex(bean);
                }
                hideLoading();
                break;
        }
    }

    /**
     * 用户注销登录，清空消息数据
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logoutEvent(LogoutEvent event){
         // On a logout with what 1, the messages, the filter indexes, the host's filter count and
         // the cached index list are all cleared. isLogout makes the next onResume reload
         // everything for the new account.
         if(event.getWhat() == 1){
             isLogout =true;

             //清空消息列表
             mChatMsgBeanList.clear();

             mReportChatAdater.notifyDataSetChanged();

             //清空指标数据 显示的数量
             mIndexBeans.clear();
             if(mCallBack != null){
                 mCallBack.setFilterIndex(0);
             }
             //删除 本地缓存的指标列表
             SharePreferenceHelper.setStringValue(getContext(), "indexBeanList_cache_key", "");
         }
    }

    /**
     * 指标详情
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportIndexDetailUrlEvent(ReportIndexDetailUrlEvent event) {
        if (!event.getRequestTag().equals(TAG)) {
            return;
        }

        switch (event.getWhat()) {
            case 1: //开始
                showLoading(getActivity());
                break;

            case 3: //错误
                hideLoading();
                ToastUtil.toastShow(getContext(), event.getArg4());
                break;

            case 2: //成功
                hideLoading();

                ReportIndexDetailUrl bean = event.getArg3();
                if (bean != null && !TextUtils.isEmpty(bean.getUrl())) {
                    //url 以 "/" 开头时去掉，再拼接域名
                    if("1".equals(bean.getIsPass())){
                        String urlPath = bean.getUrl();
                        if(urlPath.startsWith("/")){
                            urlPath = urlPath.substring(1);
                        }

                        // The index code, index name and organisation name for the detail page are
                        // read back from the request arguments carried on the event, and the
                        // trimmed path is appended to Constants.H5_SERVER_ADDRESS.
                        HashMap<String, Object> params =event.getArgs();
                        String indexCode = (String) params.get("indexCode");
                        String indexName = (String) params.get("indexName");
                        String organName = (String) params.get("organName");

                        String url = Constants.H5_SERVER_ADDRESS + urlPath;
                        startActivity(ReportIndexDetailActivity.newIntent(getActivity(), url, indexName, organName, indexCode));
                    }else {
                        ToastUtil.toastShow(getContext(), event.getArg4() + "数据正在维护中");
                    }
                }

                break;
        }
    }

    /**
     * 报告界面问题列表初始化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIndexReportQuestionListEvent(IndexReportQuestionListEvent event) {
        if (!event.getRequestTag().equals(TAG)) {
            return;
        }

        switch (event.getWhat()) {
            case 1: //开始
                break;

            case 3: //错误
                break;

            case 2: //成功
                List<ReportQuestion> questions = event.getArg3();
                // An empty or missing list keeps the current questions. The poller requests them
                // again on each tick while none are loaded.
                if (questions != null && questions.size() > 0) {
                    mReportQuestions.clear();
                    mReportQuestions.addAll(questions);
                    mQuestionAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    ////////////// EventBus End ////////////////////

    private void updateSubscriberHotIndex(SubscriberCardBean.HotIndexsBean hotIndexsBean) {
        // Finds the first type 9 card whose hot index matches the id, marks that entry subscribed
        // and redraws only that row, then stops searching. A null id matches an entry whose id is
        // also null.
        Integer indexId = hotIndexsBean.getIndexId();

        for (int i = 0; i < mChatMsgBeanList.size(); i++) {
            ChatMsgBean msg = mChatMsgBeanList.get(i);
            //订阅指标
            if (msg.getMsgType() == 9) {
                SubscriberCardBean bean = msg.getSubscriberCardBean();
                if (bean == null) {
                    continue;
                }
                List<SubscriberCardBean.HotIndexsBean> hotIndexsBeans = bean.getHotIndexs();
                if (hotIndexsBeans == null || hotIndexsBeans.size() == 0) {
                    continue;
                }

                for (SubscriberCardBean.HotIndexsBean currentBean : hotIndexsBeans) {
                    if (indexId == null ? currentBean.getIndexId() == null : indexId.equals(currentBean.getIndexId())) {
                        currentBean.setSubscribe(true);
                        mReportChatAdater.notifyItemChanged(i);
                        return;
                    }
                }
            }
        }
    }


    /**
     * activity回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful picture-picker results are handled. The chosen paths are compressed one
        // at a time under a loading dialog and then uploaded.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == MatisseMediaHelper.REQUEST_CODE_CHOOSE_PIC) {
                List<String> result = Matisse.obtainPathResult(data);
                if (result != null && result.size() > 0) {
                    imgList.clear();
                    showLoading(getActivity());
                    comperssImage(result, 0);
                }
            }
        }
    }

    /**
     * 图片压缩
     *
     * @param filePaths
     * @param index
     */
    private void comperssImage(List<String> filePaths, int index) {
        // Compresses the file at index and, on success, calls itself with the next index, so files
        // are processed strictly in order. After the last one, all compressed paths are uploaded
        // and msgType is set to 2 for the upload event. Example: three pictures run indexes 0, 1
        // and 2, then upload. A compression error hides the dialog and stops the chain.
        if (filePaths == null || filePaths.size() == 0) {
            return;
        }
        CompressHelper.compress(getContext(), filePaths.get(index), new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                imgList.add(file.getAbsolutePath());
                if (index == filePaths.size() - 1) {
                    //全部压缩完成后上传到服务器
                    mReportModel.uploadImagesDetails(imgList, TAG);
                    msgType = 2;
                } else {
                    comperssImage(filePaths, index + 1);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                hideLoading();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // After a logout, the account is read again, and paging, both max ids, the selected
        // indexes and the dates are reset before page 1 is fetched. setFirstLoadDone(false) keeps
        // polling off until that page arrives, and polling is started on every resume.
        if(isLogout){
            mUserResp = SharePreferenceHelper.GetAccount(getContext()).getUserResp();

            pageNum = 1;
            curMaxMsgId = 0;
            loopCurMaxMsgId = 0;

            mIndexIdList.clear();
            mStartTime ="";
            mEndTime = "";

            Log.e("============","开始获取消息 ");

            getMsgListData(pageNum, 0);
            isLogout = false;
            setFirstLoadDone(false);

            if(mFilterViewPopup !=null){
                mFilterViewPopup.setDefaultStartAndEndTime();
            }
            mReportModel.getAllSubscribedIndex(TAG);
        }
        //定时刷新最新消息
        startTimerGetNewMsg();
    }

    @Override
    public void onPause() {
        super.onPause();
        //不在activity界面，不需要刷新
        stopTimerGetNewMsg();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the fragment stops any audio playing in the list. Showing it again requests the
        // subscribed indexes, which may have changed meanwhile.
        if(hidden){
            mReportChatAdater.stopAllPlay();
        }else {
            //隐藏时关注了指标，切回显示，刷新
            mReportModel.getAllSubscribedIndex(TAG);
        }
    }


    /**
     * 开始定时，定时任务刷新最新消息
     */
    public void startTimerGetNewMsg() {
        // Any previous poller is disposed first, so a restart never leaves two running. Each tick
        // polls from loopCurMaxMsgId once the first page has loaded, and asks for suggested
        // questions again while none are loaded. The first tick waits initialDelay, and later
        // ticks repeat with a period of 10 as passed to RxUtil.rxTask.
        if(mDisposable !=null){
            mDisposable.dispose();
        }

        mDisposable = RxUtil.rxTask(initialDelay, 10l, new Consumer<Long>() {
            @Override
            public void accept(Long timerI) throws Exception {
                if(isFirstLoadDone){
                    loopSelectLatestMsg(loopCurMaxMsgId+"");
                }
                if(mReportQuestions == null || mReportQuestions.size() ==0){
                    mReportModel.getIndexReportQuestionList(TAG);
                }
            }
        });
    }

    /**
     * 停止定时，定时任务刷新最新消息
     */
    public void stopTimerGetNewMsg(){
        if(mDisposable !=null){
            mDisposable.dispose();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops polling, clears pending Rx work and releases the adapter. Then it deletes the
        // recording file and a temporary audio directory on external storage.
        if(mDisposable !=null){
            mDisposable.dispose();
        }

        mCompositeDisposable.clear();
        if (mReportChatAdater != null) {
            mReportChatAdater.release();
        }
        FileUtil.deleteTempFile(new File(AudioRecordHelper.getInstance().getFilePath()));
        FileUtil.deleteTempFile(new File(Environment.getExternalStorageDirectory()+ File.separator + "1" + File.separator + "audio" + File.separator));
    }


    /**
     * Callbacks to the host screen: the number of selected indexes, a request to open the
     * subscription panel, and the recording panel's on-screen position together with the
     * visibility value from RecordLayout.
     */
    public interface OnClickReportCallBack{
        //设置选中指标的数量
        void setFilterIndex(int num);

        //打开指标订阅 面板
        void openSubscriberIndex();

        //设置报告界面，录音布局的显示状态
        void setRecordVisibility(int bottom, int leftVisibility);
    }

    public void setOnClickReportCallBack(OnClickReportCallBack callBack){
        this.mCallBack = callBack;
    }

    /**
     * 定义接口
     */
    public interface OnFilterViewDismissListener {
        /**
         * 报告指标筛选面板关闭
         */
        void onClose();

    }

}

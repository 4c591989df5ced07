/*
 * Shows the user's paged message list, opens the screen that matches a tapped message, and marks
 * messages read one at a time or all at once. UI actions call MessageModel or AppBipModel. Their
 * results come back as EventBus events, which the @Subscribe methods handle on the main thread by
 * updating messageRessps, the page counter and the loading state. page is shared by refresh,
 * load-more, local broadcasts and the mark-all-read result, each of which resets or advances it
 * before calling getMessageList.
 */
package com.module.home.message.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.base.app.BeeFrameworkApp;
import com.base.view.EditDialog;
import com.base.view.IXListViewListener;
import com.evlenor.framework.commonutils.ToastUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityHomeMessageMainBinding;
import com.module.home.app.bean.JpushHeadquartDetailsResp;
import com.module.home.app.event.GetHeadquartersDetailEvent;
import com.module.home.app.model.AppBipModel;
import com.module.home.app.view.activity.BipActivity;
import com.module.home.app.view.activity.WebViewActivity;
import com.module.home.message.bean.MessageListResp;
import com.module.home.message.bean.MessageRessp;
import com.module.home.message.event.GetMessageListEvent;
import com.module.home.message.event.GetMessageUpdateEvent;
import com.module.home.message.event.PutAllMessageUpdateEvent;
import com.module.home.message.model.MessageModel;
import com.module.home.message.view.adapter.MessageAdapter;
import com.module.mine.Invitation.view.activity.MessageApplyActivity;
import com.module.mine.team.view.activity.TeamOrganizationActivity;
import com.module.operate.schedule.view.activity.ScheduleDetailsActivity;
import com.module.operate.task.view.activity.TaskDetailActivity;
import com.calsario.ZhuGeiIoEventParams;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息列表
 */
@Route(path = "/home/message/MessageActivity")
public class MessageActivity extends ToolbarBaseActivity {
    /**
     * Request tag passed to AppBipModel and matched in onGetHeadquartersDetailEvent, so detail
     * results requested by other screens are ignored.
     */
    private static final String TAG = "MessageActivity";
    ActivityHomeMessageMainBinding mBind;

    private MessageAdapter adapter;
    //消息列表
    private List<MessageRessp> messageRessps = new ArrayList<>();
    /**
     * 1-based page sent to the server. It also decides whether a result replaces the list (page 1)
     * or extends it.
     */
    private int page = 1;
    private int pageSize = 10;

    private RelativeLayout mRlNoData;
    private TextView mTxtNoData;
    private EditDialog mEditDialog;
    /**
     * Item from the most recent tap. onGetMessageUpdateEvent sets its status to 1 when the update
     * succeeds, so it must be set before that event arrives.
     */
    private MessageRessp messageRessp;

    private LocalBroadcastManager mLocalBroadcastManager;
    private BroadcastReceiver mReceiver;

    private MessageModel messageModel;
    private AppBipModel appBipModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_home_message_main, null, false);
        screenHotTitle = "消息列表";
        setCenterView(mBind.getRoot(), screenHotTitle);

        // The models get the application context, so they do not hold a reference to this
        // activity.
        messageModel = new MessageModel(mContext.getApplicationContext());
        appBipModel = new AppBipModel(mContext.getApplicationContext());

        initUI();

        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-进入消息列表页面", null));
        // The first load passes true so loading shows before the request; page is still 1 here.
        getMessageList(true);
        registerNotice();
    }

    private void initUI() {
        // Mark-all-read button. When getApplyStatus reports true the tap stops there; otherwise
        // the confirm dialog opens.
        setHeaderRightIcon(R.drawable.home_message_read_seletor, item -> {
            BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-消息列表页面-一键标记已读", null));
            if (BeeFrameworkApp.getInstance().mainActivity.getApplyStatus(mContext, false)) {
                return false;
            }
            putAllMessageUpdateDialog();
            return false;
        });
        mRlNoData = findViewById(R.id.rl_no_data);
        mTxtNoData = findViewById(R.id.txt_no_data);
        mTxtNoData.setText("暂无消息");

        // The adapter holds the same list instance, so rows change by clearing or adding to
        // messageRessps and then calling notifyDataSetChanged.
        adapter = new MessageAdapter(this, messageRessps);
        mBind.xlistview.setPullLoadEnable(true);
        mBind.xlistview.setPullRefreshEnable(true);
        mBind.xlistview.loadMoreHide();
        mBind.xlistview.setAdapter(adapter);
        mBind.xlistview.setXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh(int id) {
                // Refresh restarts at page 1, so the success handler clears the list before adding
                // the new results.
                page = 1;
                getMessageList(false);
            }

            @Override
            public void onLoadMore(int id) {
                // Load-more advances page before the request. If the request fails,
                // onGetMessageListEvent steps page back so the same page is retried next time.
                page = page + 1;
                getMessageList(false);
            }
        }, 0);

        mBind.xlistview.setOnItemClickListener((parent, view, position, id) -> {
            messageRessp = (MessageRessp) mBind.xlistview.getItemAtPosition(position);
            if (messageRessp != null) {
                if (BeeFrameworkApp.getInstance().mainActivity.getApplyStatus(MessageActivity.this, false)) {
                    return;
                }
                // The read-update request is sent before navigating for every type. Any type other
                // than 1, 2, 3, 5, 6, 7 and 8 is only marked read.
                messageModel.getMessageUpdate(messageRessp.getId());
                // Types 1 and 8 open MessageApplyActivity with the extra id, 2 the schedule screen
                // with eventid, and 3 the task screen with taskId, each using getContentId as the
                // value. Type 5 opens the team screen with no extra.
                if (messageRessp.getType() == 1) {
                    Intent mIntent = new Intent(MessageActivity.this, MessageApplyActivity.class);
                    mIntent.putExtra("id", messageRessp.getContentId());
                    startActivity(mIntent);
                } else if (messageRessp.getType() == 2) {
                    Intent mIntent = new Intent(MessageActivity.this, ScheduleDetailsActivity.class);
                    mIntent.putExtra("eventid", messageRessp.getContentId());
                    startActivity(mIntent);
                } else if (messageRessp.getType() == 3) {
                    Intent mIntent = new Intent(MessageActivity.this, TaskDetailActivity.class);
                    mIntent.putExtra("taskId", messageRessp.getContentId());
                    startActivity(mIntent);
                } else if (messageRessp.getType() == 5) {
                    Intent intent = new Intent(MessageActivity.this, TeamOrganizationActivity.class);
                    startActivity(intent);
                } else if (messageRessp.getType() == 6) {
                    // Types 6 and 7 fetch headquarters details first. The screen opens from
                    // onGetHeadquartersDetailEvent once the result arrives.
                    appBipModel.getHeadquartersDetail(messageRessp.getContentId(), TAG);
                } else if (messageRessp.getType() == 7) {
                    appBipModel.getHeadquartersDetail(messageRessp.getContentId(), TAG);
                } else if (messageRessp.getType() == 8) {
                    Intent mIntent = new Intent(MessageActivity.this, MessageApplyActivity.class);
                    mIntent.putExtra("id", messageRessp.getContentId());
                    startActivity(mIntent);
                }
            }
        });
    }

    /**
     * isRefresh only adds an early showLoading. The model's what=1 event also calls showLoading,
     * so the loading view appears on every call. The caller must set page before calling.
     */
    private void getMessageList(boolean isRefresh) {
        if (isRefresh) {
            showLoading();
        }

        messageModel.getMessageList(page, pageSize);
    }

    /**
     * 标记所有消息为已读
     */
    private void putAllMessageUpdateDialog() {
        // The dialog is created once and reused. Its text and button listeners are set again on
        // every show, replacing the earlier ones.
        if (mEditDialog == null) {
            mEditDialog = new EditDialog(this);
        }
        mEditDialog.show();
        mEditDialog.left_button.setOnClickListener(view -> mEditDialog.dismiss());
        mEditDialog.tv.setText("将所有消息标记为已读吗？");
        mEditDialog.right_button.setOnClickListener(view -> {
            showLoading();
            showLoading();
            // Success is handled in onPutAllMessageUpdateEvent, which reloads from page 1.
            messageModel.putAllMessageUpdate();
            mEditDialog.dismiss();
        });
    }

    /**
     * 注册广播
     */
    private void registerNotice() {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        // These action strings must match the ones the senders broadcast. Only local broadcasts
        // within this app reach the receiver.
        intentFilter.addAction("ACTION_TEAM");
        intentFilter.addAction("ACTION_AGREE_MEMBER");
        intentFilter.addAction("ACTION_UNAGREE_MEMBER");
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // All three actions reload the list from the first page.
                page = 1;
                if (intent.getAction().equals("ACTION_TEAM")) {
                    getMessageList(false);
                } else if (intent.getAction().equals("ACTION_AGREE_MEMBER")) {
                    getMessageList(false);
                } else if (intent.getAction().equals("ACTION_UNAGREE_MEMBER")) {
                    getMessageList(false);
                }
            }
        };
        mLocalBroadcastManager.registerReceiver(mReceiver, intentFilter);
    }

    //region 获取消息列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessageListEvent(GetMessageListEvent event) {
        switch (event.getWhat()) {
            case 1:
                showLoading();
                break;
            case 2:
                hideLoading();
                mBind.xlistview.stopRefresh();
                mBind.xlistview.stopLoadMore();
                // Page 1 results replace the list; later pages append. If arg3 is null, the list
                // is left empty on page 1 and unchanged on later pages.
                if (page == 1) {
                    messageRessps.clear();
                }
                if (event.getArg3() != null) {
                    MessageListResp messageListResp = event.getArg3();
                    messageRessps.addAll(messageListResp.getData());
                    // Load-more stays enabled only while page is below getSize(). With getSize()
                    // returning 3, page 2 keeps it on and page 3 turns it off.
                    int size = messageListResp.getSize();
                    if (page >= size) {
                        mBind.xlistview.setPullLoadEnable(false);
                    } else {
                        mBind.xlistview.setPullLoadEnable(true);
                    }
                }
                adapter.notifyDataSetChanged();
                // The empty-state layout follows the total list size, not the size of this page's
                // result.
                if (messageRessps.size() == 0) {
                    mRlNoData.setVisibility(View.VISIBLE);
                } else {
                    mRlNoData.setVisibility(View.GONE);
                }
                break;
            case 3:
                hideLoading();
                mBind.xlistview.stopRefresh();
                mBind.xlistview.stopLoadMore();
                // Undoes the increment made in onLoadMore. Page 1 stays at 1, so a failed refresh
                // cannot drop page to 0.
                if (page > 1) {
                    page = page - 1;
                }
                ToastUtils.showLong(mContext, event.getArg4());
                break;
            default:
                break;
        }
    }
    //endregion

    //region 获取消息更新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessageUpdateEvent(GetMessageUpdateEvent event) {
        switch (event.getWhat()) {
            case 1:
                showLoading();
                break;
            case 2:
                hideLoading();
                // Sets status 1 on the item kept from the last tap and redraws, without reloading
                // the list.
                messageRessp.setStatus(1);
                adapter.notifyDataSetChanged();
                break;
            case 3:
                hideLoading();
                ToastUtils.showLong(mContext, event.getArg4());
                break;
            default:
                break;
        }
    }
    //endregion

    //region 全部消息已读
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPutAllMessageUpdateEvent(PutAllMessageUpdateEvent event) {
        switch (event.getWhat()) {
            case 1:
                showLoading();
                break;
            case 2:
                hideLoading();
                // After all messages are marked read, the list reloads from page 1 so the rows
                // show the server's state.
                page = 1;
                getMessageList(false);
                break;
            case 3:
                hideLoading();
                ToastUtils.showLong(mContext, event.getArg4());
                break;
            default:
                break;
        }
    }
    //endregion

    //region 获取发文详情
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetHeadquartersDetailEvent(GetHeadquartersDetailEvent event) {
        // Only results requested with this screen's TAG are handled.
        if (event.getRequestTag().equals(TAG)) {
            switch (event.getWhat()) {
                case 1:
                    showLoading();
                    break;
                case 2:
                    hideLoading();
                    if (event.getArg3() != null) {
                        JpushHeadquartDetailsResp resp = event.getArg3();
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        // The web view gets the URL, cookie token and collected flag from the
                        // response, and the event's arg4 as the id.
                        intent.putExtra("url", resp.getUrl());
                        intent.putExtra("title", "发文详情");
                        intent.putExtra("cookie", resp.getLRToken());
                        intent.putExtra("id", event.getArg4());
                        intent.putExtra("collected", resp.isCollected());
                        startActivity(intent);
                    }
                    break;
                case 3:
                    hideLoading();
                    // A failure with code -1 opens BipActivity; other failures only hide the
                    // loading view.
                    if (event.getCode() == -1) {
                        Intent intent = new Intent(mContext, BipActivity.class);
                        mContext.startActivity(intent);
                    }
                    break;
                default:
                    break;
            }
        }
    }
    //endregion

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the dwell-time event under the same name that onStop ends, so the two calls must
        // stay paired.
        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-进入消息列表页面", null), "start");
    }

    @Override
    protected void onStop() {
        super.onStop();
        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-进入消息列表页面", null), "stop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against onDestroy running before registerNotice has set these fields.
        if (mLocalBroadcastManager != null && mReceiver != null) {
            mLocalBroadcastManager.unregisterReceiver(mReceiver);
        }
    }
}

/*
 * Message list screen that loads pages of messages from MessageModel into a pull-to-refresh
 * XListView and opens a detail screen chosen by each message's type. The page field is shared
 * between requests and the list callback: page 1 replaces the list, later pages append, and a
 * failed later page steps page back. Tapping a message sends a read mark whose callback updates
 * the last tapped item. A confirm dialog marks every message read and then reloads. A local
 * broadcast receiver, registered in onCreate and unregistered in onDestroy, reloads the list, and
 * statistics events track entering the screen and the time spent on it.
 */
package com.home.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.BeeFrameworkApp;
import com.base.activity.BaseActivity;
import com.base.listener.OnSuccessDataListener;
import com.base.listener.OnSuccessListener;
import com.base.util.ToastUtil;
import com.base.util.statusbar.StatusBarAdapter;
import com.base.view.EditDialog;
import com.base.view.IXListViewListener;
import com.base.view.XListView;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.activity.WebViewActivity;
import com.ralvotra.activity.ScheduleDetailsActivity;
import com.ralvotra.activity.TaskDetailsActivity;
import com.home.adapter.MessageAdapter;
import com.home.entry.JpushHeadquartDetailsResp;
import com.home.entry.MessageListResp;
import com.home.entry.MessageRessp;
import com.home.model.HeadquartModel;
import com.home.model.MessageModel;
import com.calsario.ZhuGeiIoEventParams;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mBack;
    private TextView mTitle;
    private ImageView mImgRight;
    private RelativeLayout mRlNoData;
    private TextView mTxtNoData;
    private XListView xListView;
    /**
     * 1-based page index; onLoadMore advances it before the request, and the list callback reads
     * it to choose between replacing and appending.
     */
    private int page = 1;
    private int pageSize = 10;
    private List<MessageRessp> messageRessps;
    private MessageModel messageModel;
    /**
     * Last tapped message; the is-read callback sets the status on this object, whichever request
     * finished.
     */
    private MessageRessp messageRessp;
    private MessageAdapter adapter;
    /**
     * Created on first use and reused each time the dialog opens.
     */
    private EditDialog mEditDialog;
    private LocalBroadcastManager mLocalBroadcastManager;
    private BroadcastReceiver mReceiver;
    /**
     * Created on the first type 6 or 7 tap and reused afterwards.
     */
    private HeadquartModel headquartModel;
    private View fake_status_bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_activity);
        // prepareView creates messageModel, which the getMessageList call below depends on, so
        // this order must be kept.
        prepareView();
        StatusBarAdapter.updateStatusHeight(this, fake_status_bar, null);
        changeBar();
        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-进入消息列表页面", null));
        // The only call that passes true, so the loading dialog is shown for the first load only.
        getMessageList(true);
        registerNotice();
        // Read after prepareView has set the title text.
        screenHotTitle = mTitle.getText().toString();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the stay-time event; the matching stop is sent in onStop.
        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-进入消息列表页面", null), "start");
    }

    @Override
    protected void onStop() {
        super.onStop();
        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-进入消息列表页面", null), "stop");
    }

    private void prepareView() {
        mBack = (ImageView) findViewById(R.id.img_back);
        mBack.setOnClickListener(this);
        mTitle = (TextView) findViewById(R.id.txt_title);
        mTitle.setText("消息列表");
        mImgRight = (ImageView) findViewById(R.id.img_right);
        mImgRight.setOnClickListener(this);
        mImgRight.setImageResource(R.drawable.message_read_seletor);
        fake_status_bar = findViewById(R.id.fake_status_bar);
        mRlNoData = (RelativeLayout) findViewById(R.id.rl_no_data);
        mTxtNoData = (TextView) findViewById(R.id.txt_no_data);
        mTxtNoData.setText("暂无消息");
        messageRessps = new ArrayList<MessageRessp>();
        adapter = new MessageAdapter(this, messageRessps);
        xListView = (XListView) findViewById(R.id.xlistview);
        // Load-more starts enabled before any response; the list callback corrects it once the
        // first page arrives.
        xListView.setPullLoadEnable(true);
        xListView.setPullRefreshEnable(true);
        xListView.loadMoreHide();
        xListView.setAdapter(adapter);
        xListView.setXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh(int id) {
                page = 1;
                getMessageList(false);
            }

            @Override
            public void onLoadMore(int id) {
                page++;
                getMessageList(false);
            }
        }, 0);
        //条目点击
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                messageRessp = (MessageRessp) xListView.getItemAtPosition(i);
                if (messageRessp != null) {
                    // When getApplyStatus returns true, the tap does nothing: no read mark is sent
                    // and no screen is opened.
                    boolean isLogin = BeeFrameworkApp.getInstance().mainActivity.getApplyStatus(MessageActivity.this, false);
                    if (isLogin) {
                        return;
                    }
                    // The read mark is sent before navigating; its result reaches the is-read
                    // listener, which updates messageRessp.
                    messageModel.getMessageUpdate(messageRessp.getId());
                    // Types 1 and 8 both open MessageApplyActivity with contentId as "id", type 2
                    // passes it as "eventid", type 3 as "taskId", and types 6 and 7 first fetch
                    // details. Any other type is only marked read.
                    if (messageRessp.getType() == 1) {
                        Intent intent = new Intent(MessageActivity.this, MessageApplyActivity.class);
                        intent.putExtra("id", messageRessp.getContentId());
                        startActivity(intent);
                    } else if (messageRessp.getType() == 2) {
                        //进入日程详情页面
                        Intent intent = new Intent(MessageActivity.this, ScheduleDetailsActivity.class);
                        intent.putExtra("eventid", messageRessp.getContentId());
                        startActivity(intent);
                    } else if (messageRessp.getType() == 3) {
                        //进入任务详情页面
                        Intent intent = new Intent(MessageActivity.this, TaskDetailsActivity.class);
                        intent.putExtra("taskId", messageRessp.getContentId());
                        startActivity(intent);
                    } else if (messageRessp.getType() == 6) {
                        getHeadquartDetails(messageRessp.getContentId(), MessageActivity.this);
                    } else if (messageRessp.getType() == 7) {
                        getHeadquartDetails(messageRessp.getContentId(), MessageActivity.this);
                    } else if (messageRessp.getType() == 8) {
                        //进入审批详情页面
                        Intent intent = new Intent(MessageActivity.this, MessageApplyActivity.class);
                        intent.putExtra("id", messageRessp.getContentId());
                        startActivity(intent);
                    }
                }
            }
        });
        //初始化数据
        messageModel = new MessageModel(this);
        messageModel.getMessageListListener(new OnSuccessDataListener<MessageListResp>() {
            @Override
            public void onSuccessData(int resultCode, String responseString, MessageListResp response) {
                hideLoading();
                xListView.stopRefresh();
                xListView.stopLoadMore();
                if (resultCode == 0) {
                    if (page == 1) {
                        messageRessps.clear();
                    }
                    if (response != null) {
                        messageRessps.addAll(response.getData());
                        //判断是否是最后一页
                        if (page >= response.getSize()) {
                            xListView.setPullLoadEnable(false);
                        } else {
                            xListView.setPullLoadEnable(true);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    //是否有数据
                    if (messageRessps.size() > 0) {
                        // The mark-all button is shown only while a successful load leaves items
                        // in the list; after a failed load it keeps its previous state.
                        mImgRight.setVisibility(View.VISIBLE);
                    } else {
                        mImgRight.setVisibility(View.GONE);
                    }
                } else if (page > 1) {
                    page--;
                }
                //无数据时显示空页面
                if (messageRessps.size() == 0) {
                    mRlNoData.setVisibility(View.VISIBLE);
                } else {
                    mRlNoData.setVisibility(View.GONE);
                }
            }
        });
        messageModel.getMessageIsreadtListener(new OnSuccessListener() {
            @Override
            public void onSuccess(int resultCode, String responseString) {
                if (resultCode == 0) {
                    // Status 1 is set locally so the adapter redraws the row without reloading the
                    // list.
                    messageRessp.setStatus(1);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        //全部标记已读
        messageModel.putMessageIsAllreadtListener(new OnSuccessListener() {
            @Override
            public void onSuccess(int resultCode, String responseString) {
                if (resultCode == 0) {
                    // After all messages are marked read, the list is reloaded from the first page
                    // without a loading dialog.
                    page = 1;
                    getMessageList(false);
                } else {
                    // On failure the loading shown for the confirm is hidden here and the server
                    // text is shown; on success the list callback hides it instead.
                    hideLoading();
                    ToastUtil.toastShow(MessageActivity.this, responseString);
                }
            }
        });
    }

    private void getMessageList(boolean hasDialog) {
        if (hasDialog) {
            showLoading();
        }
        messageModel.getMessageList(page, pageSize);
    }

    /**
     * Each call sends the request and registers a new listener that captures this id and context;
     * code 0 opens the web page, -1 opens BipActivity, and any other code does nothing.
     */
    private void getHeadquartDetails(String id, Context context) {
        if (headquartModel == null) {
            headquartModel = new HeadquartModel(context);
        }
        headquartModel.getHeadquartDetails(id);
        headquartModel.getJpushHeadquartListener(new OnSuccessDataListener<JpushHeadquartDetailsResp>() {
            @Override
            public void onSuccessData(int resultCode, String responseString, JpushHeadquartDetailsResp response) {
                if (resultCode == 0) {
                    if (response != null) {
                        // Started with startActivity, not for a result, so changes to the
                        // collected flag made in the web page do not come back here.
                        Intent intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("url", response.getUrl());
                        intent.putExtra("title", "发文详情");
                        intent.putExtra("cookie", response.getLRToken());
                        intent.putExtra("id", id);
                        intent.putExtra("collected", response.isCollected());
                        context.startActivity(intent);
                    }
                } else if (resultCode == -1) {
                    Intent intent = new Intent(context, BipActivity.class);
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * 标记所有消息为已读
     */
    private void putAllMessageUpdate() {
        showLoading();
        messageModel.putAllMessageUpdate();
    }

    /**
     * 标记为已读提示框
     */
    private void putAllMessageUpdateDialog() {
        // The listeners below are set again on every open; they replace the ones set earlier on
        // the same buttons.
        if (mEditDialog == null) {
            mEditDialog = new com.base.view.EditDialog(MessageActivity.this);
        }
        mEditDialog.show();
        mEditDialog.left_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消
                mImgRight.setSelected(false);
                mEditDialog.dismiss();
            }
        });
        String tv = "将所有消息标记为已读吗？";
        mEditDialog.tv.setText(tv);
        // The right icon stays selected while the dialog is open, and either button clears it.
        mImgRight.setSelected(true);
        mEditDialog.right_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确定
                showLoading();
                mImgRight.setSelected(false);
                putAllMessageUpdate();
                mEditDialog.dismiss();
            }
        });
    }

    /**
     * 注册广播消息
     */
    private void registerNotice() {
        // Uses local broadcasts, so only intents sent through LocalBroadcastManager inside this
        // app reach the receiver.
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_TEAM");
        filter.addAction("ACTION_AGREE_MEMBER");
        filter.addAction("ACTION_UNAGREE_MEMBER");
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // All three actions reload the list from the first page without a dialog.
                // getAction() is expected to be non-null for filtered intents.
                page = 1;
                if (intent.getAction().equals("ACTION_TEAM")) {
                    getMessageList(false);
                } else if (intent.getAction().equals("ACTION_AGREE_MEMBER")) {
                    //同意
                    getMessageList(false);
                } else if (intent.getAction().equals("ACTION_UNAGREE_MEMBER")) {
                    //拒绝
                    getMessageList(false);
                }
            }
        };
        mLocalBroadcastManager.registerReceiver(mReceiver, filter);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_right:
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-消息列表页面-一键标记已读", null));
                // Same gate as the item tap: when it returns true, the confirm dialog is not
                // shown.
                boolean isLogin = BeeFrameworkApp.getInstance().mainActivity.getApplyStatus(MessageActivity.this, false);
                if (isLogin) {
                    return;
                }
                //全部标记为已读
                putAllMessageUpdateDialog();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check means unregister runs only if registerNotice has run.
        if (mLocalBroadcastManager != null && mReceiver != null) {
            mLocalBroadcastManager.unregisterReceiver(mReceiver);
        }
    }
}

/*
 * Shows one schedule, loaded by the "eventid" intent extra through ScheduleModel, and offers edit,
 * collect and delete actions from a bottom menu. Requests run in the models, and results come back
 * as EventBus events handled on the main thread, which fill the views or close the screen. The
 * last successful details response is kept in schedulDetailsResp and drives the menu: its creator
 * field decides whether edit and delete are shown, and its collect flag decides which collect
 * request is sent. Successful collect changes set isChangeTask, which is reported back on leaving
 * when the screen was opened with type 2.
 */
package com.module.operate.schedule.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.base.app.BeeFrameworkApp;
import com.base.util.DateUtils;
import com.base.util.SharePreferenceHelper;
import com.base.util.StringUtils;
import com.base.util.ToastUtil;
import com.base.view.BottomDialog;
import com.base.view.EditDialog;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityOperateScheduleDetailsBinding;
import com.module.mine.collection.event.AddCollectionEvent;
import com.module.mine.collection.event.CancelCollectionEvent;
import com.module.mine.collection.model.CollectionModel;
import com.module.operate.schedule.bean.ScheduleDetailsResp;
import com.module.operate.schedule.bean.ScheduleParticipantResp;
import com.module.operate.schedule.event.DeleteScheduleEvent;
import com.module.operate.schedule.event.GetScheduleDetailEvent;
import com.module.operate.schedule.model.ScheduleModel;
import com.module.operate.schedule.view.adapter.ScheduleParticipantAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 日程详情
 */
@Route(path = "/operate/schedule/ScheduleDetailsActivity")
public class ScheduleDetailsActivity extends ToolbarBaseActivity {
    /**
     * Passed as the request tag with every collect call; the collection handlers drop events whose
     * tag differs, so events from other screens' collect requests are not applied here.
     */
    private static final String TAG = ScheduleDetailsActivity.class.getSimpleName();
    ActivityOperateScheduleDetailsBinding mBind;
    private ScheduleModel model;
    private List<ScheduleParticipantResp> participantResps;
    private ScheduleParticipantAdapter participantAdapter;
    private BottomDialog bottomDialog;
    private CollectionModel collectModel;
    /**
     * Request code for the edit screen; onActivityResult does not check it and reacts to the
     * result code alone.
     */
    private static final int INTENT_UPDATE = 1;
    private EditDialog mEditDialog;
    private String eventId;
    /**
     * Read from the "type" extra with default 0; only the value 2 changes behaviour, in
     * onBackPressed.
     */
    private int type;
    /**
     * Set true after a successful add or cancel of the collection and never reset, so one toggle
     * and its reversal still count as a change.
     */
    private boolean isChangeTask = false;
    /**
     * Null until the first successful details event; while null, the more menu does nothing.
     */
    private ScheduleDetailsResp schedulDetailsResp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; setCenterView places the root in the toolbar layout.
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_operate_schedule_details, null, false);
        // The title is fixed, so the screenshot title is the same text.
        screenHotTitle = "日程详情";
        setCenterView(mBind.getRoot(), screenHotTitle);
        // prepareView must run first because it reads eventId and creates the model and adapter
        // that initDate and the event handlers use.
        prepareView();
        initDate();
    }

    private void prepareView() {
        type = getIntent().getIntExtra("type",0);
        // A missing extra leaves eventId null, and it is passed unchecked to every request.
        eventId = getIntent().getStringExtra("eventid");
        setHeaderRightIcon(R.mipmap.img_more, item -> {
            // The menu opens only when getApplyStatus returns false; the listener returns false in
            // both cases.
            boolean isApply = BeeFrameworkApp.getInstance().mainActivity.getApplyStatus(ScheduleDetailsActivity.this, false);
            if (!isApply) {
                moreDialog();
            }
            return false;
        });

        // The model gets the application context, not the activity; its results come back as
        // GetScheduleDetailEvent and DeleteScheduleEvent.
        model = new ScheduleModel(mContext.getApplicationContext());
        // The adapter holds this same list, so later updates clear and refill it in place instead
        // of replacing it.
        participantResps = new ArrayList<>();
        participantAdapter = new ScheduleParticipantAdapter(ScheduleDetailsActivity.this, participantResps);
        mBind.gridview.setAdapter(participantAdapter);

    }

    private void initDate() {
        showLoading();
        // Every call shows the loading indicator; the details event is the only place that
        // hides it.
        model.getScheduleDetails(eventId);
    }

    private void prepareDate(ScheduleDetailsResp resps) {
        // The checks run in order: a deleted schedule closes with one message, a state of "-1"
        // closes with another, and only otherwise are the views filled.
        if (resps.getIsDelete().equalsIgnoreCase("1")) {
            ToastUtil.toastShow(ScheduleDetailsActivity.this, "该日程已删除");
            finish();
        } else if (resps.getState().equalsIgnoreCase("-1")) {
            ToastUtil.toastShow(ScheduleDetailsActivity.this, "您已被移出该日程");
            finish();
        } else {
            mBind.tvScheduleContent.setText(resps.getScheduleContent());
            // A remind value of "无" is shown as "不提醒"; any other value is turned into display text
            // by DateUtils from the remind value and the begin date.
            if (resps.getScheduleRemind().equals("无")) {
                mBind.tvRemind.setText("不提醒");
            } else {
                mBind.tvRemind.setText(DateUtils.getReminDateRemind(resps.getScheduleRemind(),resps.getBeginDate()));
            }
            // With an empty remark only the background changes; the memo text is not written.
            if (StringUtils.isEmpty(resps.getRemark())) {
                mBind.tvMemo.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_color));
            } else {
                mBind.tvMemo.setText(resps.getRemark());
                mBind.tvMemo.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            }
            mBind.tvStartDate.setText(resps.getBeginDate());
            mBind.tvEndDate.setText(resps.getEndDate());
        }
    }

    @Override
    public void onBackPressed() {
        // The toolbar's back icon comes here too, so both ways of leaving report the change.
        if (type == 2 && isChangeTask) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    private void moreDialog() {
        // The dialog is created once and reused, and its click listeners are set again on every
        // opening so they act on the current response.
        if (bottomDialog == null) {
            bottomDialog = new BottomDialog(this, R.style.dialog);
        }
        if (schedulDetailsResp != null) {
            String collect = "收藏日程";
            // A collect flag of "1" shows "已收藏"; any other value, such as "0" after a cancel,
            // shows "收藏日程".
            if (schedulDetailsResp.getIsCollect().equals("1")) {
                collect = "已收藏";
            }
            bottomDialog.show();
            // Edit and delete are visible only when the creator equals the logged-in account's
            // mobile number, compared without case.
            if (schedulDetailsResp.getCreatedBy().equalsIgnoreCase(SharePreferenceHelper.GetAccount(this).getUserResp().getMobile())) {
                bottomDialog.li_update.setVisibility(View.VISIBLE);
                bottomDialog.li_delete.setVisibility(View.VISIBLE);
            } else {
                bottomDialog.li_update.setVisibility(View.GONE);
                bottomDialog.li_delete.setVisibility(View.GONE);
            }
            bottomDialog.tv_collect.setText(collect);
            bottomDialog.tv_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bottomDialog.dismiss();
                    Intent intent = new Intent(ScheduleDetailsActivity.this, ScheduleAddActivity.class);
                    intent.putExtra("resp", schedulDetailsResp);
                    // The edited schedule is passed as the "resp" extra; the reload after return
                    // happens in onActivityResult.
                    startActivityForResult(intent, INTENT_UPDATE);
                }
            });
            bottomDialog.tv_collect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bottomDialog.dismiss();
                    // The choice follows the cached flag, which the collection handlers update, so
                    // repeated taps alternate between add and cancel.
                    if (!schedulDetailsResp.getIsCollect().equalsIgnoreCase("1")) {
                        addCollect();
                    } else {
                        CancelCollect();
                    }
                }
            });
            bottomDialog.tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bottomDialog.dismiss();
                    deleteSchedul();
                }
            });
            bottomDialog.tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bottomDialog.dismiss();
                }
            });
        }
    }

    private void addCollect() {
        // Created lazily and shared by add and cancel, so at most one instance exists per screen.
        if (collectModel == null) {
            collectModel = new CollectionModel(mContext.getApplicationContext());
        }
        // The result arrives as an AddCollectionEvent tagged with TAG.
        collectModel.addCollect(eventId, "1", "", TAG);
    }

    private void CancelCollect() {
        if (collectModel == null) {
            collectModel = new CollectionModel(mContext.getApplicationContext());
        }
        // Cancel results arrive as a CancelCollectionEvent, separate from the add event.
        collectModel.cancelCollect(eventId,"1","", TAG);
    }


    /**
     * 删除日程
     */
    private void deleteSchedul() {
        // Reused across openings; both button listeners are set again each time.
        if (mEditDialog == null) {
            mEditDialog = new EditDialog(this);
        }
        mEditDialog.show();
        mEditDialog.left_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEditDialog.dismiss();
            }
        });
        String title = "确定删除此日程吗？";
        mEditDialog.tv.setText(title);
        mEditDialog.right_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEditDialog.dismiss();
                // The loading indicator stays up until onDeleteScheduleEvent receives code 2 or 3.
                showLoading();
                // The outcome is handled by onDeleteScheduleEvent.
                model.deleteSchedule(eventId);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 0 is RESULT_CANCELED, so only that result reloads the details, and the
        // request code is not checked.
        if (resultCode == 0) {
            initDate();
        }
    }

    /**
     * what codes: 1 request started, 2 success, 3 failure with the message in arg4. Code 0 with a
     * null body closes the screen, while a failure only shows the message and keeps the screen
     * open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetScheduleDetailEvent(GetScheduleDetailEvent event) {
        // Codes other than 2 and 3 are ignored here, so the loading shown by initDate stays
        // visible until one of them arrives.
        switch (event.getWhat()) {
            case 2:
                hideLoading();
                ScheduleDetailsResp resps = event.getArg3();
                if (resps != null) {
                    schedulDetailsResp = resps;
                    // prepareDate may call finish, yet the participant list below is still
                    // refreshed in that case.
                    prepareDate(schedulDetailsResp);
                    // A null participant list leaves the previously shown participants unchanged.
                    if (schedulDetailsResp.getParticipant() != null) {
                        participantResps.clear();
                        // For example, a reload returning 3 participants after 5 were shown clears
                        // the 5 and shows the 3.
                        participantResps.addAll(schedulDetailsResp.getParticipant());
                        participantAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.toastShow(ScheduleDetailsActivity.this, event.getMessage());
                    finish();
                }
                break;
            case 3:
                hideLoading();
                ToastUtil.toastShow(ScheduleDetailsActivity.this, event.getArg4());
                break;
        }
    }

    /**
     * This event serves only the delete request; after a successful delete, result -1 tells the
     * caller to refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteScheduleEvent(DeleteScheduleEvent event) {
        // Code 2 shows success, sets RESULT_OK and closes; code 3 only shows the server message
        // and keeps the screen open.
        switch (event.getWhat()) {
            case 2:
                hideLoading();
                ToastUtil.toastShow(ScheduleDetailsActivity.this, "删除日程成功");
                setResult(RESULT_OK);
                finish();
                break;
            case 3:
                hideLoading();
                ToastUtil.toastShow(ScheduleDetailsActivity.this, event.getArg4());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddCollectionEvent(AddCollectionEvent event) {
        if (TAG.equals(event.getRequestTag())) {
            switch (event.getWhat()) {
                case 2:
                    isChangeTask = true;
                    // Updating the cached flag makes the next menu opening show "已收藏" and send a
                    // cancel instead of an add.
                    schedulDetailsResp.setIsCollect("1");
                    ToastUtil.toastShow(ScheduleDetailsActivity.this, "已收藏");
                    break;
                case 3:
                    ToastUtil.toastShow(ScheduleDetailsActivity.this, event.getArg4());
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelCollectionEvent(CancelCollectionEvent event) {
        if (TAG.equals(event.getRequestTag())) {
            switch (event.getWhat()) {
                case 2:
                    isChangeTask = true;
                    // Resetting the flag to "0" makes the next tap on the collect item send an add
                    // request again.
                    schedulDetailsResp.setIsCollect("0");
                    ToastUtil.toastShow(ScheduleDetailsActivity.this, "已取消收藏");
                    break;
                case 3:
                    ToastUtil.toastShow(ScheduleDetailsActivity.this, event.getArg4());
                    break;
            }
        }
    }
}

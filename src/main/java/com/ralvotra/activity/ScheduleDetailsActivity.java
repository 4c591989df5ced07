package com.ralvotra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.BeeFrameworkApp;
import com.base.activity.BaseActivity;
import com.base.listener.OnSuccessDataListener;
import com.base.listener.OnSuccessListener;
import com.base.model.CollectModel;
import com.base.util.DateUtils;
import com.base.util.SharePreferenceHelper;
import com.base.util.StringUtils;
import com.base.util.ToastUtil;
import com.base.util.statusbar.StatusBarAdapter;
import com.base.view.BottomDialog;
import com.base.view.EditDialog;
import com.base.view.NoScrollGridView;
import com.evlenor.propertybi.R;
import com.ralvotra.adapter.ScheduleParticipantAdapter;
import com.ralvotra.entity.SchedulDetailsResp;
import com.ralvotra.entity.ScheduleParticipantResp;
import com.ralvotra.model.SchedulModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 日程详情
 */
public class ScheduleDetailsActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mBack;
    private TextView mTitle;
    private View fake_status_bar;
    private TextView mScheduiContent;
    private TextView mMemo;
    private TextView mBenginData;
    private TextView mEndData;
    private TextView mRemind;
    private ImageView mRightMore;
    private SchedulModel model;
    private TextView mParticipantSum;
    private List<ScheduleParticipantResp> participantResps;
    private NoScrollGridView gridView;
    private ScheduleParticipantAdapter participantAdapter;
    private BottomDialog bottomDialog;
    private CollectModel collectModel;
    private static final int INTENT_UPDATE = 1;
    private EditDialog mEditDialog;
    private String eventId;
    private int type;
    /**
     * Set once a collect or cancel-collect succeeds; only then, and only when launched with type
     * 2, does leaving the screen report result -1 to the caller.
     */
    private boolean isChangeTask = false;
    private SchedulDetailsResp schedulDetailsResp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.schedule_details_activity);
        prepareView();
        initDate();
        // 更新 Base Activity 中的 Status bar 高度
        StatusBarAdapter.updateStatusHeight(this, fake_status_bar, null);
        changeBar();
        // Read after prepareView has set the title text, so the value is the fixed title rather
        // than an empty string.
        screenHotTitle = mTitle.getText().toString();
    }

    private void prepareView() {
        // Defaults to 0 when the caller passes no "type", which never triggers the changed-result
        // path.
        type = getIntent().getIntExtra("type",0);
        eventId = getIntent().getStringExtra("eventid");
        mBack = findViewById(R.id.img_back);
        mBack.setOnClickListener(this);
        mTitle = findViewById(R.id.txt_title);
        mTitle.setText("日程详情");
        fake_status_bar = findViewById(R.id.fake_status_bar);
        mScheduiContent = findViewById(R.id.txt_scheduleContent);
        mMemo = findViewById(R.id.text_memo);
        mBenginData = findViewById(R.id.text_start_data);
        mEndData = findViewById(R.id.text_end_data);
        mRemind = findViewById(R.id.txt_remind);
        mParticipantSum = findViewById(R.id.text_sum);
        mRightMore = findViewById(R.id.img_right);
        mRightMore.setVisibility(View.VISIBLE);
        mRightMore.setImageResource(R.mipmap.img_more);
        mRightMore.setOnClickListener(this);


        model = new SchedulModel(this);
        // Code 0 with a null body closes the screen, while a non-zero code only shows the message
        // and keeps the screen open.
        model.schedulDetaListener(new OnSuccessDataListener<SchedulDetailsResp>() {
            @Override
            public void onSuccessData(int code, String msg, SchedulDetailsResp resps) {
                hideLoading();
                if (code == 0) {
                    if (resps != null) {
                        schedulDetailsResp = resps;
                        prepareDate(schedulDetailsResp);
                        // A null participant list leaves the grid showing whatever it held before,
                        // so a reload without participants does not clear it.
                        if (schedulDetailsResp.getParticipant() != null) {
                            // participantResps is created further down in this method, but the
                            // callback only fires after initDate starts the request, so the list
                            // exists by then.
                            participantResps.clear();
                            participantResps.addAll(schedulDetailsResp.getParticipant());
                            participantAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtil.toastShow(ScheduleDetailsActivity.this, msg);
                        finish();
                    }
                } else {
                    ToastUtil.toastShow(ScheduleDetailsActivity.this, msg);
                }
            }
        });

        // This listener serves only the delete request; after a successful delete, result -1 tells
        // the caller to refresh.
        model.onSuccessListener(new OnSuccessListener() {
            @Override
            public void onSuccess(int code, String msg) {
                if (code == 0) {
                    ToastUtil.toastShow(ScheduleDetailsActivity.this, "删除日程成功");
                    setResult(-1);
                    finish();
                } else {
                    ToastUtil.toastShow(ScheduleDetailsActivity.this, msg);
                }
            }
        });
        participantResps = new ArrayList<>();
        participantAdapter = new ScheduleParticipantAdapter(ScheduleDetailsActivity.this, participantResps);
        gridView = findViewById(R.id.gridview);
        gridView.setAdapter(participantAdapter);

    }

    private void initDate() {
        showLoading();
        // Every call shows the loading indicator; the details callback is the only place that
        // hides it.
        model.getScheulDetails(eventId);
    }

    /**
     * A deleted entry is checked before a removed participant, so an entry that is both shows only
     * the deleted message.
     */
    private void prepareDate(SchedulDetailsResp resps) {
        // getIsDelete and getState are dereferenced directly, so the response must always carry
        // both fields.
        if (resps.getIsDelete().equalsIgnoreCase("1")) {
            ToastUtil.toastShow(ScheduleDetailsActivity.this, "该日程已删除");
            finish();
        } else if (resps.getState().equalsIgnoreCase("-1")) {
            ToastUtil.toastShow(ScheduleDetailsActivity.this, "您已被移出该日程");
            finish();
        } else {
            mScheduiContent.setText(resps.getScheduleContent());
            // "无" is matched exactly, and any other value is converted relative to the begin date.
            if (resps.getScheduleRemind().equals("无")) {
                mRemind.setText("不提醒");
            } else {
                mRemind.setText(DateUtils.getReminDateRemind(resps.getScheduleRemind(),resps.getBeginDate()));
            }
            // With an empty remark the text is left unchanged and only the background signals that
            // there is no memo.
            if (StringUtils.isEmpty(resps.getRemark())) {
                mMemo.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_color));
            } else {
                mMemo.setText(resps.getRemark());
                mMemo.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            }
            mBenginData.setText(resps.getBeginDate());
            mEndData.setText(resps.getEndDate());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                if (type == 2 && isChangeTask) {
                    setResult(-1);
                }
                finish();
                break;
            case R.id.img_right:
                // Passing false asks the main activity for its apply status; the menu opens only
                // when that returns false.
                boolean isApply = BeeFrameworkApp.getInstance().mainActivity.getApplyStatus(ScheduleDetailsActivity.this, false);
                if (!isApply) {
                    moreDialog();
                }
                break;
            default:
                break;

        }
    }

    private void moreDialog() {
        if (bottomDialog == null) {
            bottomDialog = new BottomDialog(this, R.style.dialog);
        }
        // Before the details have loaded, the menu does nothing, so edit, collect and delete
        // cannot act on a missing entry.
        if (schedulDetailsResp != null) {
            String collect = "收藏日程";
            if (schedulDetailsResp.getIsCollect().equals("1")) {
                collect = "已收藏";
            }
            bottomDialog.show();
            // Only the creator, matched by the stored account's mobile number and ignoring case,
            // can see edit and delete.
            if (schedulDetailsResp.getCreatedBy().equalsIgnoreCase(SharePreferenceHelper.GetAccount(this).getUserResp().getMobile())) {
                bottomDialog.li_update.setVisibility(View.VISIBLE);
                bottomDialog.li_delete.setVisibility(View.VISIBLE);
            } else {
                bottomDialog.li_update.setVisibility(View.GONE);
                bottomDialog.li_delete.setVisibility(View.GONE);
            }
            bottomDialog.tv_collect.setText(collect);
            // Listeners are set again each time the menu opens, replacing the previous ones on the
            // reused dialog.
            bottomDialog.tv_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bottomDialog.dismiss();
                    Intent intent = new Intent(ScheduleDetailsActivity.this, ScheduleAddActivity.class);
                    intent.putExtra("resp", schedulDetailsResp);
                    startActivityForResult(intent, INTENT_UPDATE);
                }
            });
            bottomDialog.tv_collect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bottomDialog.dismiss();
                    // The current flag picks the action, so it must be updated after each success
                    // for the next tap to toggle correctly.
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
        if (collectModel == null) {
            collectModel = new CollectModel(this);
        }
        // The request is sent before its listener is attached; this relies on the result arriving
        // asynchronously after the current call returns.
        collectModel.addCollect(eventId, "1", "");
        collectModel.onSuccessListener(new OnSuccessListener() {
            @Override
            public void onSuccess(int code, String msg) {
                if (code == 0) {
                    isChangeTask = true;
                    schedulDetailsResp.setIsCollect("1");
                    ToastUtil.toastShow(ScheduleDetailsActivity.this, "已收藏");
                } else {
                    ToastUtil.toastShow(ScheduleDetailsActivity.this, msg);
                }
            }
        });
    }

    private void CancelCollect() {
        if (collectModel == null) {
            collectModel = new CollectModel(this);
        }
        // Cancel results arrive through onCancelListener, which is separate from the add listener.
        collectModel.cancelCollect(eventId,"1","");

        collectModel.onCancelListener(new OnSuccessListener() {
            @Override
            public void onSuccess(int code, String msg) {
                if (code == 0) {
                    isChangeTask = true;
                    schedulDetailsResp.setIsCollect("0");
                    ToastUtil.toastShow(ScheduleDetailsActivity.this, "已取消收藏");
                } else {
                    ToastUtil.toastShow(ScheduleDetailsActivity.this, msg);
                }
            }
        });
    }


    /**
     * 删除日程
     */
    private void deleteSchedul() {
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
                showLoading();
                // The outcome is handled by the onSuccessListener set in prepareView.
                model.deleteSchedul(eventId);
            }
        });

    }

    @Override
    public void onBackPressed() {
        // This mirrors the back-button branch in onClick so that both ways of leaving report the
        // change.
        if (type == 2 && isChangeTask) {
            setResult(-1);
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The details are reloaded only when the result code is 0, which is RESULT_CANCELED, for
        // any request code.
        if (resultCode == 0) {
            initDate();
        }
    }
}

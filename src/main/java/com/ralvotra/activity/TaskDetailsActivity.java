/*
 * Shows one task's details and replies, and lets the user complete, cancel, edit, collect or
 * comment on it depending on their role. onCreate binds the views and registers TaskModel
 * callbacks in prepareView, reads taskId and type from the intent, then requests the details and
 * the reply list. The details callback stores taskResp, and prepareData derives the role flags
 * from it and fills the views. The role flags and taskResp are shared by the click handlers, the
 * bottom menu and the completion dialog, and none of these acts until the details have arrived.
 * Cancel and completion set RESULT_OK and finish at once, while a collect change or an edit sets
 * RESULT_OK only when leaving a page opened with type 2.
 */
package com.ralvotra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.BeeFrameworkApp;
import com.base.activity.BaseActivity;
import com.base.listener.OnSuccessDataListener;
import com.base.listener.OnSuccessListener;
import com.base.model.CollectModel;
import com.base.util.DateUtils;
import com.base.util.StringUtils;
import com.base.util.ToastUtil;
import com.base.util.statusbar.StatusBarAdapter;
import com.base.view.BottomDialog;
import com.base.view.EditDialog;
import com.base.view.NoScrollGridView;
import com.base.view.NoScrollListView;
import com.evlenor.propertybi.R;
import com.ralvotra.adapter.TaskDetailsImagesAdapter;
import com.ralvotra.adapter.TaskReplyAdapter;
import com.ralvotra.entity.ReplyResp;
import com.ralvotra.entity.TaskDetailsResp;
import com.ralvotra.entity.TaskExecutorsResp;
import com.ralvotra.model.TaskModel;
import com.google.gson.Gson;
import com.calsario.ZhuGeiIoEventParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 任务详情
 */
public class TaskDetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 适配状态栏
     */
    private View fake_status_bar;
    private TextView mTitle;
    private ImageView mBack, mRightMore;
    //创建人，执行人，知情人权限
    private boolean releFlag = false, executorsFlag = false, remindersFlag = false;
    private TextView mTxtSubmit, mTxtAnser, mTxtNoData, mTxtHideHint;
    //任务详情
    private RelativeLayout mRlTaskDetails;
    private TextView mTxtContent, mTxtCreatorName, mTxtCreatedTime, mTxtFinishtime, mTextOperatorSum,
            mTextForceSum;
    private ImageView  mImgForceNext;
    /**
     * Null until the first successful details response. The click handlers check it before use,
     * and moreDialog shows nothing while it is null.
     */
    private TaskDetailsResp taskResp;
    //执行人，知情人
    private RelativeLayout mRlOperator, mRlForce;

    private NoScrollListView mListview;
    /**
     * Owned by taskReplyAdapter. The reply callback clears and refills this same list in place, so
     * the adapter sees the change on notifyDataSetChanged.
     */
    private List<ReplyResp> replyResps;
    private TaskReplyAdapter taskReplyAdapter;

    private String taskId;
    private NoScrollGridView mGridview;
    /**
     * Passed whole in the "urls" extra when an image is tapped, so it holds exactly the URLs split
     * from the task's images string.
     */
    private ArrayList<String> taskImages;
    private TaskDetailsImagesAdapter taskDetailsImagesAdapter;

    private TaskModel taskModel;
    private CollectModel collectModel;
    private BottomDialog bottomDialog;
    /**
     * Request codes for startActivityForResult. onActivityResult uses them to reload either the
     * details (after an edit) or only the replies (after a comment).
     */
    private static final int INTENT_UPDATE = 2, INTENT_COMMENT = 4;
    private EditDialog mSubmitDialog;
    private EditDialog mEditDialog;
    // 标识
    private int type;
    /**
     * Set after a collect toggle or an edit succeeds. It is only read when leaving, where it sets
     * RESULT_OK if the activity was opened with type 2.
     */
    private boolean isChangeTask = false;//收藏状态或任务内容改变

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_details_activity);

        // prepareView must run first because it creates taskModel and registers its callbacks,
        // which getTaskDetails relies on.
        prepareView();

        StatusBarAdapter.updateStatusHeight(this, fake_status_bar, null);
        changeBar();
        // initData must come before getTaskDetails because the requests use taskId. An empty
        // taskId only shows a toast, and the requests are still sent.
        initData();
        getTaskDetails();
        // Read after prepareView has set the title text, so screenHotTitle holds that text.
        screenHotTitle = mTitle.getText().toString();
    }

    private void initData() {
        taskId = getIntent().getStringExtra("taskId");
        // Defaults to 0 when absent. Only the value 2 changes behaviour, in the back handling.
        type = getIntent().getIntExtra("type",0);
        if (StringUtils.isEmpty(taskId)) {
            ToastUtil.toastShow(this, "数据异常");
        }
    }

    private void prepareView() {
        mBack = findViewById(R.id.img_back);
        mBack.setOnClickListener(this);
        mTitle = findViewById(R.id.txt_title);
        mTitle.setText("任务详情");

        fake_status_bar = findViewById(R.id.fake_status_bar);
        //右侧更多
        mRightMore = findViewById(R.id.img_right);
        mRightMore.setImageResource(R.mipmap.img_more);
        mRightMore.setOnClickListener(this);
        mRightMore.setVisibility(View.VISIBLE);

        mTxtAnser = findViewById(R.id.txt_anser);
        mTxtAnser.setOnClickListener(this);

        mRlTaskDetails = findViewById(R.id.rl_task_details);
        //任务详情
        mTxtContent = findViewById(R.id.txt_content);//任务内容
        mTxtCreatorName = findViewById(R.id.txt_creatorName);//创建人
        mTxtCreatedTime = findViewById(R.id.txt_createdTime);//创建时间
        mTxtFinishtime = findViewById(R.id.txt_finishtime);//预完成时间
        mTxtSubmit = findViewById(R.id.txt_submit);//完成任务 此处跟状态挂钩
        mTxtSubmit.setOnClickListener(this);
        //执行人
        mRlOperator = findViewById(R.id.rl_operator);
        mRlOperator.setOnClickListener(this);
        mTextOperatorSum = findViewById(R.id.text_operator_sum);//执行人数

        //知情人
        mRlForce = findViewById(R.id.rl_force);
        mRlForce.setOnClickListener(this);
        mTextForceSum = findViewById(R.id.text_force_sum);//知情人数
        mImgForceNext = findViewById(R.id.img_force_next);

        mTxtNoData = findViewById(R.id.txt_nodata);
        mTxtHideHint = findViewById(R.id.txt_hide_hint);

        taskImages = new ArrayList<>();
        taskDetailsImagesAdapter = new TaskDetailsImagesAdapter(this, taskImages);
        mGridview = findViewById(R.id.gridview);
        mGridview.setAdapter(taskDetailsImagesAdapter);
        // Tapping an image opens the pager with the whole list and the tapped index as the
        // starting page.
        mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(TaskDetailsActivity.this, ImageViewpagerActivity.class);
                intent.putExtra("urls", taskImages);
                intent.putExtra("currentItem", position);
                startActivity(intent);
            }
        });

        replyResps = new ArrayList<>();
        taskReplyAdapter = new TaskReplyAdapter(this, replyResps);
        mListview = findViewById(R.id.lv_task_details);
        mListview.setAdapter(taskReplyAdapter);

        taskModel = new TaskModel(this);
        taskModel.getTaskDetailsLisnener(new OnSuccessDataListener<TaskDetailsResp>() {
            @Override
            public void onSuccessData(int code, String message, TaskDetailsResp data) {
                // Both response callbacks hide the single loading indicator shown by
                // getTaskDetails, so whichever response arrives first hides it.
                hideLoading();
                if (code == 0) {
                    if (data != null) {
                        taskResp = data;
                        //埋点
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("任务名称", taskResp.getContent());
                            jsonObject.put("发出人", taskResp.getCreatorName());
                            // Each date is parsed with the "yyyy-MM-dd HH:mm:ss" pattern into a
                            // timestamp, which is turned into a string and formatted again as
                            // "MM-dd HH:mm".
                            jsonObject.put("创建时间",DateUtils.phpToString("" + DateUtils.phpToStemp(taskResp.getCreatedTime(), "yyyy-MM-dd HH:mm:ss"), "MM-dd HH:mm"));
                            jsonObject.put("截止时间",DateUtils.phpToString("" + DateUtils.phpToStemp(taskResp.getTargetFinishTime(), "yyyy-MM-dd HH:mm:ss"), "MM-dd HH:mm"));

                            List<String> list = new ArrayList<>();
                            // Executor names are gathered and stored as one JSON array string. For
                            // example, executors named A and B give the value ["A","B"].
                            for (TaskExecutorsResp resp : taskResp.getExecutorsList()) {
                                list.add(resp.getName());
                            }
                            jsonObject.put("执行人", new Gson().toJson(list));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-销项管理-进入任务详情页", jsonObject));

                        // prepareData runs only when code is 0 and data is non-null. A null body
                        // with code 0 just shows the message.
                        prepareData();
                    } else {
                        ToastUtil.toastShow(TaskDetailsActivity.this, message);
                    }
                } else {
                    ToastUtil.toastShow(TaskDetailsActivity.this, message);
                    // Code 400 closes the page after showing the message. Other error codes leave
                    // it open.
                    if (code == 400) {
                        finish();
                    }
                }
            }
        });

        taskModel.getReplyListListener(new OnSuccessDataListener<List<ReplyResp>>() {
            @Override
            public void onSuccessData(int code, String message, List<ReplyResp> data) {
                hideLoading();
                if (code == 0) {
                    // On success the list is replaced. On failure it keeps its previous contents.
                    replyResps.clear();
                    if (data != null) {
                        replyResps.addAll(data);
                    }
                    taskReplyAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.toastShow(TaskDetailsActivity.this, message);
                }
                // The empty hint follows the list size after either branch, so a failed refresh
                // over earlier replies keeps the hint hidden.
                if (replyResps.size() > 0) {
                    mTxtNoData.setVisibility(View.GONE);
                } else {
                    mTxtNoData.setVisibility(View.VISIBLE);
                }
            }
        });


        // The loading shown in deleteTask is hidden here. On failure the server message is shown.
        taskModel.cancelTaskListener(new OnSuccessListener() {
            @Override
            public void onSuccess(int code, String message) {
                hideLoading();
                if (code == 0) {
                    ToastUtil.toastShow(TaskDetailsActivity.this, "取消任务成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtil.toastShow(TaskDetailsActivity.this, message);
                }
            }
        });

        // The success toast and close run only for code 0, like the cancel listener above.
        taskModel.getSubmitTaskListener(new OnSuccessListener() {
            @Override
            public void onSuccess(int code, String message) {
                hideLoading();
                if (code == 0) {
                    ToastUtil.toastShow(TaskDetailsActivity.this, "标记完成成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtil.toastShow(TaskDetailsActivity.this, message);
                }
            }
        });
    }


    private void getTaskDetails() {
        // One loading indicator covers both the details and the reply requests.
        showLoading();
        taskModel.getTaskDetails(taskId);
        taskModel.getTaskReplyList(taskId);

    }

    private void prepareData() {
        // If the current user has no role on the task, the page closes without filling any views.
        if (StringUtils.isEmpty(taskResp.getRole())) {
            finish();
        } else {
            // Role is a comma-separated list in which "1", "2" and "3" set the creator, executor
            // and reminder flags. For example, "1,3" sets releFlag and remindersFlag. The flags
            // are only ever set to true here, so a reload after an edit keeps any flag set
            // earlier.
            String[] roles = taskResp.getRole().split(",");
            for (String role : roles) {
                if (role.equalsIgnoreCase("1")) {
                    releFlag = true;
                }
                if (role.equalsIgnoreCase("2")) {
                    executorsFlag = true;
                }
                if (role.equalsIgnoreCase("3")) {
                    remindersFlag = true;
                }
            }
            // Status "0" is open, and the completion button is enabled only for the creator or an
            // executor. "1" is completed and any other value is treated as cancelled; both leave
            // the button disabled.
            if (taskResp.getStatus().equalsIgnoreCase("0")) {
                mTxtSubmit.setText("完成任务");
                if (!releFlag && !executorsFlag){
                    mTxtSubmit.setSelected(false);
                    mTxtSubmit.setClickable(false);
                }else {
                    mTxtSubmit.setSelected(true);
                    mTxtSubmit.setClickable(true);
                }
            } else if (taskResp.getStatus().equalsIgnoreCase("1")) {
                mTxtSubmit.setText("已标记完成");
                mTxtSubmit.setSelected(false);
                mTxtSubmit.setClickable(false);
            } else {
                mTxtSubmit.setText("已取消");
                mTxtSubmit.setSelected(false);
                mTxtSubmit.setClickable(false);
            }

            mTxtContent.setText(taskResp.getContent());
            mTxtCreatorName.setText(taskResp.getCreatorName());

            // Uses the same two-step date formatting as the analytics event.
            mTxtCreatedTime.setText(DateUtils.phpToString("" + DateUtils.phpToStemp(taskResp.getCreatedTime(), "yyyy-MM-dd HH:mm:ss"), "MM-dd HH:mm"));
            mTxtFinishtime.setText(DateUtils.phpToString("" + DateUtils.phpToStemp(taskResp.getTargetFinishTime(), "yyyy-MM-dd HH:mm:ss"), "MM-dd HH:mm"));

            mTextOperatorSum.setText(taskResp.getFinishedrate() + "已完成");
            // With reminders hidden, the creator and reminders still see the count and a hint, and
            // can open the list. Anyone else sees the anonymous label on a row that cannot be
            // clicked. In the non-hidden branch, the hint and arrow keep whatever visibility they
            // already had.
            if (taskResp.isHideReminders()) {
                if (releFlag) {
                    mTextForceSum.setText(taskResp.getReminderNum() + "人");
                    mRlForce.setClickable(true);
                    mTxtHideHint.setVisibility(View.VISIBLE);
                    mTxtHideHint.setText("已设置为隐藏，对执行人不可见");
                    mImgForceNext.setVisibility(View.VISIBLE);
                } else if(remindersFlag){
                    mTextForceSum.setText(taskResp.getReminderNum() + "人");
                    mTxtHideHint.setVisibility(View.VISIBLE);
                    mTxtHideHint.setText("已被任务创建人设置为隐藏，对执行人不可见");
                    mImgForceNext.setVisibility(View.VISIBLE);
                    mRlForce.setClickable(true);
                }else {
                    mTextForceSum.setText("已被设置为匿名");
                    mTxtHideHint.setVisibility(View.GONE);
                    mImgForceNext.setVisibility(View.INVISIBLE);
                    mRlForce.setClickable(false);
                }
            } else {
                mTextForceSum.setText(taskResp.getReminderNum() + "人");
                mRlForce.setClickable(true);
            }

            // This runs after the branches above, so a reminder count of "0" hides the row
            // whatever the hidden setting.
            if(taskResp.getReminderNum().equalsIgnoreCase("0")){
                mRlForce.setVisibility(View.GONE);
            }else {
                mRlForce.setVisibility(View.VISIBLE);
            }

            //图片
            if (StringUtils.isNotEmpty(taskResp.getImages())) {
                String[] images = taskResp.getImages().split(",");
                taskImages.clear();
                taskImages.addAll(Arrays.asList(images));
                taskDetailsImagesAdapter.notifyDataSetChanged();
            }
        }
    }

    private void moreDialog() {
        // The dialog is created once and reused. Each show assigns the texts and click listeners
        // again, replacing the previous ones.
        if (bottomDialog == null) {
            bottomDialog = new BottomDialog(this, R.style.dialog);
        }
        if (taskResp != null) {
            String collect = "收藏任务";
            if (taskResp.getCollectStatus().equals("1")) {
                collect = "已收藏";
            }

            bottomDialog.show();

            // The edit and cancel entries are offered only to the creator of an open task, that
            // is, status "0".
            if (releFlag) {
                if (taskResp.getStatus().equalsIgnoreCase("0")) {
                    bottomDialog.tv_update.setVisibility(View.VISIBLE);
                    bottomDialog.li_delete.setVisibility(View.VISIBLE);
                } else {
                    bottomDialog.li_update.setVisibility(View.GONE);
                    bottomDialog.li_delete.setVisibility(View.GONE);
                }
            } else {
                bottomDialog.li_update.setVisibility(View.GONE);
                bottomDialog.li_delete.setVisibility(View.GONE);
            }

            bottomDialog.tv_update.setText("修改任务");
            bottomDialog.tv_collect.setText(collect);
            bottomDialog.tv_delete.setText("取消任务");

            bottomDialog.tv_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomDialog.dismiss();
                    Intent intent = new Intent(TaskDetailsActivity.this, AddTaskActivity.class);
                    intent.putExtra("resp", taskResp);
                    startActivityForResult(intent, INTENT_UPDATE);
                }
            });

            // The toggle reads the current collect status. addCollect and CancelCollect update
            // that status locally on success, so the label and action stay in step without a
            // reload.
            bottomDialog.tv_collect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomDialog.dismiss();
                    if (!taskResp.getCollectStatus().equalsIgnoreCase("1")) {
                        addCollect();
                    } else {
                        CancelCollect();
                    }
                }
            });

            // This only opens the confirmation. The cancel request is sent from the confirm button
            // in deleteTask.
            bottomDialog.tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomDialog.dismiss();
                    deleteTask();
                }
            });

            bottomDialog.tv_cancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    bottomDialog.dismiss();
                }
            });
        }
    }

    private void addCollect() {
        if (collectModel == null) {
            collectModel = new CollectModel(this);
        }
        // Sends the task id with the argument "2" and an empty third argument. The outcome arrives
        // through the listener set below.
        collectModel.addCollect(taskId, "2", "");
        collectModel.onSuccessListener(new OnSuccessListener() {
            @Override
            public void onSuccess(int code, String message) {
                // Success marks the task as changed for the result sent on leaving, and updates
                // the local status so the menu reads 已收藏 next time.
                if (code == 0) {
                    isChangeTask = true;
                    taskResp.setCollectStatus("1");
                    ToastUtil.toastShow(TaskDetailsActivity.this, "已收藏");
                } else {
                    ToastUtil.toastShow(TaskDetailsActivity.this, message);
                }
            }
        });
    }

    private void CancelCollect() {
        if (collectModel == null) {
            collectModel = new CollectModel(this);
        }
        // Mirrors addCollect, and on success sets the local collect status back to "0".
        collectModel.cancelCollect(taskId, "2", "");
        collectModel.onCancelListener(new OnSuccessListener() {
            @Override
            public void onSuccess(int code, String message) {
                if (code == 0) {
                    isChangeTask = true;
                    taskResp.setCollectStatus("0");
                    ToastUtil.toastShow(TaskDetailsActivity.this, "已取消收藏");
                } else {
                    ToastUtil.toastShow(TaskDetailsActivity.this, message);
                }
            }
        });
    }


    private void deleteTask() {
        if (mEditDialog == null) {
            mEditDialog = new EditDialog(this);
        }
        // The dialog is reused, and both button listeners are set again on each call.
        mEditDialog.show();
        mEditDialog.left_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mEditDialog.dismiss();
            }
        });

        String title = "确定取消任务吗？";

        mEditDialog.tv.setText(title);
        mEditDialog.right_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Confirming sends the cancel request, and the page closes only if that callback
                // reports code 0.
                mEditDialog.dismiss();
                showLoading();
                taskModel.cancelTask(taskId);
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                dismissSoftKeyboard(this);
                // When the page was opened with type 2, a successful collect change or edit is
                // reported back as RESULT_OK. Otherwise the result is left unset.
                if(type == 2 && isChangeTask){
                    setResult(RESULT_OK);
                }
                finish();
                break;
            case R.id.img_right: // 右侧更多按钮
                // The menu, completion and comment actions run only when getApplyStatus(this,
                // false) returns false.
                if(!BeeFrameworkApp.getInstance().mainActivity.getApplyStatus(this,false)){
                    moreDialog();
                }
                break;
            case R.id.txt_submit:
                // Completion needs the loaded details because the confirmation text depends on
                // taskResp and the role flags.
                if(taskResp != null && !BeeFrameworkApp.getInstance().mainActivity.getApplyStatus(this,false)){
                    getTaskProCheck();
                }
                break;
            case R.id.rl_operator:
                // The executor and reminder rows pass lists from taskResp as extras. Before the
                // details load, tapping either row does nothing.
                if (taskResp != null) {
                    Intent intent = new Intent(this, TaskExecutorActivity.class);
                    intent.putExtra("executors", taskResp.getExecutorsList());
                    startActivity(intent);
                }
                break;
            case R.id.rl_force:
                if (taskResp != null) {
                    Intent intent = new Intent(this, TaskReminderActivity.class);
                    intent.putExtra("reminder", taskResp.getReminderList());
                    startActivity(intent);
                }
                break;
            case R.id.txt_anser:
                if(taskResp != null && !BeeFrameworkApp.getInstance().mainActivity.getApplyStatus(this,false)){
                    Intent intent = new Intent(this, TaskCommentActivity.class);
                    intent.putExtra("taskId",taskResp.getTaskId());
                    // Returning RESULT_OK from the comment page reloads only the reply list.
                    startActivityForResult(intent, INTENT_COMMENT);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Mirrors the back icon so that the system back key reports the same result.
        if(type == 2 && isChangeTask){
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    private void getTaskProCheck() {
        String title;
        // With no unfinished executors, the plain question is shown. With more than one, only the
        // creator sees the warning. For any other count, such as exactly 1, only a user who is
        // both creator and executor sees the warning. For example, 1 unfinished and a creator who
        // is not an executor gives the plain question.
        if (taskResp.getUnfinished() == 0) {
            title = "是否确认完成任务?";
        } else if (taskResp.getUnfinished() > 1) {
            if (!releFlag) {
                title = "是否确认完成任务?";
            } else {
                title = "还有执行人未完成任务，是否确认完成任务?";
            }
        } else {
            if (releFlag) {
                if (executorsFlag) {
                    title = "还有执行人未完成任务，是否确认完成任务?";
                } else {
                    title = "是否确认完成任务?";
                }
            } else {
                title = "是否确认完成任务?";
            }
        }

        //埋点
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("任务名称",  taskResp.getContent());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The completion event is sent as soon as the dialog is prepared, before the user confirms
        // or dismisses it.
        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-销项管理-任务详情-完成任务",jsonObject));
        submitTask(title);
    }

    private void submitTask(String title) {
        // The dialog is reused, and the title and both button listeners are replaced on each call.
        if (mSubmitDialog == null) {
            mSubmitDialog = new EditDialog(this);
        }
        mSubmitDialog.show();
        mSubmitDialog.left_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mSubmitDialog.dismiss();
            }
        });

        mSubmitDialog.tv.setText(title);
        mSubmitDialog.right_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mSubmitDialog.dismiss();
                showLoading();
                String role;
                // A user who is both creator and executor is sent as role "1". Only a user who is
                // not the creator sends "2".
                if (releFlag) {
                    role = "1";
                } else {
                    role = "2";
                }
                taskModel.getTaskProCheck(taskId, role);
            }
        });
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == INTENT_UPDATE) {
            if (resultCode == RESULT_OK) {
                isChangeTask = true;
                // An edit reloads the details without showing loading. The details callback then
                // runs prepareData again to refresh the views from the new response.
                taskModel.getTaskDetails(taskId);
            }
        }else if(requestCode == INTENT_COMMENT){
            if (resultCode == RESULT_OK) {
                // A new comment reloads only the reply list, and the reply callback updates the
                // empty hint.
                taskModel.getTaskReplyList(taskId);
            }
        }
    }
}

/*
 * Shows one task's details, its sub-tasks, replies, operation history and, for SOURCE_DIGI tasks,
 * its reports. It reads the task id from the launching intent and asks TaskModel for the detail.
 * Results come back as EventBus events, and each handler acts only on events whose request tag
 * equals this instance's TAG. A successful detail load calls refreshView, which fills the layout
 * and starts the reply, history and report requests. Completing, cancelling or collecting first
 * asks the server for a prompt or shows a bottom menu; edits made in child screens come back
 * through onActivityResult, which reloads only the part that changed.
 */
package com.module.operate.task.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.base.app.BeeFrameworkApp;
import com.base.util.DateUtils;
import com.base.util.StringUtils;
import com.base.view.BottomDialog;
import com.base.view.EditDialog;
import com.evlenor.framework.commonutils.ToastUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityOperateTaskDetailBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.module.main.bean.TabEntity;
import com.module.mine.collection.event.AddCollectionEvent;
import com.module.mine.collection.event.CancelCollectionEvent;
import com.module.mine.collection.model.CollectionModel;
import com.module.operate.task.bean.TaskDetailResp;
import com.module.operate.task.bean.TaskMediaResp;
import com.module.operate.task.bean.TaskReplyResp;
import com.module.operate.task.bean.TaskReportResp;
import com.module.operate.task.bean.TaskSubResp;
import com.module.operate.task.event.CancelTaskEvent;
import com.module.operate.task.event.DoneTaskEvent;
import com.module.operate.task.event.DoneTaskTipsEvent;
import com.module.operate.task.event.EbusMediaThumbSave;
import com.module.operate.task.event.EbusRefreshTask;
import com.module.operate.task.event.EbusTaskDone;
import com.module.operate.task.event.GetCancelTipEvent;
import com.module.operate.task.event.GetTaskDetailEvent;
import com.module.operate.task.event.GetTaskHistoryListEvent;
import com.module.operate.task.event.GetTaskReplyListEvent;
import com.module.operate.task.event.GetTaskReportEvent;
import com.module.operate.task.model.TaskModel;
import com.module.operate.task.view.adapter.TaskDetailAdapter;
import com.module.operate.task.view.adapter.TaskDetailImageAdapter;
import com.module.operate.task.view.adapter.TaskDetailReplyAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Whoever opens this screen, through the route path or directly, must put the task id under
 * EXTRA_TASKID; without it onCreate only shows a toast and nothing is loaded.
 */
@Route(path = "/operate/task/TaskDetailActivity")
public class TaskDetailActivity extends ToolbarBaseActivity implements View.OnClickListener {
    /**
     * The same key is used when the parent-task row opens another instance of this screen for the
     * parent's id.
     */
    public static final String EXTRA_TASKID = "taskId";
    /**
     * Request codes tell onActivityResult which child screen returned: REQUEST_CODE_REPLY and
     * REQUEST_REPLY_SUBTASK share the reply-reload branch, REQUEST_TASK_UPDATE and
     * REQUEST_ADD_SUBTASK share the full-detail-reload branch.
     */
    private static final int REQUEST_ADD_SUBTASK = 103;
    private static final int REQUEST_CODE_REPLY = 101;
    private static final int REQUEST_REPLY_SUBTASK = 105;
    private static final int REQUEST_REPORT_EDIT = 106;
    private static final int REQUEST_TASK_UPDATE = 102;
    /**
     * Role values are compared with getRole() in refreshView; moreDialog compares the raw value 0,
     * which is ROLE_CREATER.
     */
    public static final int ROLE_ACTIONER = 1; //执行人
    public static final int ROLE_CREATER = 0; //创建人
    public static final int ROLE_NOONE = -1; //游客
    public static final int ROLE_REMINDER = 2; //关注人

    /**
     * Source codes are compared with getSourceCode(); only SOURCE_DIGI gets its own handling,
     * namely the report section and a reduced more-menu.
     */
    public static final int SOURCE_DIGI = 3;
    public static final int SOURCE_MAC_PRO = 1;
    public static final int SOURCE_MCA = 0;
    public static final int SOURCE_TOWER = 2;
    /**
     * Created on the first menu open and reused afterwards, so visibility set in an earlier
     * moreDialog call persists into later ones; the collection handlers write to its tv_collect,
     * and those requests are only started from this dialog.
     */
    private BottomDialog bottomDialog;
    private CollectionModel collectionModel;
    ActivityOperateTaskDetailBinding mBind;
    private TaskDetailImageAdapter mImageAdapter;
    /**
     * Both confirmation dialogs are created lazily and reused: mDoTaskDialog confirms marking the
     * task done, mEditDialog confirms cancelling it.
     */
    private EditDialog mDoTaskDialog;
    private EditDialog mEditDialog;
    private TaskDetailAdapter taskDetailAdapter;
    /**
     * Null until the first successful detail event; moreDialog and refreshView return early on
     * null, while the click handlers read it directly and so rely on the detail having loaded.
     */
    private TaskDetailResp mTaskDetailResp;
    /**
     * suggestTitle and suggestContent are parsed from the detail's extra JSON in refreshSuggest
     * and forwarded to TaskSuggestActivity when the suggestion row is tapped.
     */
    String suggestContent;
    String suggestTitle;
    private TaskDetailReplyAdapter taskDetailReplyAdapter;
    TaskModel taskModel;
    /**
     * Replaced in onCreate by the class name plus the current time in milliseconds, giving each
     * instance its own tag, so an open parent-task screen and its child screen don't react to each
     * other's results.
     */
    private String TAG = "";
    private String taskId;
    /**
     * Both lists are replaced wholesale by their events rather than merged; switchReplyTab chooses
     * which one the shared reply adapter shows.
     */
    private List<TaskReplyResp> mTaskReplyList = new ArrayList<>();
    private List<TaskReplyResp> mTaskHistoryList = new ArrayList<>();
    /**
     * Shared with mImageAdapter; refreshView clears and refills this same list object instead of
     * creating a new one.
     */
    private List<TaskMediaResp> taskMediaRespList = new ArrayList<>();
    /**
     * Each flag is set from the detail's role in refreshView and decides which reminder text is
     * shown when reminders are hidden.
     */
    private boolean createrFlag = false, executorsFlag = false, remindersFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and not attached, because setCenterView takes the root view
        // and places it under the toolbar with the title.
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_operate_task_detail, null, false);
        screenHotTitle = "任务详情";
        setCenterView(mBind.getRoot(), screenHotTitle);

        // Models are created before any request, and TAG is assigned before getTaskDetail is
        // called, so the first request already carries this instance's tag; initUI sends no
        // requests, so it may run earlier.
        taskModel = new TaskModel(mContext.getApplicationContext());
        collectionModel =new CollectionModel(mContext.getApplicationContext());
        initUI();
        TAG = TaskDetailActivity.class.getSimpleName() + System.currentTimeMillis();

        taskId = getIntent().getStringExtra(EXTRA_TASKID);

        // An empty or missing id shows the "数据异常" toast and leaves the screen empty, with no
        // request sent.
        if (!TextUtils.isEmpty(taskId)) {
            taskModel.getTaskDetail(taskId, TAG);
        } else {
            ToastUtils.showLong(this, "数据异常");
        }
    }

    private void initUI() {
        // The more-menu opens only when getApplyStatus(mContext, false) returns false; the
        // listener always returns false.
        setHeaderRightIcon(R.mipmap.operate_schedule_more, (item) -> {
            if (!BeeFrameworkApp.getInstance().mainActivity.getApplyStatus(mContext, false)) {
                moreDialog();
            }
            return false;
        });

        // These rows go through onClick; the suggestion row is wired later in refreshSuggest, and
        // only when a suggestion title exists.
        mBind.rlLabel.setOnClickListener(this);
        mBind.rlReply.setOnClickListener(this);
        mBind.rlAddSubTask.setOnClickListener(this);
        mBind.rlReminder.setOnClickListener(this);
        mBind.rlOperator.setOnClickListener(this);

        // The grid starts with the empty shared media list and is filled when the detail arrives.
        mImageAdapter = new TaskDetailImageAdapter(this, taskMediaRespList);
        mBind.gridView.setAdapter(mImageAdapter);

        // Tab index 0 is unfinished and 1 is finished, matching the cases in switchTaskTab.
        ArrayList<CustomTabEntity> mLabels = new ArrayList<>();
        mLabels.add(new TabEntity("未完成"));
        mLabels.add(new TabEntity("已完成"));
        mBind.taskTabs.setTabData(mLabels);

        // Nested scrolling is disabled, so this list doesn't start nested scrolls of its own.
        mBind.taskRecycler.setNestedScrollingEnabled(false);
        // 创建一个线性布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // 设置布局管理器
        mBind.taskRecycler.setLayoutManager(manager);
        taskDetailAdapter = new TaskDetailAdapter(this);
        mBind.taskRecycler.setAdapter(taskDetailAdapter);

        mBind.btnComplete.setOnClickListener(this);
        mBind.tvContent.setOnClickListener(this);

        // Tab index 0 is all replies and 1 is the operation record, matching the cases in
        // switchReplyTab.
        ArrayList<CustomTabEntity> mOperateLabels = new ArrayList<>();
        mOperateLabels.add(new TabEntity("全部回复"));
        mOperateLabels.add(new TabEntity("操作记录"));
        mBind.operateTabs.setTabData(mOperateLabels);
        mBind.operateRecycler.setNestedScrollingEnabled(false);
        // 创建一个线性布局管理器
        LinearLayoutManager replyManager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // 设置布局管理器
        mBind.operateRecycler.setLayoutManager(replyManager);
        // 设置分隔线
        mBind.operateRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.bottom = 20;
            }
        });
        taskDetailReplyAdapter = new TaskDetailReplyAdapter(this);
        mBind.operateRecycler.setAdapter(taskDetailReplyAdapter);
        // Tapping a reply opens the reply screen in reply mode with that reply; this only happens
        // after the detail has loaded, because the reply list is requested from the detail success
        // handler.
        taskDetailReplyAdapter.setOnReplyClickListener((position, resp1) -> {
            Intent intent = new Intent(this, TaskDetailReplyActivity.class);
            intent.putExtra("taskId", mTaskDetailResp.getTaskId());
            intent.putExtra("isReply", true);
            intent.putExtra("taskReply", resp1);
            startActivityForResult(intent, REQUEST_CODE_REPLY);
        });
    }

    /**
     * Called on each successful detail load; it rewrites every section, so it also serves as the
     * full refresh after edits or a sub-task add.
     */
    private void refreshView() {
        if (mTaskDetailResp == null) return;
        mBind.tvContent.setText(mTaskDetailResp.getContent());
        mBind.tvCreatorName.setText(mTaskDetailResp.getCreatorName());
        // The server time is parsed with the full pattern into a timestamp, turned into a string,
        // and reformatted to the short yy-MM-dd HH:mm form; the finish time below goes through the
        // same two steps.
        String createTime = mTaskDetailResp.getCreatedTime();
        createTime = DateUtils.phpToStemp(createTime, "yyyy-MM-dd HH:mm:ss") + "";
        createTime = DateUtils.phpToString(createTime, "yy-MM-dd HH:mm");
        mBind.tvCreatedTime.setText(createTime);
        // An empty target finish time hides both the label and the value instead of showing a
        // blank.
        if (!TextUtils.isEmpty(mTaskDetailResp.getTargetFinishTime())) {
            mBind.tvFinishTimePro.setVisibility(View.VISIBLE);
            mBind.tvEndTime.setVisibility(View.VISIBLE);
            String finishTime = DateUtils.phpToString(DateUtils.phpToStemp(mTaskDetailResp.getTargetFinishTime(), "yyyy-MM-dd HH:mm:ss") + "", "yy-MM-dd HH:mm");
            mBind.tvEndTime.setText(finishTime);
        } else {
            mBind.tvFinishTimePro.setVisibility(View.GONE);
            mBind.tvEndTime.setVisibility(View.GONE);
        }
        // The parent row appears only for sub-tasks; tapping it opens the parent's detail in a new
        // instance of this screen.
        if (mTaskDetailResp.isHasParentTask()) {
            mBind.rlLabel.setVisibility(View.VISIBLE);
            mBind.tvLabel.setText(mTaskDetailResp.getParentTaskContent());
        } else {
            mBind.rlLabel.setVisibility(View.GONE);
        }
        // Images are replaced only when the new media list is non-empty; a null or empty list
        // leaves whatever the grid already showed.
        if (mTaskDetailResp.getMediaList() != null && mTaskDetailResp.getMediaList().size() > 0) {
            taskMediaRespList.clear();
            taskMediaRespList.addAll(mTaskDetailResp.getMediaList());
            mImageAdapter = new TaskDetailImageAdapter(this, taskMediaRespList);
            mBind.gridView.setAdapter(mImageAdapter);
            mImageAdapter.notifyDataSetChanged();
        }
        // Status 0 shows "完成", enabled only if the task can be marked done; 1 shows a disabled
        // "已完成"; 2 shows "已取消" and disables the content text without touching the button's enabled
        // state; any other value leaves the button unchanged.
        int status = mTaskDetailResp.getStatus();
        if (status == 0) {
            mBind.btnComplete.setText("完成");
            if (mTaskDetailResp.isCanMarkDone()) {
                mBind.btnComplete.setEnabled(true);
            } else {
                mBind.btnComplete.setEnabled(false);
            }
        } else if (status == 1) {
            mBind.btnComplete.setText("已完成");
            mBind.btnComplete.setEnabled(false);
        } else if (status == 2) {
            mBind.btnComplete.setText("已取消");
            mBind.tvContent.setEnabled(false);
        }
        // The add-reply entry follows isCanReply; switchReplyTab also passes that flag to the
        // reply adapter.
        if (mTaskDetailResp.isCanReply()) {
            mBind.rlReply.setVisibility(View.VISIBLE);
        } else {
            mBind.rlReply.setVisibility(View.GONE);
        }
        // Exactly one flag is set for a known role; ROLE_NOONE and unknown values set none.
        switch (mTaskDetailResp.getRole()) {
            case ROLE_NOONE:
                break;
            case ROLE_ACTIONER:
                executorsFlag = true;
                break;
            case ROLE_CREATER:
                createrFlag = true;
                break;
            case ROLE_REMINDER:
                remindersFlag = true;
                break;
            default:
                break;
        }
        // With reminders hidden, the creator is checked first, then a reminder; both see the
        // count, a hint and the arrow. Anyone else sees the anonymous text, the arrow becomes
        // invisible and the row stops responding to taps.
        if (mTaskDetailResp.isHideReminders()) {
            if (createrFlag) {
                mBind.tvFocusSum.setText(mTaskDetailResp.getRemindersCount() + "人");
                mBind.rlReminder.setClickable(true);
                mBind.tvHideHint.setVisibility(View.VISIBLE);
                mBind.tvHideHint.setText("已设置为隐藏，对执行人不可见");
                mBind.ivFocusNext.setVisibility(View.VISIBLE);
            } else if (remindersFlag) {
                mBind.tvFocusSum.setText(mTaskDetailResp.getRemindersCount() + "人");
                mBind.tvHideHint.setVisibility(View.VISIBLE);
                mBind.tvHideHint.setText("已被任务创建人设置为隐藏，对执行人不可见");
                mBind.ivFocusNext.setVisibility(View.VISIBLE);
                mBind.rlReminder.setClickable(true);
            } else {
                mBind.tvFocusSum.setText("已被设置为匿名");
                mBind.tvHideHint.setVisibility(View.GONE);
                mBind.ivFocusNext.setVisibility(View.INVISIBLE);
                mBind.rlReminder.setClickable(false);
            }
        } else {
            mBind.tvFocusSum.setText(mTaskDetailResp.getRemindersCount() + "人");
            mBind.rlReminder.setClickable(true);
        }
        // A reminder count of zero hides the whole row, whichever branch above ran.
        if(0 == mTaskDetailResp.getRemindersCount()){
            mBind.rlReminder.setVisibility(View.GONE);
        }else{
            mBind.rlReminder.setVisibility(View.VISIBLE);
        }
        // Only the first label is shown, even when the list holds several.
        if (mTaskDetailResp.getLabels() != null && mTaskDetailResp.getLabels().size() > 0) {
            mBind.tvCreatorLabel.setVisibility(View.VISIBLE);
            mBind.tvCreatorLabel.setText(mTaskDetailResp.getLabels().get(0).getLabel());
        } else {
            mBind.tvCreatorLabel.setVisibility(View.GONE);
        }
        // Refills the sub-task list with unfinished tasks without moving the selected tab
        // indicator; the tab listeners below are set again on every refresh and replace the
        // previous ones.
        switchTaskTab(0);
        mBind.taskTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switchTaskTab(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mBind.operateTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switchReplyTab(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Shows finished executors over total; for example 2 finished of 5 gives "2/5完成".
        mBind.tvOperatorSum.setText(String.format("%1$d/%2$d完成", mTaskDetailResp.getFinishedExecutorsCount(), mTaskDetailResp.getExecutorsCount()));
        // Runs last, because for SOURCE_DIGI tasks it clears the report section and starts the
        // report request.
        refreshSuggest();
    }

    /**
     * The extra field is a JSON object; optString returns an empty string for a missing key, so a
     * missing title leaves the suggestion row as it was, and a parse error is only printed.
     */
    private void refreshSuggest() {
        if (!TextUtils.isEmpty(mTaskDetailResp.getExtra())) {
            try {//获取工单建议参数
                JSONObject object = new JSONObject(mTaskDetailResp.getExtra());
                suggestTitle = object.optString("title");
                suggestContent = object.optString("content");
                if (!TextUtils.isEmpty(suggestTitle)) {
                    mBind.llSuggest.setVisibility(View.VISIBLE);
                    mBind.tvSuggest.setText(suggestTitle);
                    mBind.llSuggest.setOnClickListener(this);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        //加载汇报内容
        if (mTaskDetailResp.getSourceCode() == SOURCE_DIGI) {
            mBind.llReport.setVisibility(View.VISIBLE);
            mBind.tvReportCount.setText(String.format(getString(R.string.operate_task_detail_report_count),"0"));
            mBind.llReportMore.setVisibility(View.GONE);
            mBind.llReportList.removeAllViews();
            reportViewList.clear();
            taskModel.getTaskReport(taskId, TAG);
            // Integer.valueOf needs a numeric task id and throws NumberFormatException otherwise;
            // the click opens the report editor for a new report.
            if (mTaskDetailResp.isCanCreateReport()) {
                mBind.llReport.setOnClickListener(v -> {
                    startActivityForResult(TaskDetailReportEditActivity.makeIntent(mContext, 0
                            , Integer.valueOf(taskId), null), REQUEST_REPORT_EDIT);
                });
            }
        } else {
            mBind.llReport.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one inflated row per report. The icon switches from add to edit and the arrow turns
     * invisible once at least one report exists; the count text shows the total.
     */
    private void refreshReport(List<TaskReportResp> taskReportResps) {
        int totalReportSize = taskReportResps.size();
        mBind.ivReportEdit.setBackgroundResource(R.mipmap.operate_task_detail_report_add);
        if(taskReportResps.size() > 0) {
            mBind.ivReportEdit.setBackgroundResource(R.mipmap.operate_task_detail_report_edit);
        }
        if(taskReportResps.size()>0){
            mBind.ivReportArrow.setVisibility(View.INVISIBLE);
        }
        mBind.tvReportCount.setText(String.format(getString(R.string.operate_task_detail_report_count),""+totalReportSize));
        // The counter i is the 1-based position of the row. Rows 1 to 3 are added right away, and
        // later rows are only kept in reportViewList until "more" is tapped. With 5 reports, rows
        // 1 to 3 show, rows 4 and 5 wait, and the more button becomes visible.
        int i = 0;
        for (TaskReportResp taskReportResp : taskReportResps) {
            i += 1;
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_operate_task_detail_report_item, null);
            if (StringUtils.isNotEmpty(taskReportResp.getCreatorPhoto())) {
                BeeFrameworkApp.getInstance().lodingImage(taskReportResp.getCreatorPhoto(), (SimpleDraweeView) view.findViewById(R.id.ivReportHeader));
            } else {
                BeeFrameworkApp.getInstance().lodingImage("", (SimpleDraweeView) view.findViewById(R.id.ivReportHeader));
            }
            ((TextView) view.findViewById(R.id.tvReportName)).setText(taskReportResp.getCreatorName());
            ((TextView) view.findViewById(R.id.tvReportJob)).setText(taskReportResp.getJobName());
            ((TextView) view.findViewById(R.id.tvReportTime)).setText(taskReportResp.getCreatedTime());
            ((TextView) view.findViewById(R.id.tvReportContent)).setText(taskReportResp.getContent());
            ((LinearLayout) view.findViewById(R.id.llReportBorder)).setOnClickListener(v -> {
                // Opening a report's detail uses the same request code as the editor, so any
                // change returned from there reloads the report list.
                startActivityForResult(TaskReportDetailActivity.makeIntent(mContext,
                        Integer.valueOf(taskId), taskReportResp), REQUEST_REPORT_EDIT);
            });
            if (i <= 3) {
                mBind.llReportList.addView(view);
            } else {
                mBind.llReportMore.setVisibility(View.VISIBLE);
                // The listener is assigned again for each row past the third; every assignment is
                // identical, so the last one set is the one that runs.
                mBind.llReportMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Adds every stored row with a key above 3, which are the rows not yet
                        // shown, prints each map entry to standard output, and then hides the more
                        // button so the rows are added only once.
                        for (Map.Entry<Integer, View> entry : reportViewList.entrySet()) {
                            System.out.println("key= " + entry.getKey() + " and value= " + entry.getValue());
                            if (entry.getKey() > 3) {
                                mBind.llReportList.addView(entry.getValue());
                            }
                        }
                        mBind.llReportMore.setVisibility(View.GONE);
                    }
                });
            }
            // Every row, including the first three, is stored under its position; a put with an
            // existing key replaces the old view.
            reportViewList.put(i, view);
        }
        // Closes the loading indicator that the report request's start event opened;
        // onGetTaskReportEvent does not close it on success itself.
        hideLoading();
    }

    /**
     * Sub-tasks with status 0 go to the unfinished tab and status 1 to the finished tab; any other
     * status appears in neither. A null or empty sub-task list leaves the adapter's previous data
     * untouched.
     */
    private void switchTaskTab(int position) {
        if (mTaskDetailResp.getSubTasksList() != null && mTaskDetailResp.getSubTasksList().size() > 0) {
            List<TaskSubResp> finishTasks = new ArrayList<>();
            List<TaskSubResp> unFinishTasks = new ArrayList<>();
            for (TaskSubResp taskSubResp : mTaskDetailResp.getSubTasksList()) {
                if (taskSubResp.getStatus() == 0) {
                    unFinishTasks.add(taskSubResp);
                } else if (taskSubResp.getStatus() == 1) {
                    finishTasks.add(taskSubResp);
                }
            }
            switch (position) {
                case 0:
                    taskDetailAdapter.setData(unFinishTasks);
                    //未完成
                    break;
                case 1:
                    //已完成
                    taskDetailAdapter.setData(finishTasks);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Tab 0 lets the adapter offer reply actions according to isCanReply; tab 1 always passes
     * false, so history entries can't be replied to. Each tab shows the empty view when its list
     * is null or empty.
     */
    private void switchReplyTab(int position) {
        switch (position) {
            case 0:
                taskDetailReplyAdapter.isCanReply(mTaskDetailResp.isCanReply());
                taskDetailReplyAdapter.setData(mTaskReplyList);
                if (mTaskReplyList != null && mTaskReplyList.size() > 0) {
                    mBind.rlEmptyView.setVisibility(View.GONE);
                } else {
                    mBind.rlEmptyView.setVisibility(View.VISIBLE);
                }
                //回复
                break;
            case 1:
                taskDetailReplyAdapter.isCanReply(false);
                taskDetailReplyAdapter.setData(mTaskHistoryList);
                if (mTaskHistoryList != null && mTaskHistoryList.size() > 0) {
                    mBind.rlEmptyView.setVisibility(View.GONE);
                } else {
                    mBind.rlEmptyView.setVisibility(View.VISIBLE);
                }
                //历史
                break;
            default:
                break;
        }
    }


    /**
     * The message is the server's prompt from onDoneTaskTipsEvent. The click listeners are set
     * again on every show, and confirming sends doneTask, whose result is handled in
     * onDoneTaskEvent.
     */
    private void doTaskDialog(String msg) {
        if (mDoTaskDialog == null) mDoTaskDialog = new EditDialog(this);
        mDoTaskDialog.show();
        mDoTaskDialog.left_button.setOnClickListener(v -> {
            mDoTaskDialog.dismiss();
        });

        mDoTaskDialog.tv.setText(msg);
        mDoTaskDialog.left_button.setText("否");
        mDoTaskDialog.right_button.setText("是");
        mDoTaskDialog.right_button.setOnClickListener(v -> {
            mDoTaskDialog.dismiss();
            taskModel.doneTask(taskId, TAG);
        });
    }

    /**
     * Does nothing before the detail has loaded; the collect label reads "取消收藏" when collectStatus
     * is 1 and "收藏任务" otherwise.
     */
    private void moreDialog() {
        if (mTaskDetailResp == null) {
            return;
        }

        if (bottomDialog == null) {
            bottomDialog = new BottomDialog(this, R.style.dialog);
        }
        String collId = mTaskDetailResp.getCollectStatus() == 1 ? "取消收藏" : "收藏任务";
        bottomDialog.show();
        // For SOURCE_DIGI tasks only the creator (role 0) gets the cancel action, and the update
        // entry is hidden. For other roles nothing here changes the menu's visibility, so it keeps
        // the layout defaults or what an earlier call set.
        if (mTaskDetailResp.getSourceCode() == SOURCE_DIGI) {
            if (mTaskDetailResp.getRole() == 0) {//创建人
                bottomDialog.li_update.setVisibility(View.GONE);
                bottomDialog.tv_delete.setText("取消任务");
                bottomDialog.tv_delete.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                bottomDialog.tv_delete.setOnClickListener(v -> {
                    bottomDialog.dismiss();
                    taskModel.getCancelTip(mTaskDetailResp.getTaskId(), TAG);
                });
            }
        } else {
            // For other sources, update and cancel are offered only when the task can be cancelled
            // or edited and its status is 0; a finished or cancelled task hides both.
            if (mTaskDetailResp.isCanCancelOrEdit()) {
                if (mTaskDetailResp.getStatus() == 0) {
                    bottomDialog.tv_update.setVisibility(View.VISIBLE);
                    bottomDialog.li_delete.setVisibility(View.VISIBLE);
                } else {//取消、完成时不可修改
                    bottomDialog.li_update.setVisibility(View.GONE);
                    bottomDialog.li_delete.setVisibility(View.GONE);
                }
            } else {
                bottomDialog.li_update.setVisibility(View.GONE);
                bottomDialog.li_delete.setVisibility(View.GONE);
            }
            bottomDialog.tv_update.setText("修改任务");
            bottomDialog.tv_update.setOnClickListener(v -> {
                bottomDialog.dismiss();
                Intent intent = new Intent(mContext, TaskAddActivity.class);
                // The whole detail object is passed to TaskAddActivity for editing; a RESULT_OK
                // return reloads the detail.
                intent.putExtra("resp", mTaskDetailResp);
                startActivityForResult(intent, REQUEST_TASK_UPDATE);
            });
            bottomDialog.tv_delete.setText("取消任务");
            bottomDialog.tv_delete.setOnClickListener(v -> {
                bottomDialog.dismiss();
                taskModel.getCancelTip(mTaskDetailResp.getTaskId(), TAG);
            });
        }
        bottomDialog.tv_collect.setText(collId);
        // The action depends on the current collect status, and the passed "2" and "" go to the
        // collection model unchanged. The result events set the new status, so the next menu shows
        // the opposite label.
        bottomDialog.tv_collect.setOnClickListener(v -> {
            bottomDialog.dismiss();
            if(mTaskDetailResp.getCollectStatus() != 1) {
                collectionModel.addCollect(taskId,"2","",TAG);
            }else {
                collectionModel.cancelCollect(taskId,"2","",TAG);
            }
        });
        bottomDialog.tv_cancel.setOnClickListener((View v) -> {
            bottomDialog.dismiss();
        });
    }

    /**
     * Called with the server's cancellation prompt from onGetCancelTipEvent; loading is shown
     * before cancelTask is sent, and onCancelTaskEvent closes this screen on success.
     */
    private void cancelTask(String msg) {
        if (mEditDialog == null) mEditDialog = new EditDialog(this);
        mEditDialog.show();
        mEditDialog.left_button.setOnClickListener((View v) -> {
            mEditDialog.dismiss();
        });

        mEditDialog.tv.setText(msg);
        mEditDialog.left_button.setText("否");
        mEditDialog.right_button.setText("是");
        mEditDialog.right_button.setOnClickListener(v -> {
            mEditDialog.dismiss();
            showLoading();
            taskModel.cancelTask(taskId, TAG);
        });
    }

    /**
     * Only RESULT_OK is handled. Reply returns switch to the reply tab and reload replies. Task
     * edits and new sub-tasks reload the whole detail, which also requests replies, history and
     * reports again. Report changes clear the rows and the map before requesting again, so rows
     * are not duplicated.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case REQUEST_CODE_REPLY:
                    case REQUEST_REPLY_SUBTASK:
                        mBind.operateTabs.setCurrentTab(0);
                        taskModel.getTaskReplyList(taskId, TAG);
                        break;
                    case REQUEST_TASK_UPDATE:
                    case REQUEST_ADD_SUBTASK:
                        taskModel.getTaskDetail(taskId, TAG);
                        break;
                    case REQUEST_REPORT_EDIT:
                        mBind.llReportMore.setVisibility(View.GONE);
                        mBind.llReportList.removeAllViews();
                        reportViewList.clear();
                        taskModel.getTaskReport(taskId, TAG);
                        break;
                }
                break;
        }
    }


    @Override
    public void onClick(View v) {
        // Marking done first requests a server prompt; the confirmation dialog appears only when
        // onDoneTaskTipsEvent reports success.
        switch (v.getId()) {
            case R.id.btnComplete:
                taskModel.doneTaskTips(taskId, TAG);
                break;
            case R.id.rlAddSubTask:
                // Without the permission, a toast tells the user they can't create sub-tasks in
                // this task; no screen opens.
                if(mTaskDetailResp.isCanCreateSubTask()){
                    Intent intent = new Intent(this, TaskAddActivity.class);
                    intent.putExtra("parentTaskId", mTaskDetailResp.getTaskId());
                    intent.putExtra("parentTaskContent", mTaskDetailResp.getContent());
                    startActivityForResult(intent, REQUEST_ADD_SUBTASK);
                }else{
                    ToastUtils.showLong(this,"您没有该任务中创建子任务的权限哦~");
                }
                break;
            case R.id.llSuggest:
                startActivity(TaskSuggestActivity.makeIntent(mContext, suggestTitle, suggestContent));
                break;
            case R.id.rlLabel:
                Intent intentLabel = new Intent(this, TaskDetailActivity.class);
                intentLabel.putExtra(EXTRA_TASKID, mTaskDetailResp.getParentTaskId());
                startActivity(intentLabel);
                break;
            case R.id.rlOperator:
                Intent intent = new Intent(this, TaskExecutorActivity.class);
                intent.putExtra("executors", mTaskDetailResp.getExecutors());
                intent.putExtra("taskId", mTaskDetailResp.getTaskId());
                startActivity(intent);
                break;
            case R.id.rlReminder:
                Intent reminderIntent = new Intent(this, TaskReminderActivity.class);
                reminderIntent.putExtra("reminder", mTaskDetailResp.getReminders());
                startActivity(reminderIntent);
                break;
            case R.id.rlReply:
                Intent intentReply = new Intent(this, TaskDetailReplyActivity.class);
                intentReply.putExtra("taskId", mTaskDetailResp.getTaskId());
                startActivityForResult(intentReply, REQUEST_CODE_REPLY);
                break;
            default:
                break;
        }
    }

    /**
     * A saved thumbnail only needs the image grid redrawn; the media list itself is unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EbusMediaThumbSave bean) {
        mImageAdapter.notifyDataSetChanged();
    }

    /**
     * onDoneTaskEvent posts EbusTaskDone before finishing, so any other open detail screen
     * subscribed here, such as a parent task's, reloads its detail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EbusTaskDone event) {
        taskModel.getTaskDetail(taskId, TAG);
    }



    /**
     * Every handler follows one protocol: what 1 is request start, 2 is success with the payload
     * in getArg3, 3 is failure with the message in getArg4. Here a 400 failure closes the screen,
     * and a successful detail chains the reply and history requests.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTaskDetailEvent(GetTaskDetailEvent event) {
        if (event.getRequestTag().equals(TAG)) {
            switch (event.getWhat()) {
                case 1: // 开始请求，可以显示"正在加载"
                    showLoading();
                    break;
                case 2: // 请求成功，获得数据
                    hideLoading();
                    if(event.getArg3() != null) {
                        mTaskDetailResp = event.getArg3();
                        refreshView();
                        taskModel.getTaskReplyList(taskId, TAG);
                        taskModel.getTaskHistoryList(taskId, TAG);
                    }else{
                        ToastUtils.showLong(mContext, event.getMessage());
                    }
                    break;
                case 3:
                    hideLoading();
                    if (event.getCode() == 400) {
                        finish();
                    } else {
                        ToastUtils.showLong(mContext, event.getArg4());
                    }
                    break;
            }
        }
    }

    /**
     * The start event shows no loader here. On success the list replaces the old one and is shown
     * through switchReplyTab(0) even when the history tab is selected; the tab indicator is not
     * moved.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTaskReplyListEvent(GetTaskReplyListEvent event) {
        if (event.getRequestTag().equals(TAG)) {
            switch (event.getWhat()) {
                case 1: // 开始请求
                    break;
                case 2: // 请求成功，获得数据
                    hideLoading();
                    if(event.getArg3() != null) {
                        mTaskReplyList = event.getArg3();
                        switchReplyTab(0);
                    }else{
                        ToastUtils.showLong(mContext, event.getMessage());
                    }
                    break;
                case 3:
                    hideLoading();
                    if (event.getCode() == 400) {
                        finish();
                    } else {
                        ToastUtils.showLong(mContext, event.getArg4());
                    }
                    break;
            }
        }
    }

    /**
     * History is only stored here; it is shown when the user selects the operation-record tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTaskHistoryListEvent(GetTaskHistoryListEvent event) {
        if (event.getRequestTag().equals(TAG)) {
            switch (event.getWhat()) {
                case 1: // 开始请求，可以显示"正在加载"
                    showLoading();
                    break;
                case 2: // 请求成功，获得数据
                    hideLoading();
                    if(event.getArg3() != null) {
                        mTaskHistoryList = event.getArg3();
                    }else{
                        ToastUtils.showLong(mContext, event.getMessage());
                    }
                    break;
                case 3:
                    hideLoading();
                    if (event.getCode() == 400) {
                        finish();
                    } else {
                        ToastUtils.showLong(mContext, event.getArg4());
                    }
                    break;
            }
        }
    }

    /**
     * A successful response carries the prompt text in getMessage, which becomes the dialog body;
     * a failure only shows a toast and never closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDoneTaskTipsEvent(DoneTaskTipsEvent event) {
        if (event.getRequestTag().equals(TAG)) {
            switch (event.getWhat()) {
                case 1: // 开始请求，可以显示"正在加载"
                    showLoading();
                    break;
                case 2: // 请求成功，获得数据
                    hideLoading();
                    doTaskDialog(event.getMessage());
                    break;
                case 3:
                    hideLoading();
                    ToastUtils.showLong(mContext, event.getArg4());
                    break;
            }
        }
    }

    /**
     * After success, EbusTaskDone tells other screens to reload, and this screen closes since the
     * task is now done.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDoneTaskEvent(DoneTaskEvent event) {
        if (event.getRequestTag().equals(TAG)) {
            switch (event.getWhat()) {
                case 1: // 开始请求，可以显示"正在加载"
                    showLoading();
                    break;
                case 2: // 请求成功，获得数据
                    hideLoading();
                    ToastUtils.showLong(mContext, "标记任务完成");
                    EventBus.getDefault().post(new EbusTaskDone());
                    finish();
                    break;
                case 3:
                    hideLoading();
                    if (event.getCode() == 400) {
                        finish();
                    } else {
                        ToastUtils.showLong(mContext, event.getArg4());
                    }
                    break;
            }
        }
    }

    /**
     * The cancellation prompt text from the server becomes the body of the confirmation dialog in
     * cancelTask.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCancelTipEvent(GetCancelTipEvent event) {
        if (event.getRequestTag().equals(TAG)) {
            switch (event.getWhat()) {
                case 1: // 开始请求，可以显示"正在加载"
                    showLoading();
                    break;
                case 2: // 请求成功，获得数据
                    hideLoading();
                    cancelTask(event.getMessage());
                    break;
                case 3:
                    hideLoading();
                    if (event.getCode() == 400) {
                        finish();
                    } else {
                        ToastUtils.showLong(mContext, event.getArg4());
                    }
                    break;
            }
        }
    }

    /**
     * On success, task lists are told to refresh their unfinished and cancelled types before this
     * screen closes; a failure only shows a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelTaskEvent(CancelTaskEvent event) {
        if (event.getRequestTag().equals(TAG)) {
            switch (event.getWhat()) {
                case 1: // 开始请求，可以显示"正在加载"
                    showLoading();
                    break;
                case 2: // 请求成功，获得数据
                    hideLoading();
                    ToastUtils.showLong(mContext, "取消任务成功");
                    List<Integer> taskType = new ArrayList<>();
                    taskType.add(EbusRefreshTask.TYPE_UNFINISH);
                    taskType.add(EbusRefreshTask.TYPE_CANCEL);
                    EventBus.getDefault().post(new EbusRefreshTask(taskType));
                    finish();
                    break;
                case 3:
                    hideLoading();
                    ToastUtils.showLong(mContext, event.getArg4());
                    break;
            }
        }
    }

    /**
     * Resets the collect status to 0 and relabels the menu entry, so the next tap on it adds the
     * collection again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelCollectionEvent(CancelCollectionEvent event) {
        if (event.getRequestTag().equals(TAG)) {
            switch (event.getWhat()) {
                case 1: // 开始请求，可以显示"正在加载"
                    showLoading();
                    break;
                case 2: // 请求成功，获得数据
                    hideLoading();
                    mTaskDetailResp.setCollectStatus(0);
                    bottomDialog.tv_collect.setText("收藏任务");
                    ToastUtils.showLong(this, "已取消收藏");
                    break;
                case 3:
                    hideLoading();
                    ToastUtils.showLong(mContext, event.getArg4());
                    break;
            }
        }

    }

    /**
     * Sets the collect status to 1 and relabels the menu entry, so the next tap on it cancels the
     * collection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddCollectionEvent(AddCollectionEvent event) {
        if (event.getRequestTag().equals(TAG)) {
            switch (event.getWhat()) {
                case 1: // 开始请求，可以显示"正在加载"
                    showLoading();
                    break;
                case 2: // 请求成功，获得数据
                    hideLoading();
                    mTaskDetailResp.setCollectStatus(1);
                    bottomDialog.tv_collect.setText("取消收藏");
                    ToastUtils.showLong(this, "已收藏");
                    break;
                case 3:
                    hideLoading();
                    ToastUtils.showLong(mContext, event.getArg4());
                    break;
            }
        }
    }



    /**
     * Like the other handlers, this one handles only the report results of this screen's requests.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTaskReportEvent(GetTaskReportEvent event) {
        if (!event.getRequestTag().equals(TAG)) {
            return;
        }
        switch (event.getWhat()) {
            case 1: // 开始请求，可以显示"正在加载"
                showLoading();
                break;
            // On success the loader is closed inside refreshReport, after the rows are built.
            case 2: // 请求成功，获得数据
                refreshReport(event.getArg3());
                break;
            case 3:
                hideLoading();
                ToastUtils.showLong(mContext, event.getArg4());
                break;
        }
    }


    /**
     * Maps each report row's 1-based position to its inflated view; refreshSuggest and
     * onActivityResult clear it before every report request so old rows are not re-added by the
     * more button.
     */
    Map<Integer, View> reportViewList = new HashMap<>();
}

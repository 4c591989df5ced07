/*
 * Shows a task's executors, read from the serialized "executors" extra, in three tabs: all,
 * unfinished and finished. It also sends reminders through TaskModel. A tab change copies one of
 * the three stored lists into the single list the adapter was built with and notifies the adapter.
 * A row's remind button or tvRemind sets isRemindChoice and opens a push-way dialog, whose confirm
 * button calls the matching TaskModel method. Loading state and messages come back as EventBus
 * events handled on the main thread.
 */
package com.module.operate.task.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.base.util.ToastUtil;
import com.base.view.TaskRemindPushDialog;
import com.evlenor.framework.commonutils.ToastUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityOperateTaskExecutorBinding;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.module.main.bean.TabEntity;
import com.module.operate.task.bean.TaskExecutorsResp;
import com.module.operate.task.bean.TaskUserResp;
import com.module.operate.task.event.GetTaskRemindAllEvent;
import com.module.operate.task.event.GetTaskRemindEvent;
import com.module.operate.task.model.TaskModel;
import com.module.operate.task.view.adapter.TaskExecutorAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 执行人
 */
@Route(path = "/operate/task/TaskExecutorActivity")
public class TaskExecutorActivity extends ToolbarBaseActivity implements View.OnClickListener {
    ActivityOperateTaskExecutorBinding mBind;
    private ArrayList<CustomTabEntity> mTitleList = new ArrayList<>();
    private RelativeLayout mRlNodataView;
    private TextView mTxtNoData;
    private TaskExecutorAdapter adapter;
    /**
     * The list instance handed to the adapter; tabs clear and refill this same instance rather
     * than replacing it.
     */
    private List<TaskUserResp> taskExecutorsResps = new ArrayList<>();		//默认展示执行人信息
    private List<TaskUserResp> allList = new ArrayList<>();
    private List<TaskUserResp> completeList = new ArrayList<>();
    private List<TaskUserResp> unCompleteList = new ArrayList<>();
    private String taskId;
    private TaskUserResp taskUserResp;
    /**
     * Sent to TaskModel as 0 when SMS is ticked in the dialog, and 1 otherwise.
     */
    private int pushWay = 1;		//默认是应用内推送
    private TaskRemindPushDialog dialog;
    private TaskModel taskModel;
    /**
     * Stays 0 until a reminder is started; 1 reminds only taskUserResp, 2 reminds everyone, and
     * with 0 the dialog's confirm sends nothing.
     */
    private int isRemindChoice = 0;			//催办个人  还是  整体

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_operate_task_executor,null,false);
        screenHotTitle = "执行人";
        setCenterView(mBind.getRoot(),screenHotTitle);
        taskModel = new TaskModel(mContext.getApplicationContext());
        // initUI creates the adapter and the no-data views that initData uses, so it must run
        // first.
        initUI();
        initData();
    }


    private void initData() {
        TaskExecutorsResp taskExecutorsResp = (TaskExecutorsResp) getIntent().getSerializableExtra("executors");
        taskId = getIntent().getStringExtra("taskId");
        // Without the extra, the three lists stay empty, the adapter list stays empty and the
        // no-data view is left as the layout sets it.
        if (taskExecutorsResp != null){
            allList=  taskExecutorsResp.getAll().getList();
            completeList = taskExecutorsResp.getFinished().getList();
            unCompleteList = taskExecutorsResp.getUnFinished().getList();
            if (allList.size()>0){
                mRlNodataView.setVisibility(View.GONE);
            }else {
                mRlNodataView.setVisibility(View.VISIBLE);
            }

            mBind.tvContent.setText("全部 " +(taskExecutorsResp.getUnFinished().getTotal())+ "人");

            // Opens on the contents of the 全部 tab, matching the tab selected by default.
            taskExecutorsResps.addAll(allList);
            adapter.notifyDataSetChanged();
        }


    }

    private void initUI() {

        mRlNodataView = (RelativeLayout) findViewById(R.id.rl_no_data);
        mTxtNoData = (TextView) findViewById(R.id.txt_no_data);
        mTxtNoData.setText("暂无成员");
        mBind.tvRemind.setOnClickListener(this);
        mTitleList.add(new TabEntity("全部"));
        mTitleList.add(new TabEntity("未完成"));
        mTitleList.add(new TabEntity("已完成"));

        mBind.tabs.setTabData(mTitleList);
        mBind.tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Positions follow the order the titles were added: 0 all, 1 unfinished, 2
                // finished.
                switch (position){
                    case 1:
                        taskExecutorsResps.clear();
                        taskExecutorsResps.addAll(unCompleteList);
                        // Per-row remind buttons are shown only on the unfinished tab.
                        adapter.setPushVisibility(true);
                        adapter.notifyDataSetChanged();
                        mBind.listview.setBackgroundResource(R.drawable.operate_task_remind_top_white);
                        if (unCompleteList.size()>0){
                            // The header and divider appear only when there is at least one
                            // unfinished executor.
                            mBind.rlHeader.setVisibility(View.VISIBLE);
                            mRlNodataView.setVisibility(View.GONE);
                            mBind.viewLine.setVisibility(View.VISIBLE);
                        }else {
                            mBind.rlHeader.setVisibility(View.GONE);
                            mRlNodataView.setVisibility(View.VISIBLE);
                            mBind.viewLine.setVisibility(View.GONE);
                        }

                        break;

                    case 2:
                        mBind.rlHeader.setVisibility(View.GONE);
                        mBind.viewLine.setVisibility(View.GONE);
                        taskExecutorsResps.clear();
                        taskExecutorsResps.addAll(completeList);
                        adapter.setPushVisibility(false);
                        adapter.notifyDataSetChanged();
                        mBind.listview.setBackgroundResource(R.drawable.operate_task_list_item_white);
                        if (completeList.size()>0){
                            mRlNodataView.setVisibility(View.GONE);
                        }else {
                            mRlNodataView.setVisibility(View.VISIBLE);
                        }
                        break;

                    case 0:
                        mBind.rlHeader.setVisibility(View.GONE);
                        mBind.viewLine.setVisibility(View.GONE);
                        taskExecutorsResps.clear();
                        taskExecutorsResps.addAll(allList);
                        adapter.setPushVisibility(false);
                        adapter.notifyDataSetChanged();
                        mBind.listview.setBackgroundResource(R.drawable.operate_task_list_item_white);
                        if (allList.size()>0){
                            mRlNodataView.setVisibility(View.GONE);
                        }else {
                            mRlNodataView.setVisibility(View.VISIBLE);
                        }
                        break;
                }

            }

            @Override
            public void onTabReselect(int position) {

            }
        });


        adapter = new TaskExecutorAdapter(this, taskExecutorsResps);
        mBind.listview.setAdapter(adapter);

        /**全部   未完成中  个人催办*/
        adapter.getRemindClickListener(taskUserResp -> {
            this.taskUserResp = taskUserResp;
            // A null row is ignored; otherwise it is kept so the dialog's confirm can read its
            // account id.
            if (this.taskUserResp != null){
                isRemindChoice = 1;
                doTaskRemindPushDialog();
            }


        });
    }




    private void doTaskRemindPushDialog() {
        // A new dialog is built for every reminder. The in-app option cannot be clicked, and SMS
        // starts unticked, so confirming without touching anything gives pushWay 1.
        dialog = new TaskRemindPushDialog(this);
        dialog.show();
        dialog.btn_app_choice.setClickable(false);
        dialog.rl_app_push.setClickable(false);
        dialog.btn_sms_choice.setSelected(false);
        dialog.left_button.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.right_button.setOnClickListener(v -> {
            dialog.dismiss();
            // pushWay is read from the SMS tick at confirm time: ticked gives 0, unticked gives 1.
            if (dialog.btn_sms_choice.isSelected()){
                pushWay = 0;	//短信推送
            }else {
                pushWay = 1;    //应用内推送
            }
            if (isRemindChoice == 1){
                // taskUserResp is non-null here, because isRemindChoice becomes 1 only after a
                // non-null row is stored.
                taskModel.getTaskRemind(taskId, pushWay, taskUserResp.getAccountId());
            }else if (isRemindChoice ==2){
                taskModel.getTaskRemindAll(taskId,pushWay);
            }

        });

        // Tapping the SMS row flips the tick, which is read when confirm is pressed.
        dialog.rl_sms_push.setOnClickListener(v -> {
            dialog.btn_sms_choice.setSelected(!dialog.btn_sms_choice.isSelected());
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvRemind:     //全部整体催办
                // Clears any stored row and the previous push way before a reminder to everyone.
                taskUserResp = null;
                pushWay = 1;
                isRemindChoice = 2;
                doTaskRemindPushDialog();
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTaskRemindAllEvent(GetTaskRemindAllEvent getTaskRemindAllEvent) {
        // what 1 shows loading; 2 hides it and toasts getMessage(); 3 hides it and toasts
        // getArg4(). MAIN delivery lets these touch the UI directly.
        switch (getTaskRemindAllEvent.getWhat()) {
            case 1:
                showLoading();
                break;

            case 2:
                hideLoading();
                ToastUtil.toastShow(this, getTaskRemindAllEvent.getMessage());
                break;

            case 3:
                hideLoading();
                ToastUtils.showLong(mContext, getTaskRemindAllEvent.getArg4());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTaskRemindEvent(GetTaskRemindEvent getTaskRemindEvent) {
        // Uses the same what codes as the handler for reminding everyone, but for a single
        // executor's reminder.
        switch (getTaskRemindEvent.getWhat()) {
            case 1:
                showLoading();
                break;

            case 2:
                hideLoading();
                ToastUtil.toastShow(this, getTaskRemindEvent.getMessage());
                break;

            case 3:
                hideLoading();
                ToastUtils.showLong(mContext, getTaskRemindEvent.getArg4());
                break;
        }
    }
}

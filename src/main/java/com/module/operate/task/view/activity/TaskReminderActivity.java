/*
 * Shows a read-only list of the users passed under the "reminder" extra, with a no-data
 * placeholder that replaces the list when it is empty.
 */
package com.module.operate.task.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityOperateTaskReminderBinding;
import com.module.operate.task.bean.TaskUserResp;
import com.module.operate.task.view.adapter.TaskDetailsReminderAdapter;

import java.util.ArrayList;

@Route(path = "/operate/task/TaskReminderActivity")
public class TaskReminderActivity extends ToolbarBaseActivity {

    ActivityOperateTaskReminderBinding mBind;
    private TaskDetailsReminderAdapter adapter;
    private RelativeLayout mRlNodataView;
    private TextView mTxtNoData;

    private ArrayList<TaskUserResp> taskReminderResps = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_operate_task_reminder, null, false);
        screenHotTitle = "关注人";
        setCenterView(mBind.getRoot(),screenHotTitle);

        initUI();
    }

    private void initUI(){
        // The placeholder views are looked up by id and are not taken from the binding. Their text
        // is set before the visibility is decided.
        mRlNodataView = (RelativeLayout)findViewById(R.id.rl_no_data);
        mTxtNoData = (TextView)findViewById(R.id.txt_no_data);
        mTxtNoData.setText("暂无成员");
        // The "reminder" extra must be present, because its size is read directly below.
        taskReminderResps = (ArrayList<TaskUserResp>) getIntent().getSerializableExtra("reminder");
        adapter = new TaskDetailsReminderAdapter(TaskReminderActivity.this,taskReminderResps);
        mBind.listView.setAdapter(adapter);
        // The placeholder is hidden when there is at least one user and shown otherwise.
        if (taskReminderResps.size() > 0){
            mRlNodataView.setVisibility(View.GONE);
        }else {
            mRlNodataView.setVisibility(View.VISIBLE);
        }
    }
}

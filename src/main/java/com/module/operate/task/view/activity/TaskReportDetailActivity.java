/*
 * Shows a single task report, passed in through makeIntent together with its task id. It fills the
 * author photo, name, job, time, content and an image grid. When the report is editable, a toolbar
 * action opens the edit screen for a result. A successful edit makes this screen return RESULT_OK
 * and close, which passes the success on to its caller.
 */
package com.module.operate.task.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.base.app.BeeFrameworkApp;
import com.base.util.StringUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityOperateTaskReoprtDetailBinding;
import com.module.operate.task.bean.TaskReportResp;
import com.module.operate.task.view.adapter.TaskReportImageAdapter;

@Route(path = "/operate/task/TaskReportDetailActivity")
public class TaskReportDetailActivity extends ToolbarBaseActivity {
    /**
     * This request code ties the edit launch to the result check in onActivityResult.
     */
    private static final int REQUEST_REPORT_EDIT = 106;

    public static final String TASK_ID = "taskId";
    public static final String TASK_REPORT = "task_report";

    ActivityOperateTaskReoprtDetailBinding mBind;
    private TaskReportResp taskReportResp;
    private TaskReportImageAdapter mImageAdapter;
    private int taskId;

    /**
     * The extras are stored under TASK_ID and TASK_REPORT, the same keys initIntentData reads
     * back. The report is read with getSerializableExtra.
     */
    public static Intent makeIntent(Context context, int taskId, TaskReportResp taskReportResp) {
        Intent intent = new Intent(context, TaskReportDetailActivity.class);
        intent.putExtra(TASK_ID, taskId);
        intent.putExtra(TASK_REPORT, taskReportResp);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.activity_operate_task_reoprt_detail, null, false);
        this.setCenterView(mBind.getRoot(),"整改报告");
        initIntentData();
    }

    private void initIntentData() {
        // A missing task id reads as 0.
        taskId = getIntent().getIntExtra(TASK_ID, 0);
        taskReportResp = (TaskReportResp) getIntent().getSerializableExtra(TASK_REPORT);

        // Without a report extra the screen keeps its bare layout and offers no edit action.
        if (taskReportResp != null) {
            //编辑权限
            if (taskReportResp.isEditable()) {
                setHeaderRightText("编辑", item -> {
                    startActivityForResult(TaskDetailReportEditActivity.makeIntent(mContext, taskReportResp.getId(), taskId, taskReportResp), REQUEST_REPORT_EDIT);
                    return false;
                });
            }
            //头像
            if (StringUtils.isNotEmpty(taskReportResp.getCreatorPhoto())) {
                BeeFrameworkApp.getInstance().lodingImage(taskReportResp.getCreatorPhoto(), mBind.ivReportHeader);
            } else {
                BeeFrameworkApp.getInstance().lodingImage("", mBind.ivReportHeader);
            }
            mBind.tvReportName.setText(taskReportResp.getCreatorName());
            mBind.tvReportJob.setText(taskReportResp.getJobName());
            mBind.tvReportTime.setText(taskReportResp.getCreatedTime());
            mBind.tvContent.setText(taskReportResp.getContent());
            //整改照片
            if (taskReportResp.getImages() != null && taskReportResp.getImages().size() > 0) {
                mImageAdapter = new TaskReportImageAdapter(this, taskReportResp.getImages());
                mBind.gridView.setAdapter(mImageAdapter);
            } else {
                mBind.gridView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful edit closes this screen. A cancelled edit leaves the report on view
        // unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_REPORT_EDIT) {
            setResult(RESULT_OK);
            finish();
        }
    }
}

/*
 * Lets the user pick one task label from a list that TaskModel loads and delivers back as a
 * GetTaskLabelEvent. The current pick lives in taskLabelResp and is mirrored as the choice flag on
 * the list items and in the default-label text. Add and edit both open TaskUpdateLabelActivity,
 * with type 0 for create and 1 for edit. When EventBus reports a created or deleted label, the
 * list is fetched again, and each fresh list is reconciled with the current pick. Submit posts the
 * pick as EbusTaskLabelChoice and closes the screen.
 */
package com.module.operate.task.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.evlenor.framework.commonutils.ToastUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityOperateTaskLabelBinding;
import com.module.operate.task.bean.TaskLabelResp;
import com.module.operate.task.event.EbusTaskLabelChoice;
import com.module.operate.task.event.EbusTaskLabelDelete;
import com.module.operate.task.event.EbusTaskLabelUpdate;
import com.module.operate.task.event.GetTaskLabelEvent;
import com.module.operate.task.model.TaskModel;
import com.module.operate.task.view.adapter.TaskLabelAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择任务标签
 */

@Route(path = "/operate/task/TaskLabelActivity")
public class TaskLabelActivity extends ToolbarBaseActivity implements View.OnClickListener {


    ActivityOperateTaskLabelBinding mBind;

    private TaskLabelAdapter adapter;
    private TaskModel tasksModel;

    private List<TaskLabelResp> taskLabelResps = new ArrayList<>();
    private TaskLabelResp taskLabelResp;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a caller start this screen from a context that is not an
     * activity.
     */
    public static Intent makeIntent(Context context, TaskLabelResp taskLabel) {
        Intent intent = new Intent(context, TaskLabelActivity.class);
        intent.putExtra("taskLabelResp", taskLabel);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_operate_task_label, null, false);
        screenHotTitle = "标签";
        setCenterView(mBind.getRoot(), screenHotTitle);

        // The model is given the application context, so its requests don't hold onto this
        // activity.
        tasksModel = new TaskModel(mContext.getApplicationContext());
        initUI();
        initData();
        // The list request goes out last, once the adapter exists and any passed-in label is
        // shown, because the reply arrives as a GetTaskLabelEvent that updates both.
        getTaskLabelList();
    }

    private void initData() {
        taskLabelResp = (TaskLabelResp) getIntent().getSerializableExtra("taskLabelResp");
        if (taskLabelResp != null) {
            mBind.tvDefaultLabel.setText(taskLabelResp.getLabel());
        } else {
            mBind.tvDefaultLabel.setText("");
        }
    }

    private void initUI() {
        mBind.llAddLabel.setOnClickListener(this);
        mBind.tvSubmit.setOnClickListener(this);
        adapter = new TaskLabelAdapter(this, taskLabelResps);
        mBind.listView.setAdapter(adapter);
        // Tapping a row makes it the pick and sets choice on every item whose id equals the picked
        // id, clearing it on all others, so the list shows one marked row when ids are unique.
        adapter.getItemClickListener(taskLabelRes -> {
            taskLabelResp = taskLabelRes;
            if (taskLabelResp != null) {
                mBind.tvDefaultLabel.setText(taskLabelResp.getLabel());
                for (TaskLabelResp resp : taskLabelResps) {
                    if (taskLabelResp.getId().equals(resp.getId())) {
                        resp.setChoice(true);
                    } else {
                        resp.setChoice(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }

        });
        // Editing hands the tapped label to the editor with type 1; the pick here does not change.
        adapter.getEditClickListener(taskLabelRes -> {
            Intent intent = new Intent(TaskLabelActivity.this, TaskUpdateLabelActivity.class);
            intent.putExtra("title", "编辑标签");
            intent.putExtra("taskLabelResp", taskLabelRes);
            intent.putExtra("type", 1);
            startActivity(intent);
        });
    }

    /**
     * 标签列表
     */
    private void getTaskLabelList() {
        showLoading();
        tasksModel.getTaskLabelList();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llAddLabel:
                Intent intent = new Intent(TaskLabelActivity.this, TaskUpdateLabelActivity.class);
                intent.putExtra("title", "创建标签");
                intent.putExtra("type", 0);
                startActivity(intent);
                break;

            case R.id.tvSubmit:
                // Posts whatever is picked at this moment, which is null if nothing was ever
                // picked or the picked label was deleted.
                EventBus.getDefault().post(new EbusTaskLabelChoice(taskLabelResp));
                finish();
                break;

        }
    }

    @Subscribe
    public void getEbusTaskUpdate(EbusTaskLabelUpdate updateTaskLabelEdit) {
        // Only a creation reloads the list; when isCreate is false, nothing happens here.
        if (updateTaskLabelEdit.isCreate()) {
            getTaskLabelList();
        }
    }

    @Subscribe
    public void getEbusTaskDelete(EbusTaskLabelDelete taskLabelDelete) {
        runOnUiThread(() -> {
            if (taskLabelDelete.getTaskLabelResp() != null) {
                getTaskLabelList();
                // If the deleted label is the current pick, it is dropped, so the refreshed list
                // falls into the first-item default in onGetTaskLabelEvent.
                if (taskLabelResp != null && taskLabelResp.getId().equals(taskLabelDelete.getTaskLabelResp().getId())) {
                    taskLabelResp = null;
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTaskLabelEvent(GetTaskLabelEvent event) {
        // what 1 shows the loading view, 2 delivers the list in getArg3, and 3 carries an error
        // text in getArg4 shown as a toast.
        switch (event.getWhat()) {
            case 1:
                showLoading();
                break;

            case 2:
                hideLoading();
                // A null list leaves the previous items in place, but the pick is still reconciled
                // against them.
                if (event.getArg3() != null) {
                    taskLabelResps.clear();
                    taskLabelResps.addAll(event.getArg3());
                }
                // The pick is matched to the fresh list by id; if the server's label text differs,
                // the pick takes the new text and is posted again. Example: pick id 5 "A", server
                // returns id 5 "B", so the pick becomes "B", a choice event is posted, and that
                // row is marked.
                if (taskLabelResp != null) {
                    for (TaskLabelResp resp : taskLabelResps) {
                        if (taskLabelResp.getId().equals(resp.getId())) {
                            if (!taskLabelResp.getLabel().equals(resp.getLabel())) {
                                taskLabelResp.setLabel(resp.getLabel());
                                EventBus.getDefault().post(new EbusTaskLabelChoice(taskLabelResp));
                            }
                            resp.setChoice(true);
                        } else {
                            resp.setChoice(false);
                        }
                    }
                } else if (taskLabelResps.size() > 0) {
                    taskLabelResp = taskLabelResps.get(0);
                    taskLabelResps.get(0).setChoice(true);
                    EventBus.getDefault().post(new EbusTaskLabelChoice(taskLabelResp));
                }

                if (taskLabelResp != null) {
                    mBind.tvDefaultLabel.setText(taskLabelResp.getLabel());
                }
                adapter.notifyDataSetChanged();
                break;

            case 3:
                hideLoading();
                ToastUtils.showLong(mContext, event.getArg4());
                break;
        }
    }

}

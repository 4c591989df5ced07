/*
 * Shows a task's sub-tasks in a RecyclerView. setData copies the given list into the adapter and
 * redraws every row. onBindViewHolder fills each row with the sub-task's content and creator
 * avatar, plus up to five executor avatars in a nested horizontal list. Tapping a row opens
 * TaskDetailActivity with the sub-task's task id under the "taskId" extra.
 */
package com.module.operate.task.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.app.BeeFrameworkApp;
import com.base.util.StringUtils;
import com.evlenor.propertybi.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.module.operate.task.bean.TaskSubResp;
import com.module.operate.task.view.activity.TaskDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class TaskDetailAdapter extends RecyclerView.Adapter<TaskDetailAdapter.ViewHolder> {
    /**
     * Owned list, filled only by setData. Because it starts empty, getItemCount is zero until data
     * arrives.
     */
    private List<TaskSubResp> subTaskList = new ArrayList<>();
    private Context mContext;

    public TaskDetailAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing parent still
        // lets the row's layout params resolve.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_operate_task_detail_item,
                parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TaskSubResp taskSubResp = subTaskList.get(position);
        holder.mTitle.setText(taskSubResp.getContent());
        if (StringUtils.isNotEmpty(taskSubResp.getCreatorImage())) {
            BeeFrameworkApp.getInstance().lodingImage(taskSubResp.getCreatorImage(), holder.mCreatorHead);
        } else {
            BeeFrameworkApp.getInstance().lodingImage("", holder.mCreatorHead);
        }
        // Executor avatars are capped at five with no more indicator. When the list is empty, the
        // recycled holder's old avatars are cleared.
        if (taskSubResp.getExecutorImageList() != null && taskSubResp.getExecutorImageList().size() > 0) {
            List<String> executorImages = new ArrayList<>();
            if (taskSubResp.getExecutorImageList().size() > 5) {
                executorImages.addAll(taskSubResp.getExecutorImageList().subList(0, 5));
            } else {
                executorImages.addAll(taskSubResp.getExecutorImageList());
            }
            // A fresh layout manager is needed on every bind because a layout manager can be
            // attached to only one RecyclerView, so it cannot be shared across rows.
            TaskImageAdapter adapter = new TaskImageAdapter(mContext, executorImages);
            LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            holder.mExecutorRecycler.setLayoutManager(manager);
            holder.mExecutorRecycler.setAdapter(adapter);
        } else {
            holder.mExecutorRecycler.setAdapter(null);
        }

        // The listener is replaced on each bind and captures this row's sub-task, so a recycled
        // holder opens the task it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TaskDetailActivity.class);
                intent.putExtra("taskId", taskSubResp.getTaskId());
                mContext.startActivity(intent);
            }
        });
    }

    public void setData(List<TaskSubResp> data) {
        // The entries are copied rather than kept by reference, so later changes to the caller's
        // list do not show until setData runs again. A null argument throws from addAll after the
        // list has already been cleared.
        subTaskList.clear();
        subTaskList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return subTaskList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitle;
        private SimpleDraweeView mCreatorHead;
        private RecyclerView mExecutorRecycler;

        public ViewHolder(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.tv_task_title);
            mCreatorHead = itemView.findViewById(R.id.img_create_head);
            mExecutorRecycler = itemView.findViewById(R.id.executor_recycler);
        }
    }
}

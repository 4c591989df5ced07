/*
 * Binds a list of task users to cells that show an avatar, a name and a job name, with no click
 * handling. createCellHolder finds the three views once per cell, and bindData copies the user at
 * a position into them.
 */
package com.module.operate.task.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.base.app.BeeFrameworkApp;
import com.base.util.StringUtils;
import com.evlenor.router.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.module.operate.task.bean.TaskUserResp;

import java.util.List;

public class TaskDetailsReminderAdapter extends BeeBaseAdapter {

    public TaskDetailsReminderAdapter(Context context, List<TaskUserResp> dataList) {
        super(context, dataList);
    }

    @Override
    protected BeeCellHolder createCellHolder(View cell) {
        Holder holder = new Holder();
        holder.image = cell.findViewById(R.id.image);
        holder.txt_name = cell.findViewById(com.evlenor.propertybi.R.id.txt_name);
        holder.txt_value = cell.findViewById(com.evlenor.propertybi.R.id.txt_value);
        return holder;
    }

    @Override
    protected View bindData(final int position, View convertView, ViewGroup parent, BeeCellHolder holder) {
        Holder viewHolder = (Holder) holder;
        // The base adapter's list is untyped, so the element is cast to the TaskUserResp type that
        // the constructor accepted.
        TaskUserResp taskUserResp = (TaskUserResp) dataList.get(position);
        viewHolder.txt_name.setText(taskUserResp.getName());
        // An empty or missing photo path still calls the loader, with an empty string, so every
        // bind issues a load on the avatar view.
        if (StringUtils.isNotEmpty(taskUserResp.getPhoto())) {
            BeeFrameworkApp.getInstance().lodingImage(taskUserResp.getPhoto(), viewHolder.image);
        } else {
            BeeFrameworkApp.getInstance().lodingImage("", viewHolder.image);
        }
        // The second text line shows the job name, not a status.
        viewHolder.txt_value.setText(taskUserResp.getJobName());
        return convertView;
    }

    @Override
    public View createCellView() {
        // Inflated without a parent, so the root's layout parameters from the XML are not applied.
        // The executor adapter inflates this same item layout.
        return mInflater.inflate(com.evlenor.propertybi.R.layout.adapter_operate_task_executor_image_item, null);
    }

    public class Holder extends BeeCellHolder {
        SimpleDraweeView image;
        TextView txt_name;
        TextView txt_value;
    }

}

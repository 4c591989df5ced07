/*
 * Shows task executors with avatar, name and job, and switches every cell between two modes by one
 * flag: a reminder icon, or a completion status with a finish time. The flag is set through
 * setPushVisibility and read on each bind, so cells already on screen keep their old mode until
 * they are bound again. Taps on the reminder icon go to the listener stored by
 * getRemindClickListener. The divider under the last row is hidden.
 */
package com.module.operate.task.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.base.app.BeeFrameworkApp;
import com.base.listener.ItemClickListener;
import com.base.util.DateUtils;
import com.base.util.StringUtils;
import com.evlenor.router.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.module.operate.task.bean.TaskUserResp;

import java.util.List;

public class TaskExecutorAdapter extends BeeBaseAdapter {
    /**
     * When true, cells show the reminder icon and hide the finish status and date; when false, the
     * reverse. Defaults to false.
     */
    private boolean isPushVisibility = false;
    /**
     * Receives the user of the row whose reminder icon was tapped. It is read at tap time, so it
     * can be set after the list is shown.
     */
    private ItemClickListener<TaskUserResp> onClickListener;

    public TaskExecutorAdapter(Context context, List<TaskUserResp> dataList) {
        super(context, dataList);
    }

    public boolean isPushVisibility() {
        return isPushVisibility;
    }

    public void setPushVisibility(boolean pushVisibility) {
        isPushVisibility = pushVisibility;
    }

    @Override
    protected BeeCellHolder createCellHolder(View cell) {
        Holder holder = new Holder();
        holder.image = cell.findViewById(R.id.image);
        holder.txt_name = cell.findViewById(com.evlenor.propertybi.R.id.txt_name);
        holder.txt_value = cell.findViewById(com.evlenor.propertybi.R.id.txt_value);
        holder.img_executor_sms = cell.findViewById(com.evlenor.propertybi.R.id.img_executor_sms);
        holder.view_line = cell.findViewById(com.evlenor.propertybi.R.id.view_line);
        holder.txt_finish_type = cell.findViewById(com.evlenor.propertybi.R.id.txt_finish_type);
        holder.txt_finish_data = cell.findViewById(com.evlenor.propertybi.R.id.txt_finish_data);
        return holder;
    }

    @Override
    protected View bindData(final int position, View convertView, ViewGroup parent, BeeCellHolder holder) {
        Holder viewHolder = (Holder) holder;
        TaskUserResp taskUserResp = (TaskUserResp) dataList.get(position);

        viewHolder.txt_name.setText(taskUserResp.getName());
        if (StringUtils.isNotEmpty(taskUserResp.getPhoto())) {
            BeeFrameworkApp.getInstance().lodingImage(taskUserResp.getPhoto(), viewHolder.image);
        } else {
            BeeFrameworkApp.getInstance().lodingImage("", viewHolder.image);
        }
        viewHolder.txt_value.setText(taskUserResp.getJobName());
        // Both branches set all three views, so a recycled cell never keeps the mode of its
        // earlier row.
        if (isPushVisibility) {
            viewHolder.img_executor_sms.setVisibility(View.VISIBLE);
            viewHolder.txt_finish_type.setVisibility(View.GONE);
            viewHolder.txt_finish_data.setVisibility(View.GONE);
        } else {
            viewHolder.img_executor_sms.setVisibility(View.GONE);
            viewHolder.txt_finish_type.setVisibility(View.VISIBLE);
            viewHolder.txt_finish_data.setVisibility(View.VISIBLE);
        }
        // Status picks the label. 1 gives the finished label plus a formatted finish time when one
        // is present, and 0 gives the unfinished label with no time. Any other value clears both
        // texts so nothing stale remains.
        if (taskUserResp.getStatus() == 1) {//完成
            viewHolder.txt_finish_type.setText("已完成");
            if (StringUtils.isNotEmpty(taskUserResp.getFinishTime())) {
                // The finish time string is parsed with the yyyy-MM-dd HH:mm:ss pattern into a
                // timestamp. It is then rebuilt as the yyyy.MM.dd date, the weekday from DateUtils
                // and the HH:mm time, joined by single spaces.
                long stemp = DateUtils.phpToStemp("" + taskUserResp.getFinishTime(), "yyyy-MM-dd HH:mm:ss");
                String finish_time = DateUtils.phpToString("" + stemp, "yyyy.MM.dd") + " " + DateUtils.getWeekDay(taskUserResp.getFinishTime()) + " " + DateUtils.phpToString("" + stemp, "HH:mm");
                viewHolder.txt_finish_data.setText(finish_time);
            } else {
                viewHolder.txt_finish_data.setText("");
            }

        } else if (taskUserResp.getStatus() == 0) {//未完成
            viewHolder.txt_finish_type.setText("未完成");
            viewHolder.txt_finish_data.setText("");
        } else {
            viewHolder.txt_finish_type.setText("");
            viewHolder.txt_finish_data.setText("");
        }
        // Set on every bind and capturing this row's user, so a recycled cell's icon reports its
        // current row rather than an earlier one.
        viewHolder.img_executor_sms.setOnClickListener(v -> onClickListener.onclick(taskUserResp));
        // Only the last position hides the divider. The others set it visible again because the
        // cell may have been reused from the last row.
        if (position == dataList.size() - 1) {
            viewHolder.view_line.setVisibility(View.GONE);
        } else {
            viewHolder.view_line.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public View createCellView() {
        return mInflater.inflate(com.evlenor.propertybi.R.layout.adapter_operate_task_executor_image_item, null);
    }

    /**
     * Stores the listener used for reminder icon taps; a later call replaces the earlier one.
     */
    public void getRemindClickListener(ItemClickListener<TaskUserResp> clickListener) {
        this.onClickListener = clickListener;
    }

    public class Holder extends BeeCellHolder {
        SimpleDraweeView image;
        TextView txt_name;
        TextView txt_value;
        TextView txt_finish_type;
        TextView txt_finish_data;
        ImageView img_executor_sms;
        View view_line;
    }


}

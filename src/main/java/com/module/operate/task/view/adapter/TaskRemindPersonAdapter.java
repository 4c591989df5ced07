/*
 * Lists task-relevant people as selectable rows with an avatar, a name and a selection button.
 * bindData copies the person's choice flag to the button, the name to the text and loads the photo
 * into the avatar. A tap on the row reports that person to the listener from getItemClickListener.
 * The adapter never changes the choice flag itself; callers update it and rebind.
 */
package com.module.operate.task.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.base.app.BeeFrameworkApp;
import com.base.listener.ItemClickListener;
import com.base.util.StringUtils;
import com.evlenor.propertybi.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.module.operate.task.bean.TaskRelevantResp;

import java.util.List;

public class TaskRemindPersonAdapter extends BeeBaseAdapter {
    /**
     * Receives the person whose row was tapped; it is read at tap time, so it may be set after
     * binding.
     */
    private ItemClickListener<TaskRelevantResp> listener;

    public TaskRemindPersonAdapter(Context context, List<TaskRelevantResp> dataList) {
        super(context, dataList);
    }

    @Override
    protected BeeCellHolder createCellHolder(View cell) {
        Holder holder = new Holder();
        holder.txt_choice_value = cell.findViewById(R.id.txt_choice_value);
        holder.btn_choice = cell.findViewById(R.id.btn_choice);
        holder.img_head = cell.findViewById(R.id.img_head);
        holder.cv_item = cell.findViewById(R.id.cv_item);
        return holder;
    }

    @Override
    protected View bindData(final int position, View convertView, ViewGroup parent, BeeCellHolder holder) {
        Holder viewHolder = (Holder) holder;
        TaskRelevantResp taskRelevantResp = (TaskRelevantResp) dataList.get(position);
        // Set both ways on every bind, so a recycled row does not keep another person's selection.
        viewHolder.btn_choice.setSelected(taskRelevantResp.isChoice());
        viewHolder.txt_choice_value.setText(taskRelevantResp.getName());
        // Re-set on each bind, capturing this row's person, so a reused cell reports the person it
        // now shows.
        viewHolder.cv_item.setOnClickListener(v -> listener.onclick(taskRelevantResp));
        // An empty or missing photo path still calls the loader with an empty string, so every
        // bind issues a load on the avatar.
        if (StringUtils.isNotEmpty(taskRelevantResp.getPhoto())) {
            BeeFrameworkApp.getInstance().lodingImage(taskRelevantResp.getPhoto(), viewHolder.img_head);
        } else {
            BeeFrameworkApp.getInstance().lodingImage("", viewHolder.img_head);
        }
        return convertView;
    }

    @Override
    public View createCellView() {
        // Inflated without a parent, so the root's layout parameters from the XML are not applied.
        return mInflater.inflate(R.layout.adapter_operate_task_remind_person_item, null);
    }

    public class Holder extends BeeCellHolder {
        TextView txt_choice_value;
        Button btn_choice;
        SimpleDraweeView img_head;
        RelativeLayout cv_item;
    }

    /**
     * Stores the row listener; a later call replaces the earlier one.
     */
    public void getItemClickListener(ItemClickListener<TaskRelevantResp> listener) {
        this.listener = listener;
    }

}

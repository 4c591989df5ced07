/*
 * Lists task labels, each with a selection button, the label text and an edit icon. bindData
 * mirrors the label's choice flag onto the button and wires two separate callbacks. Edit icon taps
 * go to the listener from getEditClickListener, and taps on the whole row go to the one from
 * getItemClickListener. The adapter only reads the choice flag; it never changes it.
 */
package com.module.operate.task.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.base.listener.ItemClickListener;
import com.evlenor.propertybi.R;
import com.module.operate.task.bean.TaskLabelResp;

import java.util.List;

public class TaskLabelAdapter extends BeeBaseAdapter {
    /**
     * Receives the label whose edit icon was tapped.
     */
    private ItemClickListener<TaskLabelResp> listener;
    /**
     * Receives the label whose row was tapped.
     */
    private ItemClickListener<TaskLabelResp> itemListener;

    public TaskLabelAdapter(Context context, List<TaskLabelResp> dataList) {
        super(context, dataList);
    }

    @Override
    protected BeeCellHolder createCellHolder(View cell) {
        Holder holder = new Holder();
        holder.btn_choice = cell.findViewById(R.id.btn_choice);
        holder.txt_value = cell.findViewById(R.id.txt_value);
        holder.img_task_label_edit = cell.findViewById(R.id.img_task_label_edit);
        holder.rl_item = cell.findViewById(R.id.rl_item);
        return holder;
    }

    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n"})
    @Override
    protected View bindData(final int position, View convertView, ViewGroup parent, BeeCellHolder holder) {
        Holder viewHolder = (Holder) holder;

        TaskLabelResp taskLabelResp = (TaskLabelResp) dataList.get(position);

        // Set on every bind, including false, so a recycled cell does not keep the previous row's
        // selection.
        viewHolder.btn_choice.setSelected(taskLabelResp.isChoice());
        viewHolder.txt_value.setText(taskLabelResp.getLabel());
        // Both lambdas read their listener field at tap time and capture the label bound here, so
        // listeners registered after the list is shown still take effect.
        viewHolder.img_task_label_edit.setOnClickListener(v -> listener.onclick(taskLabelResp));
        viewHolder.rl_item.setOnClickListener(v -> itemListener.onclick(taskLabelResp));
        return convertView;
    }

    @Override
    public View createCellView() {
        // Inflated without a parent, so the root's layout parameters from the XML are not applied.
        return mInflater.inflate(R.layout.adapter_operate_task_label_item, null);
    }

    public class Holder extends BeeCellHolder {
        TextView txt_value;
        Button btn_choice;
        ImageView img_task_label_edit;
        RelativeLayout rl_item;
    }

    /**
     * Stores the edit-icon listener; a later call replaces the earlier one.
     */
    public void getEditClickListener(ItemClickListener<TaskLabelResp> listener) {
        this.listener = listener;
    }

    /**
     * Stores the row listener; a later call replaces the earlier one.
     */
    public void getItemClickListener(ItemClickListener<TaskLabelResp> itemListener) {
        this.itemListener = itemListener;
    }

}

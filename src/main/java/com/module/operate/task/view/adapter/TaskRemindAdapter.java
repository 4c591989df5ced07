/*
 * Lists task rules as rows with a selection button and the rule name. A tap anywhere on the row
 * reports that rule to the listener from getItemClickListener. The button's selected state only
 * mirrors the rule's choice flag, so a change of selection means updating the flag and rebinding.
 */
package com.module.operate.task.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.base.listener.ItemClickListener;
import com.evlenor.propertybi.R;
import com.module.operate.task.bean.TaskRuleResp;

import java.util.List;

public class TaskRemindAdapter extends BeeBaseAdapter {
    /**
     * Receives the rule whose row was tapped; it is read at tap time rather than at bind time.
     */
    private ItemClickListener<TaskRuleResp> listener;

    public TaskRemindAdapter(Context context, List<TaskRuleResp> dataList) {
        super(context, dataList);
    }

    @Override
    protected BeeCellHolder createCellHolder(View cell) {
        Holder holder = new Holder();
        holder.txt_choice_value = cell.findViewById(R.id.txt_choice_value);
        holder.btn_choice = cell.findViewById(R.id.btn_choice);
        holder.cv_item = cell.findViewById(R.id.cv_item);
        return holder;
    }

    @Override
    protected View bindData(final int position, View convertView, ViewGroup parent, BeeCellHolder holder) {
        Holder viewHolder = (Holder) holder;
        TaskRuleResp taskRuleResp = (TaskRuleResp) dataList.get(position);

        // Set both ways on every bind, so a recycled cell shows only its current rule's choice.
        viewHolder.btn_choice.setSelected(taskRuleResp.isChoice());
        viewHolder.txt_choice_value.setText(taskRuleResp.getRuleName());
        // Re-set on each bind, capturing this row's rule, so a reused cell reports the rule it now
        // shows.
        viewHolder.cv_item.setOnClickListener(v -> listener.onclick(taskRuleResp));
        return convertView;
    }

    @Override
    public View createCellView() {
        // Inflated without a parent, so the root's layout parameters from the XML are not applied.
        return mInflater.inflate(R.layout.adapter_operate_task_remind_item, null);
    }

    public class Holder extends BeeCellHolder {
        TextView txt_choice_value;
        Button btn_choice;
        RelativeLayout cv_item;
    }

    /**
     * Stores the row listener; a later call replaces the earlier one.
     */
    public void getItemClickListener(ItemClickListener<TaskRuleResp> listener) {
        this.listener = listener;
    }

}

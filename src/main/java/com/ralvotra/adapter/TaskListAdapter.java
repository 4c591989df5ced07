/*
 * Binds each TaskResp in the list to a row inflated from task_list_item, colouring the row by the
 * task's status string and showing its deadline, finished rate and content. The base adapter calls
 * createCellView to inflate a row, createCellHolder to look up its views once into a Holder, and
 * bindData for each position with that holder. Every status branch in bindData sets both the row
 * background and the deadline text colour, so the colours depend only on the current item.
 */
package com.ralvotra.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.base.util.DateUtils;
import com.evlenor.propertybi.R;
import com.ralvotra.entity.TaskResp;

import java.util.List;

public class TaskListAdapter extends BeeBaseAdapter {

    public TaskListAdapter(Context context, List<TaskResp> dataList) {
        super(context, dataList);
    }

    @Override
    protected BeeCellHolder createCellHolder(View cellView) {
        Holder holder = new Holder();
        holder.view = cellView.findViewById(R.id.view);
        holder.txt_content = (TextView) cellView.findViewById(R.id.txt_content);
        holder.txt_executors = (TextView) cellView.findViewById(R.id.txt_executors);
        holder.txt_targetFinishTime = (TextView) cellView.findViewById(R.id.txt_targetFinishTime);

        return holder;
    }

    @Override
    protected View bindData(int position, View cellView, ViewGroup parent, BeeCellHolder cellHolder) {
        Holder holder = (Holder) cellHolder;
        TaskResp taskRespResp = (TaskResp) dataList.get(position);
        // Status "0" gets the accent background, "1" the finish colour, and any other value falls
        // to the last branch; a null status throws here because equalsIgnoreCase is called on it.
        if(taskRespResp.getStatus().equalsIgnoreCase("0")){//open task
            holder.view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorAccent));
            // TimeCompare picks the deadline text colour: true keeps the shared text_color from
            // the com.zhihu.matisse R class, false switches it to red.
            if (DateUtils.TimeCompare(taskRespResp.getTargetFinishTime())){
                holder.txt_targetFinishTime.setTextColor(ContextCompat.getColor(mContext, com.zhihu.matisse.R.color.text_color));
            }else{//deadline passed
                holder.txt_targetFinishTime.setTextColor(ContextCompat.getColor(mContext, R.color.red));
            }

        }else if(taskRespResp.getStatus().equalsIgnoreCase("1")){//finished
            holder.txt_targetFinishTime.setTextColor(ContextCompat.getColor(mContext, com.zhihu.matisse.R.color.text_color));
            holder.view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.task_finish));
        }else{//cancelled
            holder.txt_targetFinishTime.setTextColor(ContextCompat.getColor(mContext, com.zhihu.matisse.R.color.text_color));
            holder.view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.task_cancel));
        }


        // The deadline text joins four pieces with spaces: the month/day form of the target time,
        // its weekday, and its time of day, then a fixed suffix. For the time of day,
        // getTimeMillis is divided by 1000 to get whole seconds and turned into a string for
        // phpToString, so 1700000000123 ms becomes "1700000000".
        holder.txt_targetFinishTime.setText(DateUtils.getSpecifiedDate(taskRespResp.getTargetFinishTime(),DateUtils.DATE_FORMAT_MONTH_DAY_TIME_INDEX)+" "+DateUtils.getWeekDay(taskRespResp.getTargetFinishTime())+" "+DateUtils.phpToString(DateUtils.getTimeMillis(taskRespResp.getTargetFinishTime())/1000+"",DateUtils.DATE_FORMAT_TIME3)+"  \u622a\u6b62");
        holder.txt_executors.setText(taskRespResp.getFinishedrate());
        holder.txt_content.setText(taskRespResp.getContent());
        return cellView;
    }

    public class Holder extends BeeBaseAdapter.BeeCellHolder {
        TextView txt_content, txt_executors, txt_targetFinishTime;
        View view;
    }

    @Override
    public View createCellView() {
        // Inflated with a null parent, so the row view is not attached to any container here.
        return mInflater.inflate(R.layout.task_list_item, null);
    }

}

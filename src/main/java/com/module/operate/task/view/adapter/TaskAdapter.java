/*
 * Binds task summaries to list rows through BeeBaseAdapter. createCellView inflates a row,
 * createCellHolder caches its child views in a Holder, and bindData fills them from the
 * TaskHomeResp at the given position. Each bind colors the status strip and deadline text by
 * status, shows or hides the label, deadline and sub-task count, and loads the creator avatar. It
 * also rebuilds a horizontal list of executor avatars, capped at five. Row taps go to the listener
 * stored by getItemClickListener, which must be set before a row is tapped because the click
 * handler calls it directly.
 */
package com.module.operate.task.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.base.app.BeeFrameworkApp;
import com.base.listener.ItemClickListener;
import com.base.util.DateUtils;
import com.base.util.StringUtils;
import com.evlenor.propertybi.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.module.operate.task.bean.TaskHomeResp;

import java.util.ArrayList;
import java.util.List;

public class TaskAdapter extends BeeBaseAdapter {

    /**
     * dataList must hold only TaskHomeResp items, because bindData casts each entry to that type.
     */
    public TaskAdapter(Context context, List<TaskHomeResp> dataList) {
        super(context, dataList);
    }

    @Override
    protected BeeCellHolder createCellHolder(View paramView) {
        // Each child view is looked up once per row and kept in the Holder, so bindData can reach
        // it without calling findViewById again.
        Holder cellHolder = new Holder();
        cellHolder.view = paramView.findViewById(R.id.view);
        cellHolder.txt_content = paramView.findViewById(R.id.txt_content);
        cellHolder.txt_targetFinish_date = paramView.findViewById(R.id.txt_targetFinish_date);
        cellHolder.txt_lable = paramView.findViewById(R.id.txt_lable);
        cellHolder.txt_executors = paramView.findViewById(R.id.txt_executors);
        cellHolder.img_create_head = paramView.findViewById(R.id.img_create_head);
        cellHolder.recycler = paramView.findViewById(R.id.recycler);
        cellHolder.img_more = paramView.findViewById(R.id.img_more);
        cellHolder.cv_item = paramView.findViewById(R.id.cv_item);
        return cellHolder;
    }

    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n"})
    @Override
    protected View bindData(int paramInt, View paramView, ViewGroup paramViewGroup, BeeCellHolder paramBeeCellHolder) {
        // Each optional field sets its visibility in both branches, so a reused row never shows a
        // label, deadline, count or more icon left over from another task.
        Holder holder = (Holder) paramBeeCellHolder;
        TaskHomeResp bean = (TaskHomeResp) dataList.get(paramInt);
        //按状态设置顶部色条颜色；状态0时逾期的截止日期显示为红色
        switch (bean.getStatus()) {
            case 0:
                // This is the only status whose deadline color depends on the time. With no
                // deadline string it falls back to the normal text color.
                if (StringUtils.isNotEmpty(bean.getTargetFinishTime())) {
                    if (DateUtils.TimeCompare(bean.getTargetFinishTime())) {//未到截止时间
                        holder.txt_targetFinish_date.setTextColor(ContextCompat.getColor(mContext, com.zhihu.matisse.R.color.text_color));
                    } else {//逾期
                        holder.txt_targetFinish_date.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                    }
                } else {
                    holder.txt_targetFinish_date.setTextColor(ContextCompat.getColor(mContext, com.zhihu.matisse.R.color.text_color));
                }
                holder.view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.c_E02020));
                break;
            case 1:
                holder.txt_targetFinish_date.setTextColor(ContextCompat.getColor(mContext, com.zhihu.matisse.R.color.text_color));
                holder.view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.c_44D7B6));
                break;
            case 2:
                holder.txt_targetFinish_date.setTextColor(ContextCompat.getColor(mContext, com.zhihu.matisse.R.color.text_color));
                holder.view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.tab_text_color_defaul));
                break;
            case 3:
                holder.txt_targetFinish_date.setTextColor(ContextCompat.getColor(mContext, com.zhihu.matisse.R.color.text_color));
                holder.view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.c_0091FF));
                break;
            case 4:
                holder.txt_targetFinish_date.setTextColor(ContextCompat.getColor(mContext, com.zhihu.matisse.R.color.text_color));
                holder.view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.c_6236FF));
                break;
            case 5:
                holder.txt_targetFinish_date.setTextColor(ContextCompat.getColor(mContext, com.zhihu.matisse.R.color.text_color));
                holder.view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.c_FF7052));
                break;
        }
        // The lambda reads the listener field when tapped, not at bind time, and it captures this
        // position's bean. A recycled row therefore reports the task it currently shows.
        holder.cv_item.setOnClickListener(v -> listener.onclick(bean));
        holder.txt_content.setText(bean.getContent());
        if (bean.getLabels() == null || bean.getLabels().size() <= 0) {
            holder.txt_lable.setVisibility(View.GONE);
        } else {
            // Only the first label is shown, even when the task carries several.
            holder.txt_lable.setText(bean.getLabels().get(0));
            holder.txt_lable.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isNotEmpty(bean.getTargetFinishTime())) {
            holder.txt_targetFinish_date.setVisibility(View.VISIBLE);
            // Builds the text from characters 0–9 of the time string, then the weekday, then
            // characters 11–15. For a value in yyyy-MM-dd HH:mm:ss form this gives the date, the
            // weekday and HH:mm. The string must be at least 16 characters long, or substring
            // throws.
            holder.txt_targetFinish_date.setText(bean.getTargetFinishTime().substring(0, 10) + " " + bean.getTargetFinishDayInWeek() + " " + bean.getTargetFinishTime().substring(11, 16));
        } else {
            holder.txt_targetFinish_date.setVisibility(View.GONE);
            holder.txt_targetFinish_date.setText("");
        }
        // With zero sub-tasks the line is hidden instead of reading 0 of 0.
        if (bean.getTotalSubTasksCount() > 0) {
            holder.txt_executors.setVisibility(View.VISIBLE);
            holder.txt_executors.setText("子任务" + bean.getTotalSubTasksCount() + "个/" + "已完成" + bean.getFinishedSubTasksCount() + "个");
        } else {
            holder.txt_executors.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(bean.getCreatorImage())) {
            BeeFrameworkApp.getInstance().lodingImage(bean.getCreatorImage(), holder.img_create_head);
        } else {
            BeeFrameworkApp.getInstance().lodingImage("", holder.img_create_head);
        }
        // With no executors the recycler is cleared and the more icon hidden, so a reused cell
        // does not keep the previous task's avatars.
        if (bean.getExecutorImageList() != null && bean.getExecutorImageList().size() > 0) {
            List<String> executorImages = new ArrayList<>();
            // Only the first five avatars go into the list, and the more icon marks the rest. For
            // example, seven executors give five avatars plus the icon, while exactly five give
            // five avatars and no icon.
            if (bean.getExecutorImageList().size() > 5) {
                executorImages.addAll(bean.getExecutorImageList().subList(0, 5));
                holder.img_more.setVisibility(View.VISIBLE);
            } else {
                holder.img_more.setVisibility(View.GONE);
                executorImages.addAll(bean.getExecutorImageList());
            }
            // Each bind builds a new adapter and horizontal layout manager over a copied list, so
            // the nested list never holds the bean's own list.
            TaskImageAdapter adapter = new TaskImageAdapter(mContext, executorImages);
            LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            holder.recycler.setLayoutManager(manager);
            holder.recycler.setAdapter(adapter);
        } else {
            holder.img_more.setVisibility(View.GONE);
            holder.recycler.setAdapter(null);
        }
        return paramView;
    }

    public class Holder extends BeeCellHolder {
        /**
         * Receives the status color as its background.
         */
        View view;
        TextView txt_content;//标题
        TextView txt_targetFinish_date;//截止日期
        TextView txt_lable;//标签
        TextView txt_executors;//子任务
        ImageView img_more;//更多
        SimpleDraweeView img_create_head;//创建人头像
        RecyclerView recycler;//接收人
        LinearLayout cv_item;
    }

    @Override
    public View createCellView() {
        // Inflated with a null parent, so the layout params on the row layout's root have no
        // parent to resolve against.
        return mInflater.inflate(R.layout.adapter_operate_task_list_item, null);
    }

    private ItemClickListener<TaskHomeResp> listener;

    /**
     * Despite its name, this stores the listener and replaces any earlier one. Because the click
     * handler reads the field when tapped, rows bound before this call still use the new listener.
     */
    public void getItemClickListener(ItemClickListener<TaskHomeResp> listener) {
        this.listener = listener;
    }
}

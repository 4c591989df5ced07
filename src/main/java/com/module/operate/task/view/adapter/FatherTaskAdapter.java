/*
 * Renders a list of parent tasks as cards. bindData colours a side strip by task status 0 to 5
 * and, for status 0, may turn the target date red; it then fills the title, first label, formatted
 * target date, subtask progress, creator avatar, and a horizontal strip of up to five executor
 * avatars, with a more icon when there are more than that. Tapping a card sends its TaskHomeResp
 * to the listener registered through getItemClickListener, which must be set before the first tap.
 * The choice button only reflects isChoice.
 */
package com.module.operate.task.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.base.app.BeeFrameworkApp;
import com.base.listener.ItemClickListener;
import com.base.util.DateUtils;
import com.base.util.StringUtils;
import com.evlenor.propertybi.R;
import com.module.operate.task.bean.TaskHomeResp;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:父任务
 */

public class FatherTaskAdapter extends BeeBaseAdapter {
    /**
     * Receives the whole item rather than its position when a card is tapped.
     */
    private ItemClickListener<TaskHomeResp> listener;

    public FatherTaskAdapter(Context context, List<TaskHomeResp> dataList) {
        super(context, dataList);

    }

    @Override
    public View createCellView() {
        // The row is inflated with a null parent, so layout attributes on the row's root are not
        // applied against the list.
        return mInflater.inflate(R.layout.adapter_operate_task_father_task_list_item, null);
    }

    @Override
    protected BeeCellHolder createCellHolder(View cell) {
        Holder holder = new Holder();
        holder.view = cell.findViewById(R.id.view);
        holder.txt_content = cell.findViewById(R.id.txt_content);                //标题
        holder.txt_targetFinish_date = cell.findViewById(R.id.txt_targetFinish_date);                //完成日期
        holder.txt_lable = cell.findViewById(R.id.txt_lable);                //任务标签
        holder.txt_executors = cell.findViewById(R.id.txt_executors);            //子任务数
        holder.img_create_head = cell.findViewById(R.id.img_create_head);                //头像
        holder.img_more = cell.findViewById(R.id.img_more);                //更多图标
        holder.btn_choice = cell.findViewById(R.id.btn_choice);                //是否选择
        holder.cv_item = cell.findViewById(R.id.cv_item);            //item
        holder.recycler = cell.findViewById(R.id.recycler);                //recycler
        return holder;
    }

    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n"})
    @Override
    protected View bindData(int position, View cell, ViewGroup parent, BeeCellHolder holder) {
        Holder holders = (Holder) holder;
        TaskHomeResp resp = (TaskHomeResp) dataList.get(position);
        // Each case sets both the date colour and the strip colour, so a reused card does not keep
        // the earlier task's colours; a status outside 0 to 5 matches no case and leaves both as
        // the previous bind set them.
        switch (resp.getStatus()) {
            case 0:
                // 有目标完成时间且已过期时标红
                if (StringUtils.isNotEmpty(resp.getTargetFinishTime())) {
                    // Only status 0 with a non-empty time for which TimeCompare returns false
                    // gives red; every other path sets the normal text colour.
                    if (DateUtils.TimeCompare(resp.getTargetFinishTime())) {
                        holders.txt_targetFinish_date.setTextColor(ContextCompat.getColor(mContext, com.zhihu.matisse.R.color.text_color));
                    } else {
                        holders.txt_targetFinish_date.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                    }
                } else {
                    holders.txt_targetFinish_date.setTextColor(ContextCompat.getColor(mContext, com.zhihu.matisse.R.color.text_color));
                }
                holders.view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.c_E02020));
                break;
            case 1:
                holders.txt_targetFinish_date.setTextColor(ContextCompat.getColor(mContext, com.zhihu.matisse.R.color.text_color));
                holders.view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.c_44D7B6));
                break;
            case 2:
                holders.txt_targetFinish_date.setTextColor(ContextCompat.getColor(mContext, com.zhihu.matisse.R.color.text_color));
                holders.view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.tab_text_color_defaul));
                break;
            case 3:
                holders.txt_targetFinish_date.setTextColor(ContextCompat.getColor(mContext, com.zhihu.matisse.R.color.text_color));
                holders.view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.c_0091FF));
                break;
            case 4:
                holders.txt_targetFinish_date.setTextColor(ContextCompat.getColor(mContext, com.zhihu.matisse.R.color.text_color));
                holders.view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.c_6236FF));
                break;
            case 5:
                holders.txt_targetFinish_date.setTextColor(ContextCompat.getColor(mContext, com.zhihu.matisse.R.color.text_color));
                holders.view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.c_FF7052));
                break;
        }
        // Set on each bind, so the click sends the item now shown in this card.
        holders.cv_item.setOnClickListener(view -> listener.onclick(resp));
        // Only mirrors the flag; nothing here toggles it on click.
        holders.btn_choice.setSelected(resp.isChoice());
        holders.txt_content.setText(resp.getContent());
        // Only the first label is shown, so labels [A, B] show A; a null or empty list hides the
        // label view.
        if (resp.getLabels() != null && resp.getLabels().size() > 0) {
            holders.txt_lable.setText(resp.getLabels().get(0));
            holders.txt_lable.setVisibility(View.VISIBLE);
        } else {
            holders.txt_lable.setVisibility(View.GONE);
        }
        // Expects a string of at least 16 characters laid out as "yyyy-MM-dd HH:mm...". For
        // example, "2020-01-02 09:30:00" shows as "2020-01-02 <weekday> 09:30". A shorter string
        // throws. When the time is empty the text is cleared.
        if (StringUtils.isNotEmpty(resp.getTargetFinishTime())){
            holders.txt_targetFinish_date.setText(resp.getTargetFinishTime().substring(0,10) + " " + resp.getTargetFinishDayInWeek() + " " + resp.getTargetFinishTime().substring(11,16));
        } else {
            holders.txt_targetFinish_date.setText("");
        }
        // For 4 subtasks with 1 finished the text reads 子任务4个/已完成1个.
        holders.txt_executors.setText("子任务" + resp.getTotalSubTasksCount() + "个/已完成" + resp.getFinishedSubTasksCount() + "个");
        // Both branches call lodingImage, so the creator avatar is set on every bind, with an
        // empty string when there is no image.
        if (StringUtils.isNotEmpty(resp.getCreatorImage())) {
            BeeFrameworkApp.getInstance().lodingImage(resp.getCreatorImage(), holders.img_create_head);
        } else {
            BeeFrameworkApp.getInstance().lodingImage("", holders.img_create_head);
        }
        // With 7 executor images the first 5 are shown and the more icon appears; with exactly 5
        // all are shown and the icon stays hidden.
        if (resp.getExecutorImageList() != null && resp.getExecutorImageList().size() > 0) {
            // The images are copied into a new list, so TaskImageAdapter gets its own list rather
            // than a sublist view over the item's data.
            List<String> images = new ArrayList<>();
            if (resp.getExecutorImageList().size() > 5) {
                images.addAll(resp.getExecutorImageList().subList(0, 5));
                holders.img_more.setVisibility(View.VISIBLE);
            } else {
                holders.img_more.setVisibility(View.GONE);
                images.addAll(resp.getExecutorImageList());
            }
            // A new adapter and layout manager are attached on every bind. With no executors
            // the avatars and the more icon are cleared.
            TaskImageAdapter adapter = new TaskImageAdapter(mContext, images);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holders.recycler.setLayoutManager(manager);
            holders.recycler.setAdapter(adapter);
        } else {
            holders.img_more.setVisibility(View.GONE);
            holders.recycler.setAdapter(null);
        }
        return cell;
    }

    /**
     * view is the coloured status strip, and recycler holds the executor avatars.
     */
    public class Holder extends BeeCellHolder {
        View view;
        TextView txt_content;                //标题
        TextView txt_targetFinish_date;                //完成时间
        TextView txt_lable;                //任务标签
        TextView txt_executors;            //子任务数
        com.facebook.drawee.view.SimpleDraweeView img_create_head;                //头像
        ImageView img_more;                //更多图标
        Button btn_choice;                //是否选择
        LinearLayout cv_item;            //item
        RecyclerView recycler;                //接受人头像
    }

    /**
     * Stores the card click listener, replacing any set before.
     */
    public void getItemClickListener(ItemClickListener<TaskHomeResp> listener) {
        this.listener = listener;
    }

}

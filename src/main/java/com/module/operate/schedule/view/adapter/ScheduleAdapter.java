/*
 * Fills a RecyclerView with schedule entries. Each entry is bound into one row layout that holds
 * two alternative panels. A null entry shows the guide panel with a create button, and a non-null
 * entry shows the content panel with its text, a type icon and a start-end time range. Taps go to
 * two listeners that are registered after construction: itemClick handles a tap on any row and
 * headerItemClick handles the guide button. refreshData swaps in a new list and redraws every row.
 */
package com.module.operate.schedule.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.listener.ItemOnClickListener;
import com.evlenor.propertybi.R;
import com.module.operate.schedule.bean.SchedulResp;

import java.util.List;

public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.ViewHolder> {
    /**
     * The context and both listeners belong to this adapter instance.
     */
    private Context context;
    public ItemOnClickListener listener;
    private ItemOnClickListener headerListener;
    private final LayoutInflater layoutInflater;
    /**
     * Entries may be null, and a null entry marks where the guide panel is drawn; a null list
     * counts as empty in getItemCount.
     */
    public List<SchedulResp> list;

    public ScheduleAdapter(Context context, List<SchedulResp> list) {
        this.list = list;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = layoutInflater.inflate(R.layout.adapter_operate_schedule_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        SchedulResp schedulResp = list.get(position);
        // Each branch sets the visibility of both panels because holders are reused; without this,
        // a recycled row could show both panels at once.
        if (schedulResp == null) {
            holder.txt_magin.setVisibility(View.VISIBLE);
            holder.rl_guide_add.setVisibility(View.VISIBLE);
            holder.rl_contont.setVisibility(View.GONE);
            holder.mBtnGuideAddSchedule.setText("创建日程");
            holder.mTxtGuideContentSchedule.setText("轻松处理工作中的各种琐事");
            holder.mImgGuideAddSchedule.setImageResource(R.mipmap.operate_schedule_guido_add);
            holder.mBtnGuideAddSchedule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one captured at bind time, so the listener gets the
                    // index this row had when it was last bound; headerItemClick must have been
                    // called before the button is tapped.
                    headerListener.onclick(position);
                }
            });
        } else {
            holder.rl_contont.setVisibility(View.VISIBLE);
            holder.rl_guide_add.setVisibility(View.GONE);
            holder.textView.setText(schedulResp.getScheduleContent());
            // Types 1 and 2 pick different icons; for any other value the icon keeps whatever an
            // earlier bind or the layout set.
            if (schedulResp.getType() == 1) {
                holder.img_status.setImageResource(R.mipmap.operate_schedule_ic_shedule);
            } else if (schedulResp.getType() == 2) {
                holder.img_status.setImageResource(R.mipmap.operate_schedule_task);
            }
            // Takes characters 11 to 15 of each date string, which for a yyyy-MM-dd HH:mm:ss
            // layout is HH:mm, so the row reads like 09:00-10:30; both strings must be at least 16
            // characters long or substring throws.
            holder.text_date.setText(schedulResp.getBeginDate().substring(11, 16) + "-" + schedulResp.getEndDate().substring(11, 16));

            // The margin view is shown only on the first row, so the spacing appears once above
            // the list.
            if (list.size() > 0 && position == 0) {
                holder.txt_magin.setVisibility(View.VISIBLE);
            } else {
                holder.txt_magin.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Replaces the list reference and redraws all rows; passing null leaves the adapter with zero
     * items.
     */
    public void refreshData(List<SchedulResp> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    /**
     * item点击事件
     *
     * @param listener
     */
    public void itemClick(ItemOnClickListener listener) {
        this.listener = listener;
    }


    public void headerItemClick(ItemOnClickListener headerListener) {
        this.headerListener = headerListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        TextView text_date;
        ImageView img_status;
        TextView txt_magin;
        RelativeLayout rl_guide_add;
        Button mBtnGuideAddSchedule;
        TextView mTxtGuideContentSchedule;
        ImageView mImgGuideAddSchedule;
        RelativeLayout rl_contont;


        /**
         * Looks up each child view once so that binding never repeats findViewById; the row click
         * handler is attached here once per holder and stays through every rebind.
         */
        ViewHolder(View itemView) {
            super(itemView);
            rl_contont = itemView.findViewById(R.id.rl_contont);
            textView = itemView.findViewById(R.id.text_view);
            txt_magin = itemView.findViewById(R.id.txt_magin);
            img_status = itemView.findViewById(R.id.img_status);
            text_date = itemView.findViewById(R.id.text_date);
            rl_guide_add = itemView.findViewById(R.id.rl_guide_add);
            mBtnGuideAddSchedule = itemView.findViewById(R.id.btn_guide_add);
            mTxtGuideContentSchedule = itemView.findViewById(R.id.txt_guide_content);
            mImgGuideAddSchedule = itemView.findViewById(R.id.img_guide_add);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition can return NO_POSITION (-1) while a layout update is
                    // pending. The listener must be set through itemClick before the first
                    // tap.
                    listener.onclick(getAdapterPosition());
                    Log.d("ViewHolder", "onClick--> position = " + getAdapterPosition());
                }
            });
        }
    }

}

/*
 * RecyclerView adapter for a schedule list in which a null entry stands for a guide row. The guide
 * row offers to create a schedule, and its button reports to headerListener. A non-null entry
 * shows its content, an icon chosen by type, and a start-end time cut from its date strings. A
 * spacer view is shown above position 0 and on guide rows. Because ViewHolder is static,
 * onCreateViewHolder gives each holder an owner reference, and whole-row taps reach the listener
 * set by itemClick through it.
 */
package com.ralvotra.adapter;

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
import com.ralvotra.entity.SchedulResp;

import java.util.List;

public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.ViewHolder> {

    /**
     * Entries may be null; onBindViewHolder draws a null entry as the guide row.
     */
    public List<SchedulResp> list = null;
    private final LayoutInflater layoutInflater;
    private Context context;
    public ItemOnClickListener listener;
    /**
     * Per-instance like listener, so the header callback belongs to this adapter.
     */
    private ItemOnClickListener headerListener;

    public ScheduleAdapter(Context context, List<SchedulResp> list) {
        this.list = list;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ViewHolder holder = new ViewHolder(layoutInflater.inflate(R.layout.schedule_item, parent, false));
        // The static holder has no outer-class reference, so owner must be set here, before any
        // bind or tap, or the row click handler cannot reach listener.
        holder.owner = this;
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final SchedulResp schedulResp = list.get(position);
        // A null entry is the guide row; its content area is hidden, and the spacer is shown
        // whatever its position.
        if(schedulResp==null){
            holder.txt_magin.setVisibility(View.VISIBLE);
            holder.rl_guide_add.setVisibility(View.VISIBLE);
            holder.rl_contont.setVisibility(View.GONE);
            holder.mBtnGuideAddSchedule.setText("创建日程");
            holder.mTxtGuideContentSchedule.setText("轻松处理工作中的各种琐事");
            holder.mImgGuideAddSchedule.setImageResource(R.mipmap.img_guido_add_schedule);

            holder.mBtnGuideAddSchedule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position captured at bind time to the callback that
                    // headerItemClick sets.
                    headerListener.onclick(position);
                }
            });
        }else {
            holder.rl_contont.setVisibility(View.VISIBLE);
            holder.rl_guide_add.setVisibility(View.GONE);
            holder.textView.setText(schedulResp.getScheduleContent());
            // Only types 1 and 2 set an icon; any other type leaves img_status as it was.
            if(schedulResp.getType()==1){
                holder.img_status.setImageResource(R.mipmap.img_shedule);
            }else if(schedulResp.getType()==2){
                holder.img_status.setImageResource(R.mipmap.img_schedul_task);

            }
            // Characters 11 to 15 are taken from each date. For strings laid out as "yyyy-MM-dd
            // HH:mm:ss" that is HH:mm, so times of 09:30:00 and 11:00:00 give "09:30-11:00". Each
            // date must be non-null and at least 16 characters long, or substring throws.
            holder.text_date.setText(schedulResp.getBeginDate().substring(11,16)+"-"+schedulResp.getEndDate().substring(11,16));
            // While a row is being bound, the list is never empty, so in practice only position 0
            // decides whether the spacer is shown.
            if(list.size()>0&&position==0){
                holder.txt_magin.setVisibility(View.VISIBLE);
            }else{
                holder.txt_magin.setVisibility(View.GONE);
            }
        }


    }

    public void refreshData(List<SchedulResp> valueList) {
        this.list = valueList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView textView, txt_magin, text_date;
        ImageView img_status, mImgGuideAddSchedule;
        RelativeLayout rl_contont, rl_guide_add;
        Button mBtnGuideAddSchedule;
        TextView mTxtGuideContentSchedule;
        ScheduleAdapter owner;

        ViewHolder(View view) {
            super(view);

            rl_contont = (RelativeLayout) view.findViewById(R.id.rl_contont);
            textView = (TextView) view.findViewById(R.id.text_view);
            txt_magin = (TextView) view.findViewById(R.id.txt_magin);
            img_status = (ImageView) view.findViewById(R.id.img_status);
            text_date = (TextView) view.findViewById(R.id.text_date);

            rl_guide_add = (RelativeLayout) view.findViewById(R.id.rl_guide_add);

            //头部引导视图
            mBtnGuideAddSchedule = (Button) itemView.findViewById(R.id.btn_guide_add);
            mTxtGuideContentSchedule = (TextView) itemView.findViewById(R.id.txt_guide_content);
            mImgGuideAddSchedule = (ImageView) itemView.findViewById(R.id.img_guide_add);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Goes through owner because the static holder cannot see the adapter's
                    // fields; the position reported is the holder's current adapter position.
                    owner.listener.onclick(getAdapterPosition());
                    Log.d("ViewHolder", "onClick--> position = " + getAdapterPosition());
                }
            });

        }


    }

    /**
     * Assigns to an instance field, so it affects only this ScheduleAdapter.
     */
    public void itemClick(ItemOnClickListener listener) {
        this.listener = listener;

    }
    /**
     * Sets the callback for the guide row's create button; it must be set before that button is
     * tapped.
     */
    public void headerItemClick(ItemOnClickListener listener) {
        this.headerListener = listener;

    }

}

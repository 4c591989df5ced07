/*
 * Shows reminder options as strings and marks one with a status icon. The marked index is pos,
 * which starts at 0, so the first option is marked until the caller changes it. setPos only stores
 * the index; the icons change on the next redraw, such as after notifyDataSetChanged.
 */
package com.ralvotra.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.evlenor.propertybi.R;

import java.util.List;

public class ScheduleRemindAdapter extends BeeBaseAdapter {

    /**
     * Index of the marked option; it is not checked against the list size, so an index out of
     * range marks no row.
     */
    private int pos=0;
    public ScheduleRemindAdapter(Context context, List<String> list) {
        super(context, list);
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    @Override
    protected BeeCellHolder createCellHolder(View cellView) {
        Holder holder=new Holder();
        holder.txt_remind_content=(TextView)cellView.findViewById(R.id.txt_remind_content);
        holder.img_status=(ImageView)cellView.findViewById(R.id.img_status);
        return holder;
    }

    @Override
    protected View bindData(int position, View cellView, ViewGroup cellParent, BeeCellHolder cellHolder) {
        Holder holder=(Holder)cellHolder;
        String content=(String)dataList.get(position);
        holder.txt_remind_content.setText(content);
        // Both branches set visibility, because a reused cell may still show the icon from an
        // earlier row.
        if(getPos()==position){
          holder.img_status.setVisibility(View.VISIBLE);
        }else{
          holder.img_status.setVisibility(View.GONE);
        }
        return cellView;
    }

    @Override
    public View createCellView() {
        return mInflater.inflate(R.layout.schedule_remin_item, null);
    }

    public class Holder  extends BeeCellHolder{
        TextView txt_remind_content;
        ImageView img_status;
    }
}

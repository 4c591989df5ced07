/*
 * Shows a list of reminder option strings and marks one of them as chosen. pos holds the chosen
 * index and starts at 0, and bindData shows the status image only on the row whose position equals
 * pos.
 */
package com.module.operate.schedule.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.evlenor.propertybi.R;

import java.util.List;

public class ScheduleRemindAdapter extends BeeBaseAdapter {

    private int pos = 0;

    public int getPos() {
        return pos;
    }

    /**
     * Only stores the index, so rows already on screen keep their old marks until the list is
     * redrawn; a value outside the list range leaves every row unmarked.
     */
    public void setPos(int pos) {
        this.pos = pos;
    }

    public ScheduleRemindAdapter(Context mContext, List<String> mDataList) {
        super(mContext, mDataList);
    }

    @Override
    protected BeeCellHolder createCellHolder(View cellView) {
        Holder mHolder = new Holder();
        mHolder.txt_remind_content = cellView.findViewById(R.id.txt_remind_content);
        mHolder.img_status = cellView.findViewById(R.id.img_status);
        return mHolder;
    }


    @Override
    protected View bindData(int position, View cellView, ViewGroup parent, BeeCellHolder cellHolder) {
        Holder mHolder = (Holder) cellHolder;
        String s = (String) dataList.get(position);
        mHolder.txt_remind_content.setText(s);
        // Both branches set visibility so that a reused cell does not keep the mark left from
        // another row.
        if (getPos() == position) {
            mHolder.img_status.setVisibility(View.VISIBLE);
        } else {
            mHolder.img_status.setVisibility(View.GONE);
        }
        return cellView;
    }

    @Override
    public View createCellView() {
        return mInflater.inflate(R.layout.adapter_operate_schedule_remin_item, null);
    }


    public class Holder extends BeeCellHolder {
        TextView txt_remind_content;
        ImageView img_status;
    }
}

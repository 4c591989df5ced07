/*
 * Binds participants into list cells through the BeeBaseAdapter base class, which supplies
 * dataList and mInflater. createCellView inflates the row layout, createCellHolder caches its
 * avatar and name views, and bindData fills them from the participant at the given position,
 * loading the avatar through the application-wide image loader.
 */
package com.module.operate.schedule.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.base.app.BeeFrameworkApp;
import com.base.util.StringUtils;
import com.evlenor.propertybi.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.module.operate.schedule.bean.ScheduleParticipantResp;

import java.util.List;

public class ScheduleParticipantAdapter extends BeeBaseAdapter {

    public ScheduleParticipantAdapter(Context mContext, List<ScheduleParticipantResp> mDataList) {
        super(mContext, mDataList);
    }

    @Override
    protected BeeCellHolder createCellHolder(View cellView) {
        Holder mHolder = new Holder();
        mHolder.iv_head = cellView.findViewById(R.id.img_head);
        mHolder.txt_name = cellView.findViewById(R.id.txt_name);
        return mHolder;
    }


    @Override
    protected View bindData(int position, View cellView, ViewGroup parent, BeeCellHolder cellHolder) {
        // The cast needs cellHolder to be a Holder built by createCellHolder here.
        Holder mHolder = (Holder) cellHolder;
        // dataList must hold ScheduleParticipantResp objects as passed to the constructor; any
        // other element type fails this cast.
        ScheduleParticipantResp resp = (ScheduleParticipantResp) dataList.get(position);
        mHolder.txt_name.setText(resp.getName());
        // The photo is loaded only when its URL is non-empty. Otherwise the image is cleared so a
        // recycled row does not show the image of the participant it showed before.
        if (StringUtils.isNotEmpty(resp.getPhoto())) {
            BeeFrameworkApp.getInstance().lodingImage(resp.getPhoto(), mHolder.iv_head);
        } else {
            mHolder.iv_head.setImageURI((Uri) null);
        }
        return cellView;
    }

    @Override
    public View createCellView() {
        return mInflater.inflate(R.layout.adapter_operate_schedule_participant_item, null);
    }


    public class Holder extends BeeCellHolder {
        SimpleDraweeView iv_head;
        TextView txt_name;
    }
}

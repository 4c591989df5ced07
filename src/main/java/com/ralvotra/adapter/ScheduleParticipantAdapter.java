/*
 * Shows schedule participants as rows with a name and an avatar, using the BeeBaseAdapter cell and
 * holder pattern. Each bind loads the avatar through BeeFrameworkApp.lodingImage when a photo path
 * is present, and clears the image otherwise.
 */
package com.ralvotra.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.BeeFrameworkApp;
import com.base.adapter.BeeBaseAdapter;
import com.base.util.StringUtils;
import com.evlenor.propertybi.R;
import com.ralvotra.entity.ScheduleParticipantResp;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ScheduleParticipantAdapter extends BeeBaseAdapter {


    public ScheduleParticipantAdapter(Context context, List<ScheduleParticipantResp> list) {
        super(context, list);
    }

    @Override
    protected BeeCellHolder createCellHolder(View cellView) {
        Holder holder=new Holder();
        holder.iv_head=(SimpleDraweeView)cellView.findViewById(R.id.img_head);
        holder.txt_name=(TextView)cellView.findViewById(R.id.txt_name);
        return holder;
    }

    @Override
    protected View bindData(int position, View cellView, ViewGroup cellParent, BeeCellHolder cellHolder) {
        Holder holder=(Holder)cellHolder;
        ScheduleParticipantResp resp=(ScheduleParticipantResp)dataList.get(position);
        holder.txt_name.setText(resp.getName());
        // With no photo the image is cleared, so a recycled row does not keep the previous
        // participant's avatar.
        if(StringUtils.isNotEmpty(resp.getPhoto())){
            BeeFrameworkApp.getInstance().lodingImage(resp.getPhoto(),holder.iv_head);
        }else{
            // The cast selects the setImageURI(Uri) overload; a bare null could match more than
            // one overload and would not compile.
            holder.iv_head.setImageURI((Uri) null);
        }
        return cellView;
    }

    @Override
    public View createCellView() {
        // Inflating with a null root ignores the layout params on the item's root tag, so the list
        // supplies the cell's layout params.
        return mInflater.inflate(R.layout.schedule_participant_item, null);
    }

    public class Holder  extends BeeCellHolder{
        SimpleDraweeView iv_head;
        TextView txt_name;
    }
}

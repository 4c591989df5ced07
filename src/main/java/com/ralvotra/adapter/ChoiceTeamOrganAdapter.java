/*
 * Binds ChoiceChildTeamResp members to rows showing account name, job and selection mark using the
 * choice_team_organ layout. There is no photo loading and no click handling in this adapter.
 */
package com.ralvotra.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.evlenor.propertybi.R;
import com.ralvotra.entity.ChoiceChildTeamResp;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ChoiceTeamOrganAdapter extends BeeBaseAdapter {

    public ChoiceTeamOrganAdapter(Context context, List<ChoiceChildTeamResp> mlist) {
        super(context, mlist);
    }

    @Override
    protected BeeCellHolder createCellHolder(View cell) {
        Holder holder = new Holder();
        // img_head is kept in the holder but bindData never sets it, so the row shows whatever the
        // layout defines.
        holder.img_head = (SimpleDraweeView) cell.findViewById(R.id.img_head);
        holder.txt_organ_name = (TextView) cell.findViewById(R.id.txt_organ_name);
        holder.tv_group_job = (TextView) cell.findViewById(R.id.tv_group_job);
        holder.img_choice = (ImageView) cell.findViewById(R.id.img_choice);

        return holder;
    }

    @Override
    protected View bindData(int position, View cellView, ViewGroup parent, BeeCellHolder h) {
        // Each item must carry a non-null member record, read through getMemberResp() for the name
        // and job.
        ChoiceChildTeamResp teamResp = (ChoiceChildTeamResp) dataList.get(position);
        Holder holder = (Holder) h;

        // The mark follows the item's isChouce flag through the view's selected state.
        holder.img_choice.setSelected(teamResp.isChouce());
        holder.txt_organ_name.setText(teamResp.getMemberResp().getAccountName());
        holder.tv_group_job.setText(teamResp.getMemberResp().getJobName());
        return cellView;
    }

    @Override
    public View createCellView() {
        return mInflater.inflate(R.layout.choice_team_organ, null);
    }

    public class Holder extends BeeCellHolder {
        SimpleDraweeView img_head;
        TextView txt_organ_name;
        TextView tv_group_job;
        ImageView img_choice;
    }

}

/*
 * Renders TeamResp entries as rows with a head image, the organ name, and a second line made of
 * the same organ name followed by a fixed suffix. Binding sets the two text views only. The
 * SimpleDraweeView found for the head image is stored in the holder, but bindData gives it no
 * image.
 */
package com.beltara.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.evlenor.propertybi.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.beltara.entity.TeamResp;

import java.util.List;

public class TeamOrganAdapter extends BeeBaseAdapter {

    public TeamOrganAdapter(Context context, List<TeamResp> dataList) {
        super(context, dataList);
    }

    @Override
    protected BeeCellHolder createCellHolder(View cell) {
        Holder holder = new Holder();
        holder.img_head = (SimpleDraweeView) cell.findViewById(R.id.img_head);
        holder.txt_organ_name = (TextView) cell.findViewById(R.id.txt_organ_name);
        holder.tv_group_job = (TextView) cell.findViewById(R.id.tv_group_job);
        return holder;
    }

    @Override
    protected View bindData(int position, View convertView, ViewGroup parent,BeeCellHolder holder) {
        TeamResp teamResp = (TeamResp) dataList.get(position);
        Holder myHolder = (Holder) holder;
        myHolder.txt_organ_name.setText(teamResp.getOrganName());
        // Both lines read getOrganName, so they differ only by the fixed suffix; a null name shows
        // as the text "null" before that suffix.
        myHolder.tv_group_job.setText(teamResp.getOrganName()+"加入");
        return convertView;
    }

    @Override
    public View createCellView() {
        return mInflater.inflate(R.layout.team_organ, null);
    }

    public class Holder extends BeeCellHolder {
        SimpleDraweeView img_head;
        TextView txt_organ_name;
        TextView tv_group_job;
    }
}

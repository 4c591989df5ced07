/*
 * Lists team members, each row holding a name, a job line and a head image. The isSearch flag is
 * fixed at construction and decides whether the job line also carries the organ name. Photos go
 * through BeeFrameworkApp's image loader, which gets an empty path when a member has no photo.
 */
package com.beltara.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.BeeFrameworkApp;
import com.base.adapter.BeeBaseAdapter;
import com.base.util.StringUtils;
import com.evlenor.propertybi.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.beltara.entity.TeamMemberResp;

import java.util.List;

public class TeamProjectAdapter extends BeeBaseAdapter {
    /**
     * Set only in the constructor, so one adapter instance can't switch between search and normal
     * display.
     */
    private boolean isSearch = false;
    public TeamProjectAdapter(Context context, List<TeamMemberResp> dataList,boolean isSearch) {
        super(context, dataList);
        this.isSearch = isSearch;
    }

    @Override
    protected BeeCellHolder createCellHolder(View cell) {
        Holder holder = new Holder();
        holder.img_head = (SimpleDraweeView) cell.findViewById(R.id.img_head);
        holder.txt_name = (TextView) cell.findViewById(R.id.txt_name);
        holder.txt_job = (TextView) cell.findViewById(R.id.txt_job);
        return holder;
    }

    @Override
    protected View bindData(int position, View convertView, ViewGroup parent,BeeCellHolder holder) {
        TeamMemberResp teamResp = (TeamMemberResp) dataList.get(position);
        Holder myHolder = (Holder) holder;
        myHolder.txt_name.setText(teamResp.getAccountName());
        // For example, organ "A" and job "B" show as "A·B" in search mode and as "B" otherwise.
        if (isSearch){
            myHolder.txt_job.setText(teamResp.getOrganName()+"·"+teamResp.getJobName());
        }else{
            myHolder.txt_job.setText(teamResp.getJobName());
        }
        // The loader is called on both branches, so every bind issues a request for this row's
        // head view, and a member without a photo gets the empty path.
        if (StringUtils.isNotEmpty(teamResp.getPhoto())){
            BeeFrameworkApp.getInstance().lodingImage(teamResp.getPhoto(), myHolder.img_head);
        }else{
            BeeFrameworkApp.getInstance().lodingImage("", myHolder.img_head);
        }
        return convertView;
    }

    @Override
    public View createCellView() {
        return mInflater.inflate(R.layout.team_child_item, null);
    }

    public class Holder extends BeeCellHolder {
        SimpleDraweeView img_head;
        TextView txt_name;
        TextView txt_job;
    }
}

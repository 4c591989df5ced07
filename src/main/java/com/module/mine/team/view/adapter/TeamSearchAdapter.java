/*
 * Fills list rows with member search results from OrganizationResp items, using the same row
 * layout as the team member list. createCellView inflates that layout, createCellHolder keeps the
 * head image, name, manager badge and job views in a Holder, and bindData writes one item's name,
 * job name, photo and admin type into them.
 */
package com.module.mine.team.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.base.app.BeeFrameworkApp;
import com.base.util.StringUtils;
import com.evlenor.propertybi.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.module.mine.team.bean.OrganizationResp;

import java.util.List;

/**
 *
 * Description | 团队搜索人员adapter
 */

public class TeamSearchAdapter extends BeeBaseAdapter {

    private boolean isSearch = false;

    public TeamSearchAdapter(Context context, List<OrganizationResp> list, boolean isSearch) {
        super(context, list);
        this.isSearch = isSearch;
    }

    @Override
    protected BeeCellHolder createCellHolder(View view) {
        TeamSearchAdapter.Holder holder = new TeamSearchAdapter.Holder();
        holder.img_head = view.findViewById(R.id.img_head);
        holder.txt_name = view.findViewById(R.id.txt_name);
        holder.txt_manager = view.findViewById(R.id.txt_manager);
        holder.txt_job = view.findViewById(R.id.txt_job);
        return holder;
    }

    @Override
    protected View bindData(int i, View view, ViewGroup parent, BeeCellHolder cellHolder) {
        // The list passed in must hold OrganizationResp items, or this cast throws.
        final OrganizationResp organizationResp = (OrganizationResp) dataList.get(i);
        final TeamSearchAdapter.Holder holder = (TeamSearchAdapter.Holder) cellHolder;
        holder.txt_name.setText(organizationResp.getName());
        holder.txt_job.setText(organizationResp.getJobName());
        if (StringUtils.isNotEmpty(organizationResp.getPhoto())) {
            // An empty photo still calls lodingImage, with an empty string, so the head image view
            // gets a load request on every bind.
            BeeFrameworkApp.getInstance().lodingImage(organizationResp.getPhoto(), holder.img_head);
        } else {
            BeeFrameworkApp.getInstance().lodingImage("", holder.img_head);
        }
        // Admin type 0 hides the manager badge and anything else shows it; both branches set
        // visibility, so a reused view never keeps a stale badge state.
        if (organizationResp.getAdminType() == 0) {
            holder.txt_manager.setVisibility(View.GONE);
        } else {
            holder.txt_manager.setVisibility(View.VISIBLE);
        }
        return view;
    }


    @Override
    public View createCellView() {
        return mInflater.inflate(R.layout.adapter_mine_team_child_item, null);

    }

    public class Holder extends BeeCellHolder {
        SimpleDraweeView img_head;
        TextView txt_name;
        TextView txt_manager;
        TextView txt_job;
    }
}

/*
 * Fills list rows with team members, showing name, job line, head photo and a manager badge.
 * createCellView inflates the member row layout, createCellHolder looks up its four views once
 * into a Holder, and bindData writes one TeamMemberResp into them. The isSearch flag is fixed at
 * construction and decides whether the job line also names the member's organisation.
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
import com.module.mine.team.bean.TeamMemberResp;

import java.util.List;

/**
 *
 * Description | 个人护职业adapter
 */

public class TeamProjectAdapter extends BeeBaseAdapter {

    private boolean isSearch = false;

    public TeamProjectAdapter(Context context, List<TeamMemberResp> list, boolean isSearch) {
        super(context, list);
        this.isSearch = isSearch;
    }

    @Override
    protected BeeCellHolder createCellHolder(View view) {
        TeamProjectAdapter.Holder holder = new TeamProjectAdapter.Holder();
        holder.img_head = view.findViewById(R.id.img_head);
        holder.txt_name = view.findViewById(R.id.txt_name);
        holder.txt_manager = view.findViewById(R.id.txt_manager);
        holder.txt_job = view.findViewById(R.id.txt_job);
        return holder;
    }

    @Override
    protected View bindData(final int position, View view, final ViewGroup parent, BeeCellHolder cellHolder) {
        final TeamMemberResp teamMemberResp = (TeamMemberResp) dataList.get(position);
        final TeamProjectAdapter.Holder holder = (TeamProjectAdapter.Holder) cellHolder;
        holder.txt_name.setText(teamMemberResp.getAccountName());
        // In search mode the organisation and job are joined by a middle dot, so organisation
        // Sales and job Clerk show as Sales·Clerk.
        if (isSearch) {
            holder.txt_job.setText(teamMemberResp.getOrganName() + "·" + teamMemberResp.getJobName());
        } else {
            holder.txt_job.setText(teamMemberResp.getJobName());
        }
        if (StringUtils.isNotEmpty(teamMemberResp.getPhoto())) {
            // With no photo, lodingImage still runs with an empty string instead of being skipped,
            // so img_head gets a load request on every bind, including when a row view is reused.
            BeeFrameworkApp.getInstance().lodingImage(teamMemberResp.getPhoto(), holder.img_head);
        } else {
            BeeFrameworkApp.getInstance().lodingImage("", holder.img_head);
        }
        // Admin type 0 hides the manager badge and any other value shows it; both branches set
        // visibility, so a reused row does not carry over the previous member's badge.
        if (teamMemberResp.getAdminType() == 0) {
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

/*
 * Fills list rows with team groups, each showing the group's name and its member count.
 * createCellView inflates the group row layout, createCellHolder looks up its two text views once
 * and keeps them in a Holder, and bindData writes one TeamManagentResp into them.
 */
package com.module.mine.team.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.evlenor.propertybi.R;
import com.module.mine.team.bean.TeamManagentResp;

import java.util.List;

/**
 *
 * Description :团队管理二级adapter
 */

public class TeamMangementAdapter extends BeeBaseAdapter {

    public TeamMangementAdapter(Context context, List<TeamManagentResp> list) {
        super(context, list);
    }

    @Override
    protected BeeCellHolder createCellHolder(View view) {
        TeamMangementAdapter.Holder holder = new TeamMangementAdapter.Holder();
        holder.tv_group = view.findViewById(R.id.tv_group);
        holder.txt_num = view.findViewById(R.id.txt_num);
        return holder;
    }

    @Override
    protected View bindData(final int position, View view, final ViewGroup parent, BeeCellHolder cellHolder) {
        // The list given to the constructor must hold TeamManagentResp items, or this cast throws.
        final TeamManagentResp teamManagentResp = (TeamManagentResp) dataList.get(position);
        final TeamMangementAdapter.Holder holder = (TeamMangementAdapter.Holder) cellHolder;
        holder.tv_group.setText(teamManagentResp.getOrganName());
        // A member count of 5 is shown as 5人.
        holder.txt_num.setText(teamManagentResp.getMemberNums() + "人");
        return view;
    }


    @Override
    public View createCellView() {
        return mInflater.inflate(R.layout.adapter_mine_team_group_item, null);

    }

    public class Holder extends BeeCellHolder {
        TextView tv_group;
        TextView txt_num;
    }
}

/*
 * Lists teams as single-line rows, each showing the organ name of the TeamManagentResp at its
 * position. The Holder keeps just that text view, found once per created cell and reused on later
 * binds.
 */
package com.beltara.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.evlenor.propertybi.R;
import com.beltara.entity.TeamManagentResp;

import java.util.List;

public class TeamMangementAdapter extends BeeBaseAdapter {

    public TeamMangementAdapter(Context context, List<TeamManagentResp> dataList) {
        super(context, dataList);
    }

    @Override
    protected BeeCellHolder createCellHolder(View cell) {
        Holder holder = new Holder();
        holder.tv_group = (TextView) cell.findViewById(R.id.tv_group);
        return holder;
    }

    @Override
    protected View bindData(int position, View convertView, ViewGroup parent, BeeCellHolder holder) {
        // The cast matches the constructor's List<TeamManagentResp>, so passing any other element
        // type fails here.
        TeamManagentResp teamResp = (TeamManagentResp) dataList.get(position);
        Holder myHolder = (Holder) holder;
        myHolder.tv_group.setText(teamResp.getOrganName());
        return convertView;
    }

    @Override
    public View createCellView() {
        return mInflater.inflate(R.layout.team_group_item, null);
    }

    public class Holder extends BeeCellHolder {
        TextView tv_group;
    }
}

/*
 * Lists organization groups for selection, each row showing the group name, its member count and a
 * selection icon from isChouce. Taps on the icon are passed by position to the listener registered
 * through projectIsChoiceListener; the adapter never changes the selection itself, so the icon
 * changes only if that listener updates the item and the list is refreshed.
 */
package com.module.operate.task.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.base.listener.ItemOnClickListener;
import com.evlenor.propertybi.R;
import com.module.operate.task.bean.ChoiceGroupTeamResp;

import java.util.List;

public class ChoiceTeamAdapter extends BeeBaseAdapter {
    private ItemOnClickListener clickListener;

    public ChoiceTeamAdapter(Context context, List<ChoiceGroupTeamResp> dataList) {
        super(context, dataList);

    }

    @Override
    public View createCellView() {
        return mInflater.inflate(R.layout.adapter_operate_task_choice_team_group_item, null);
    }

    @Override
    protected BeeCellHolder createCellHolder(View cell) {
        Holder holder = new Holder();
        holder.tv_group = cell.findViewById(R.id.tv_group);                //组织名称
        holder.txt_num = cell.findViewById(R.id.txt_num);                //人数
        holder.img_choice = cell.findViewById(R.id.img_choice);                //是否选择
        return holder;
    }

    @Override
    protected View bindData(int position, View cell, ViewGroup parent, BeeCellHolder holder) {
        ChoiceGroupTeamResp resp = (ChoiceGroupTeamResp) dataList.get(position);
        Holder holders = (Holder) holder;
        holders.tv_group.setText(resp.getManagentResp().getOrganName());
        // The count is joined to a 人 suffix, so 12 shows as 12人.
        holders.txt_num.setText(resp.getManagentResp().getMemberNums() + "人");
        holders.img_choice.setSelected(resp.isChouce());
        // A new listener is set on every bind, so a reused row reports its current position;
        // projectIsChoiceListener must be called before any icon is tapped.
        holders.img_choice.setOnClickListener(v -> clickListener.onclick(position));
        return cell;
    }

    public class Holder extends BeeCellHolder {
        TextView tv_group;                //部门
        TextView txt_num;                //人数
        ImageView img_choice;                //是否选择
    }

    public void projectIsChoiceListener(ItemOnClickListener listener) {
        clickListener = listener;
    }
}

/*
 * Lists headquarters departments by name in one of two modes chosen at construction: a pick list
 * that shows a check mark on the one selected row, or a drill-down list that shows a next arrow on
 * every row. The caller marks the selection through setType, and the list has to be redrawn before
 * the change appears. BeeBaseAdapter builds the rows through createCellView, createCellHolder and
 * bindData.
 */
package com.module.mine.area.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.evlenor.propertybi.R;
import com.module.mine.area.bean.SysOrganResp;

import java.util.List;

/**
 * description 总部部门（授权申请选择所在地）
 */
public class ChoiceDepartmentAdapter extends BeeBaseAdapter {
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    // 1-based position of the selected item, 0 marks none
    private int type;
    // 0: selectable list with check mark, otherwise: drill-down list with arrow
    private int status;

    /**
     * The list has to hold SysOrganResp items, because bindData casts every entry to that class.
     */
    public ChoiceDepartmentAdapter(Context context, List<SysOrganResp> list, int status) {
        super(context, list);
        this.status = status;
    }

    public class Holder extends BeeBaseAdapter.BeeCellHolder {
        TextView txt_organ;
        ImageView img_chooice;
    }

    @Override
    protected BeeCellHolder createCellHolder(View cellView) {
        Holder holder = new Holder();
        holder.txt_organ = (TextView) cellView.findViewById(R.id.txt_organ);
        holder.img_chooice = (ImageView) cellView.findViewById(R.id.img_chooice);
        return holder;
    }

    @Override
    protected View bindData(int position, View cellView, ViewGroup parent, BeeCellHolder h) {
        Holder holder = (Holder) h;
        // A ClassCastException is thrown here if the list holds any other type.
        SysOrganResp organResp = (SysOrganResp) dataList.get(position);
        holder.txt_organ.setText(organResp.getOrganName());
        if (status == 0) {
            // The icon and its visibility are set on every bind, because recycled row views keep
            // whatever state the last row gave them.
            holder.img_chooice.setImageResource(R.mipmap.img_choice);
            // Example: type 3 puts the check on the row at position 2. Type 0 matches no row,
            // because position + 1 is never below 1.
            if (getType() == position + 1) {
                holder.img_chooice.setVisibility(View.VISIBLE);
            } else {
                holder.img_chooice.setVisibility(View.GONE);
            }
        } else {
            holder.img_chooice.setImageResource(R.mipmap.common_ic_next);
            holder.img_chooice.setVisibility(View.VISIBLE);
        }
        return cellView;
    }

    @Override
    public View createCellView() {
        // Inflated with no parent, so the root layout parameters of the row file are not applied
        // from a parent.
        return mInflater.inflate(R.layout.adapter_mine_area_auth_organ_item, null);
    }
}

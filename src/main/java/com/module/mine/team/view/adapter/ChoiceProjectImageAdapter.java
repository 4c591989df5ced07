/*
 * Lists organizations in a BeeBaseAdapter, each row showing a name and a forward arrow. The base
 * class gets cells from createCellView, caches their views in a Holder through createCellHolder
 * and fills them in bindData.
 */
package com.module.mine.team.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.evlenor.propertybi.R;
import com.module.mine.area.bean.SysOrganResp;

import java.util.List;

public class ChoiceProjectImageAdapter extends BeeBaseAdapter {

    public ChoiceProjectImageAdapter(Context context, List<SysOrganResp> dataList) {
        super(context, dataList);
    }

    @Override
    protected BeeCellHolder createCellHolder(View cell) {
        @SuppressWarnings("UnnecessaryLocalVariable")
        Holder cellHolder = new Holder();
        cellHolder.txt_organ =  cell.findViewById(R.id.txt_organ);
        cellHolder.img_chooice =  cell.findViewById(R.id.img_chooice);
        return cellHolder;
    }

    @Override
    protected View bindData(int position, View cellView, ViewGroup parent, BeeCellHolder holder) {
        Holder cellHolder = (Holder) holder;
        // Each entry of dataList is cast to SysOrganResp, so the list must hold only that type.
        SysOrganResp report = (SysOrganResp) dataList.get(position);
        cellHolder.txt_organ.setText(report.getOrganName());
        // The arrow icon is set and shown on every row, whatever the item.
        cellHolder.img_chooice.setImageResource(R.mipmap.common_ic_next);
        cellHolder.img_chooice.setVisibility(View.VISIBLE);
        return cellView;
    }



    public class Holder extends BeeCellHolder {
        TextView txt_organ;
        ImageView img_chooice;
    }

    @Override
    public View createCellView() {
        return mInflater.inflate(R.layout.adapter_mine_area_auth_organ_item, null);
    }
}

/*
 * Binds one medal of a group into a grid cell with its icon, its name drawn in the medal's own
 * colour, and a label line. MedalAdapter builds one of these adapters for each group row that has
 * medals.
 */
package com.module.mine.medal.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.base.app.BeeFrameworkApp;
import com.base.util.StringUtils;
import com.evlenor.propertybi.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.module.mine.medal.bean.MedalChildrenResp;

import java.util.List;

public class MedalChildrenAdapter extends BeeBaseAdapter {
    public MedalChildrenAdapter(Context mContext, List<MedalChildrenResp> dataList) {
        super(mContext, dataList);
    }

    @Override
    protected BeeCellHolder createCellHolder(View cell) {
        Holder holder = new Holder();
        holder.iv_madel = (SimpleDraweeView) cell.findViewById(R.id.iv_madel);
        holder.txt_madel_name = (TextView) cell.findViewById(R.id.txt_madel_name);
        holder.txt_content = (TextView) cell.findViewById(R.id.txt_content);
        return holder;
    }

    @Override
    protected View bindData(int position, View convertView, ViewGroup parent,
                            BeeCellHolder holder) {
        // The cast relies on the constructor only accepting MedalChildrenResp items.
        MedalChildrenResp itemData = (MedalChildrenResp) dataList.get(position);
        Holder holder1 = (Holder) holder;
        holder1.txt_madel_name.setText(itemData.getName());

        // The colour string is parsed on every bind; Color.parseColor throws
        // IllegalArgumentException when it cannot read it, so values must look like "#RRGGBB" or a
        // colour name.
        holder1.txt_madel_name.setTextColor(Color.parseColor(itemData.getColor()));
        // The label is set on every bind so a reused cell never keeps the previous medal's text.
        holder1.txt_content.setText(itemData.getLabel());
        // An icon path goes to setControllerListener; otherwise lodingImage is still called on the
        // view, so a reused cell is rebound either way.
        if (StringUtils.isNotEmpty(itemData.getIcon())) {
            BeeFrameworkApp.getInstance().setControllerListener(itemData.getIcon(), holder1.iv_madel, 180);
        } else {
            BeeFrameworkApp.getInstance().lodingImage("", holder1.iv_madel);
        }
        return convertView;
    }

    @Override
    public View createCellView() {
        return mInflater.inflate(R.layout.adapter_mine_medal_children_item, null);
    }

    public class Holder extends BeeCellHolder {
        SimpleDraweeView iv_madel;
        TextView txt_madel_name;
        TextView txt_content;
    }
}

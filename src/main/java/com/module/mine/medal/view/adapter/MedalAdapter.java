/*
 * Lists medal groups, one row per type, and each row holds a NoScrollGridView of that type's
 * medals served by its own MedalChildrenAdapter. A tap on a medal inside any row is forwarded to
 * the single listener registered through getMedalItemClickListener, together with the medal's
 * index within its group.
 */
package com.module.mine.medal.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.base.listener.OnSuccessDataListener;
import com.base.view.NoScrollGridView;
import com.evlenor.propertybi.R;
import com.module.mine.medal.bean.MedalChildrenResp;
import com.module.mine.medal.bean.MedalResp;

import java.util.List;

public class MedalAdapter extends BeeBaseAdapter {
    public MedalAdapter(Context mContext, List<MedalResp> dataList) {
        super(mContext, dataList);
    }

    @Override
    protected BeeCellHolder createCellHolder(View cell) {
        Holder holder = new Holder();
        holder.gridview = (NoScrollGridView) cell.findViewById(R.id.gridview);
        holder.txt_title = (TextView) cell.findViewById(R.id.txt_title);
        return holder;
    }

    @Override
    protected View bindData(int position, View convertView, ViewGroup parent,
                            BeeCellHolder holder) {
        MedalResp itemData = (MedalResp) dataList.get(position);
        Holder holder1 = (Holder) holder;
        // The type is framed by a dash and two spaces on each side, e.g. type "Gold" shows as "-
        // Gold  -".
        holder1.txt_title.setText("-  " + itemData.getType() + "  -");
        // When a type has no children, the recycled row's grid has its earlier adapter and click
        // listener cleared.
        if (itemData.getChildrens() != null && itemData.getChildrens().size() > 0) {
            // A fresh child adapter is built on every bind, because a recycled row may have shown
            // a different type before.
            MedalChildrenAdapter adapter = new MedalChildrenAdapter(mContext, itemData.getChildrens());
            holder1.gridview.setAdapter(adapter);
            holder1.gridview.setOnItemClickListener((adapterView, view, position1, id) -> {
                // position1 is the index inside this row's grid, not the row position, and it is
                // passed as a number and as text, e.g. the third medal gives 2 and "2". listener
                // is called without a check, so it must be registered before any medal is tapped.
                listener.onSuccessData(position1, position1 + "", itemData.getChildrens().get(position1));
            });
        } else {
            holder1.gridview.setAdapter(null);
            holder1.gridview.setOnItemClickListener(null);
        }
        return convertView;
    }

    @Override
    public View createCellView() {
        return mInflater.inflate(R.layout.adapter_mine_medal_item, null);
    }

    public class Holder extends BeeCellHolder {
        NoScrollGridView gridview;
        TextView txt_title;

    }

    private OnSuccessDataListener<MedalChildrenResp> listener;

    /**
     * Stores the callback shared by every row's medal grid; a later call replaces the earlier one.
     */
    public void getMedalItemClickListener(OnSuccessDataListener<MedalChildrenResp> mListener) {
        listener = mListener;
    }
}

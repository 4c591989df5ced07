/*
 * Groups medals by type: each MedalResp row shows its type as a heading and a NoScrollGridView of
 * its children, drawn by a MedalChildrenAdapter. A tap on a child is passed to the listener set
 * through getMedalItemClickListener, together with its index and the child entry.
 */
package com.beltara.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.base.listener.OnSuccessDataListener;
import com.base.view.NoScrollGridView;
import com.evlenor.propertybi.R;
import com.beltara.entity.MedalChildrenResp;
import com.beltara.entity.MedalResp;

import java.util.List;

public class MedalAdapter extends BeeBaseAdapter {
    /**
     * Receives grid taps; it must be set before any child is tapped.
     */
    private OnSuccessDataListener<MedalChildrenResp> listener;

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
    protected View bindData(final int position, View mView, ViewGroup parent, BeeCellHolder holder) {
        final MedalResp content = (MedalResp) this.dataList.get(position);
        Holder mHolder = (Holder) holder;
        // The title is the type with a dash and two spaces on each side, e.g. type Gold gives "-
        // Gold  -".
        mHolder.txt_title.setText("-  " + content.getType() + "  -");
        // A new child adapter is built on every bind. With no children, the grid adapter and
        // listener of a recycled cell are cleared.
        if (content.getChildrens() != null && content.getChildrens().size() > 0) {
            MedalChildrenAdapter adapter = new MedalChildrenAdapter(mContext, content.getChildrens());
            mHolder.gridview.setAdapter(adapter);
            mHolder.gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Here position is the child's index in the inner grid and shadows the outer
                    // row position; it is sent both as an int and as its decimal text, e.g. 2 and
                    // "2".
                    listener.onSuccessData(position, "" + position, content.getChildrens().get(position));
                }
            });
        } else {
            mHolder.gridview.setAdapter(null);
            mHolder.gridview.setOnItemClickListener(null);
        }
        return mView;
    }

    @Override
    public View createCellView() {
        View cell = mInflater.inflate(R.layout.medal_item, null);
        return cell;
    }

    /************************ handle ************************************/
    public void getMedalItemClickListener(OnSuccessDataListener<MedalChildrenResp> listener) {
        // Replaces any earlier listener; one listener serves the grids of every row.
        this.listener = listener;
    }

    /************************ Holder ************************************/
    public class Holder extends BeeCellHolder {
        NoScrollGridView gridview;
        TextView txt_title;
    }
}

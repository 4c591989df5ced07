/*
 * Lists job entries by name and marks at most one row as chosen. The chosen row comes from the
 * type value set from outside, not from any field of the entries. Rows are inflated, looked up and
 * filled as in the other choice adapters, with the same item layout.
 */
package com.module.mine.area.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.evlenor.propertybi.R;
import com.module.mine.area.bean.JobResp;

import java.util.List;

public class ChoiceJobAdapter extends BeeBaseAdapter {
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    // 1-based position of the selected item
    private int type;
    public ChoiceJobAdapter(Context context, List<JobResp> list) {
        super(context, list);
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
        JobResp jobResp = (JobResp)dataList.get(position);
        holder.txt_organ.setText(jobResp.getJobName());
        holder.img_chooice.setImageResource(R.mipmap.img_choice);
        // type is compared with position+1, so type 3 marks the row at position 2 and the default
        // 0 marks no row. setType only stores the value, so rows already shown change only when
        // bindData runs again.
        if (getType()==position+1){
            holder.img_chooice.setVisibility(View.VISIBLE);
        }else{
            holder.img_chooice.setVisibility(View.GONE);
        }
        return cellView;
    }

    @Override
    public View createCellView() {
        return mInflater.inflate(R.layout.adapter_mine_area_auth_organ_item, null);
    }
}

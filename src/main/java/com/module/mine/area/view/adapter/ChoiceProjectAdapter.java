/*
 * Lists organ entries by name as a single-choice list and marks only the row whose 1-based
 * position equals type. It matches the organ adapter's mode 0 and has no other mode. Like the
 * others, it inflates the shared item layout and fills the holder built in createCellHolder.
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

public class ChoiceProjectAdapter extends BeeBaseAdapter {
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    // 1-based position of the selected item
    private int type;
    public ChoiceProjectAdapter(Context context, List<SysOrganResp> list) {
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
        SysOrganResp organResp = (SysOrganResp)dataList.get(position);
        holder.txt_organ.setText(organResp.getOrganName());
        holder.img_chooice.setImageResource(R.mipmap.img_choice);
        // With type 1 the first row (position 0) is marked, while a type of 0 or one larger than
        // the list size marks nothing. setType alone does not rebind rows already shown.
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

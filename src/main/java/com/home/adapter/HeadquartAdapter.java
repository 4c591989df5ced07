/*
 * Binds HeadquartersResp rows to cells that show a one-line meta text and a title: createCellView
 * inflates the cell, createCellHolder caches its views and bindData fills them.
 */
package com.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.evlenor.propertybi.R;
import com.home.activity.BipSearchActivity;
import com.home.entry.HeadquartersResp;

import java.util.List;

public class HeadquartAdapter extends BeeBaseAdapter {


    @Override
    public View createCellView() {
        View view = mInflater.inflate(R.layout.headquart_item, null);
        return view;
    }

    public HeadquartAdapter(Context context, List<HeadquartersResp> items) {
        super(context, items);
    }

    @Override
    protected BeeCellHolder createCellHolder(View cell) {
        Holder holder = new Holder();
        holder.img_type = (ImageView) cell.findViewById(R.id.img_type);
        holder.txt_type = (TextView) cell.findViewById(R.id.txt_type);
        holder.txt_title = (TextView) cell.findViewById(R.id.txt_title);
        return holder;
    }

    @Override
    protected View bindData(int position, View convertView, ViewGroup parent, BeeCellHolder cellHolder) {
        Holder holder = (Holder) cellHolder;
        HeadquartersResp resp = (HeadquartersResp) dataList.get(position);

        // Category, creator and created date are joined with a spaced bar, so the values A, B and
        // C show as "A  |  B  |  C"; a null part prints as "null".
        holder.txt_type.setText(resp.getCatename() + "  |  " + resp.getCreator() + "  |  " + resp.getCreated());
        // When the adapter was built with a BipSearchActivity context, the title first goes
        // through that activity's putstr; any other host shows the raw text.
        if(mContext instanceof BipSearchActivity){
            holder.txt_title.setText((((BipSearchActivity)mContext)).putstr(resp.getText()));
        }else{
            holder.txt_title.setText(resp.getText());
        }
        return convertView;
    }

    public class Holder extends BeeBaseAdapter.BeeCellHolder {
        ImageView img_type;
        TextView txt_type;
        TextView txt_title;
    }
}

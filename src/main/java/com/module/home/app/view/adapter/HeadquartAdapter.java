/*
 * Binds group document records into rows showing a category, creator and created-time line plus a
 * title. createCellHolder looks up the row views once and bindData fills them from dataList. When
 * the adapter's context is a BipSearchActivity, the title text is first passed through that
 * activity's putstr, so the same adapter serves both the plain list and the search screen.
 */
package com.module.home.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.evlenor.propertybi.R;
import com.module.home.app.bean.HeadquartersResp;
import com.module.home.app.view.activity.BipSearchActivity;

import java.util.List;

/**
 * 集团发文Adapter
 */
public class HeadquartAdapter extends BeeBaseAdapter {
    public HeadquartAdapter(Context context, List<HeadquartersResp> list) {
        super(context, list);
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
    protected View bindData(int position, View cell, ViewGroup parent, BeeCellHolder cellHolder) {
        Holder holder = (Holder) cellHolder;
        HeadquartersResp resp = (HeadquartersResp) dataList.get(position);
        // Parts are joined with "  |  "; a null part is printed as "null" by Java string
        // concatenation.
        holder.txt_type.setText(resp.getCatename() + "  |  " + resp.getCreator() + "  |  " + resp.getCreated());
        // Only the search screen passes the title through putstr. Any other host context shows the
        // raw text.
        if (mContext instanceof BipSearchActivity){
            holder.txt_title.setText(((BipSearchActivity)mContext).putstr(resp.getText()));
        }else {
            holder.txt_title.setText(resp.getText());
        }
        return cell;
    }

    @Override
    public View createCellView() {
        return mInflater.inflate(R.layout.adapter_home_app_headquart_item, null);
    }

    public class Holder extends BeeCellHolder {
        ImageView img_type;
        TextView txt_type;
        TextView txt_title;
    }
}

/*
 * Binds HomeHeadquartersResp rows to cells with a title, a description and a picture. When the row
 * gives a photo address, the picture is loaded through BeeFrameworkApp's lodingImage; otherwise a
 * bundled image is shown.
 */
package com.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.BeeFrameworkApp;
import com.base.adapter.BeeBaseAdapter;
import com.base.util.StringUtils;
import com.evlenor.propertybi.R;
import com.home.entry.HomeHeadquartersResp;

import java.util.List;

public class HomeHeadquartAdapter extends BeeBaseAdapter {


    @Override
    public View createCellView() {
        View view = mInflater.inflate(R.layout.headquarts_view, null);
        return view;
    }

    public HomeHeadquartAdapter(Context context, List<HomeHeadquartersResp> items) {
        super(context, items);
    }

    @Override
    protected BeeCellHolder createCellHolder(View cell) {
        Holder holder = new Holder();
        holder.img_headquarter = (ImageView) cell.findViewById(R.id.img_headquarter);
        holder.txt_memo = (TextView) cell.findViewById(R.id.txt_memo);
        holder.txt_title = (TextView) cell.findViewById(R.id.txt_title);
        return holder;
    }

    @Override
    protected View bindData(int position, View convertView, ViewGroup parent, BeeCellHolder cellHolder) {
        Holder holder = (Holder) cellHolder;
        HomeHeadquartersResp resp = (HomeHeadquartersResp) dataList.get(position);

        holder.txt_memo.setText(resp.getDescription());
        holder.txt_title.setText(resp.getTitle());
        // Both branches set the image, so a recycled cell whose row has no photo drops the
        // previous row's picture instead of keeping it.
        if(StringUtils.isNotEmpty(resp.getPhoto())){
            BeeFrameworkApp.getInstance().lodingImage(mContext,resp.getPhoto(),holder.img_headquarter);
        }else{
            holder.img_headquarter.setImageResource(R.mipmap.zongbu_bip_bg);
        }
        return convertView;
    }

    /**
     * Views cached once per cell by createCellHolder and rewritten on each bindData call.
     */
    public class Holder extends BeeBaseAdapter.BeeCellHolder {
        ImageView img_headquarter;
        TextView txt_memo;
        TextView txt_title;
    }
}

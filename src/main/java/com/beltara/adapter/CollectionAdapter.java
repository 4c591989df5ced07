/*
 * Shows collected items as rows with an icon chosen by collect type, a title and a date formatted
 * by DateUtils.getSwitchDate. The icon is picked from fixed resources for types "1", "2" and "4".
 * For type "3" it comes from the item's own getFileIconBig value.
 */
package com.beltara.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.base.util.DateUtils;
import com.evlenor.propertybi.R;
import com.beltara.entity.CollectionResp;

import java.util.List;

public class CollectionAdapter extends BeeBaseAdapter {
    public CollectionAdapter(Context mContext, List<CollectionResp> dataList) {
        super(mContext, dataList);
    }

    @Override
    protected BeeCellHolder createCellHolder(View cell) {
        Holder holder = new Holder();
        holder.txt_content = (TextView) cell.findViewById(R.id.txt_content);
        holder.txt_data = (TextView) cell.findViewById(R.id.txt_data);
        holder.img_collection_pro = (ImageView) cell.findViewById(R.id.img_collection_pro);
        return holder;
    }

    @Override
    protected View bindData(final int position, View convertView, ViewGroup container, BeeCellHolder cellHolder) {
        Holder holder = (Holder) cellHolder;
        CollectionResp collect = (CollectionResp) dataList.get(position);
        // Each type string is compared in turn; a type outside "1" to "4" sets no icon, so a
        // recycled row keeps the previous icon.
        if (collect.getCollectType().equalsIgnoreCase("1")) {
            holder.img_collection_pro.setImageResource(R.mipmap.img_message_collection);
        } else if (collect.getCollectType().equalsIgnoreCase("2")) {
            holder.img_collection_pro.setImageResource(R.mipmap.img_message_task);
        } else if (collect.getCollectType().equalsIgnoreCase("3")) {
            // Type 3 uses the resource id supplied by the item itself rather than a fixed image.
            holder.img_collection_pro.setImageResource(collect.getFileIconBig());
        } else if (collect.getCollectType().equalsIgnoreCase("4")) {
            holder.img_collection_pro.setImageResource(R.mipmap.img_bip_collect_pro);
        }
        holder.txt_content.setText(collect.getCollectTitle());
        holder.txt_data.setText(DateUtils.getSwitchDate(collect.getCollectDate()));
        return convertView;
    }

    @Override
    public View createCellView() {
        // Inflated without a parent from the collection row layout.
        return mInflater.inflate(R.layout.collection_item, null);
    }

    public class Holder extends BeeCellHolder {
        TextView txt_content;
        TextView txt_data;
        ImageView img_collection_pro;
    }
}

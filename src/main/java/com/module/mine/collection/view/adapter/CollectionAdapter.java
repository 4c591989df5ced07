/*
 * Shows a list of CollectionResp records as rows. createCellView inflates one row,
 * createCellHolder looks up its two text views and its icon once and keeps them in a Holder, and
 * bindData fills them in for a position in dataList. The icon depends on the record's collect
 * type. The title goes into txt_content, and the collect date goes through DateUtils.getSwitchDate
 * into txt_data.
 */
package com.module.mine.collection.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.base.util.DateUtils;
import com.evlenor.propertybi.R;
import com.module.mine.collection.bean.CollectionResp;

import java.util.List;

public class CollectionAdapter extends BeeBaseAdapter {


    public CollectionAdapter(Context pContext, List<CollectionResp> pModelList) {
        super(pContext, pModelList);
    }

    @Override
    public View createCellView() {
        // Inflated with a null parent, so the layout params on the row XML's root are not resolved
        // against a container here.
        return mInflater.inflate(R.layout.adapter_mine_collection_item, null);
    }

    @Override
    protected BeeCellHolder createCellHolder(View pCell) {
        Holder lHolder = new Holder();
        lHolder.txt_content = (TextView) pCell.findViewById(R.id.txt_content);
        lHolder.txt_data = (TextView) pCell.findViewById(R.id.txt_data);
        lHolder.img_collection_pro = (ImageView) pCell.findViewById(R.id.img_collection_pro);
        return lHolder;
    }

    @Override
    protected View bindData(int pPosition, View pCell, ViewGroup pParent, BeeCellHolder pHolder) {
        Holder lHolder = (Holder) pHolder;
        // The same dataList entry is read again below for the title and date, so the three reads
        // always refer to one record.
        CollectionResp resp = (CollectionResp) dataList.get(pPosition);

        // Types "1" and "2" use fixed mipmaps, "3" uses the record's own resource from
        // getFileIconBig, and "4" and "5" share one mipmap. For any other type the image is not
        // set here, so the view keeps whatever image it already had.
        if (resp.getCollectType().equalsIgnoreCase("1")) {
            lHolder.img_collection_pro.setImageResource(R.mipmap.home_message_collection);
        } else if (resp.getCollectType().equalsIgnoreCase("2")) {
            lHolder.img_collection_pro.setImageResource(R.mipmap.home_message_task);
        } else if (resp.getCollectType().equalsIgnoreCase("3")) {
            lHolder.img_collection_pro.setImageResource(resp.getFileIconBig());
        } else if(resp.getCollectType().equalsIgnoreCase("4")){
            lHolder.img_collection_pro.setImageResource(R.mipmap.mine_collection_bip_collect_pro);
        } else if (resp.getCollectType().equalsIgnoreCase("5")) {
            lHolder.img_collection_pro.setImageResource(R.mipmap.mine_collection_bip_collect_pro);
        }


        lHolder.txt_content.setText(((CollectionResp) dataList.get(pPosition)).getCollectTitle());
        lHolder.txt_data.setText(DateUtils.getSwitchDate(((CollectionResp) dataList.get(pPosition)).getCollectDate()));
        return pCell;
    }


    /**
     * Holds the row's view references so that each rebind skips findViewById.
     */
    public class Holder extends BeeCellHolder {
        TextView txt_content;
        TextView txt_data;
        ImageView img_collection_pro;

    }
}

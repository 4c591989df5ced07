/*
 * Shows a list of plain strings, one per row, in the text view of the reminder item layout. Each
 * bind sets only the text taken from the string at that position, while the status image is found
 * in createCellHolder and kept in the holder.
 */
package com.beltara.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.evlenor.propertybi.R;

import java.util.List;

public class RankingAdapter extends BeeBaseAdapter {


    public RankingAdapter(Context context, List<String> dataList) {
        super(context, dataList);
    }

    @Override
    protected BeeCellHolder createCellHolder(View cell) {
        Holder holder = new Holder();
        holder.txt_remind_content = (TextView) cell.findViewById(R.id.txt_remind_content);
        holder.img_status = (ImageView) cell.findViewById(R.id.img_status);
        return holder;
    }

    @Override
    protected View bindData(int position, View convertView, ViewGroup parent, BeeCellHolder holder) {
        Holder myHolder = (Holder) holder;
        // The constructor takes List<String>, so this cast matches it; a null element shows as
        // empty text, because TextView.setText treats null as empty.
        String id = (String) dataList.get(position);
        myHolder.txt_remind_content.setText(id);
        return convertView;
    }

    @Override
    public View createCellView() {
        return mInflater.inflate(R.layout.schedule_remin_item, null);
    }

    public class Holder extends BeeCellHolder {
        ImageView img_status;
        TextView txt_remind_content;
    }
}

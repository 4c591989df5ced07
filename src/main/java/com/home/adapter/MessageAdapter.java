/*
 * Binds MessageRessp rows to message cells: an icon and a label chosen from the numeric type, the
 * content, the creation date and an unread marker.
 */
package com.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.evlenor.propertybi.R;
import com.home.entry.MessageRessp;

import java.util.List;

public class MessageAdapter extends BeeBaseAdapter {


    @Override
    public View createCellView() {
        View view = mInflater.inflate(R.layout.message_item, null);
        return view;
    }

    public MessageAdapter(Context context, List<MessageRessp> items) {
        super(context, items);
    }

    @Override
    protected BeeCellHolder createCellHolder(View cell) {
        Holder holder = new Holder();
        holder.img_type = (ImageView) cell.findViewById(R.id.img_type);
        holder.txt_content = (TextView) cell.findViewById(R.id.txt_content);
        holder.txt_data = (TextView) cell.findViewById(R.id.txt_data);
        holder.txt_type = (TextView) cell.findViewById(R.id.txt_type);
        holder.txt_read = (TextView) cell.findViewById(R.id.txt_read);
        return holder;
    }

    @Override
    protected View bindData(int position, View convertView, ViewGroup parent, BeeCellHolder cellHolder) {
        Holder holder = (Holder) cellHolder;
        MessageRessp resp = (MessageRessp) dataList.get(position);

        // Types 1, 2, 3, 6, 7 and 8 each set both the icon and a fixed label; 6 and 7 share an
        // icon but differ in label. For any other type neither is set, so the cell keeps the icon
        // and label from the layout or from the row it last showed.
        if (resp.getType() == 1) {
            holder.img_type.setImageResource(R.mipmap.img_team_remind);
            holder.txt_type.setText("团队提醒");
        }else if (resp.getType() == 2) {
            holder.img_type.setImageResource(R.mipmap.img_message_collection);
            holder.txt_type.setText("日程提醒");
        }else if (resp.getType() == 3) {
            holder.img_type.setImageResource(R.mipmap.img_message_task);
            holder.txt_type.setText("任务提醒");
        } else if (resp.getType() == 6) {//总部
            holder.img_type.setImageResource(R.mipmap.img_bip_icon);
            holder.txt_type.setText("总部发文");
        }else if (resp.getType() == 7) {//区域发文
            holder.img_type.setImageResource(R.mipmap.img_bip_icon);
            holder.txt_type.setText("区域发文");
        }else if (resp.getType() == 8) { // 申请提醒
            holder.img_type.setImageResource(R.mipmap.img_apply_remind);
            holder.txt_type.setText("申请提醒");
        }
        // Status 0 shows the unread marker and any other status hides it. Setting both states
        // keeps recycled cells from showing a stale marker.
        if(resp.getStatus() == 0){
            holder.txt_read.setVisibility(View.VISIBLE);
        }else{
            holder.txt_read.setVisibility(View.GONE);
        }
        holder.txt_content.setText(resp.getContent());
        holder.txt_data.setText(resp.getCreateDate());
        return convertView;
    }

    public class Holder extends BeeBaseAdapter.BeeCellHolder {
        ImageView img_type;
        TextView txt_content, txt_data, txt_type, txt_read;
    }
}

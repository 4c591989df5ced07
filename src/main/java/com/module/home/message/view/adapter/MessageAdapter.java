/*
 * Shows a list of MessageRessp items as rows through three BeeBaseAdapter hooks: createCellView
 * inflates the row layout, createCellHolder finds the row's child views once and keeps them in a
 * Holder, and bindData fills that Holder from the item at a position. The message type picks the
 * icon and label, and the status shows or hides an unread marker.
 */
package com.module.home.message.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.evlenor.propertybi.R;
import com.module.home.message.bean.MessageRessp;

import java.util.List;

public class MessageAdapter extends BeeBaseAdapter {


    public MessageAdapter(Context context, List<MessageRessp> dataList) {
        super(context, dataList);

    }

    @Override
    protected BeeCellHolder createCellHolder(View cellView) {
        Holder holder = new Holder();
        holder.img_type = (ImageView) cellView.findViewById(R.id.img_type);
        holder.txt_content = cellView.findViewById(R.id.txt_content);
        holder.txt_data = cellView.findViewById(R.id.txt_data);
        holder.txt_type = cellView.findViewById(R.id.txt_type);
        holder.txt_read = cellView.findViewById(R.id.txt_read);
        return holder;
    }

    @Override
    protected View bindData(int dataId, View convertView, ViewGroup parent, BeeCellHolder vHolder) {
        // Only a Holder built by createCellHolder may arrive here, and dataList must hold only
        // MessageRessp; otherwise these casts throw ClassCastException.
        Holder holder = (Holder) vHolder;
        MessageRessp data = (MessageRessp) dataList.get(dataId);
        // Types 1, 2, 3, 6, 7 and 8 each set an icon and a label, and 6 and 7 share one icon and
        // differ only in label; any other type, such as 4, leaves both views as they were.
        if (data.getType() == 1) {
            holder.img_type.setImageResource(R.mipmap.home_message_team_remind);
            holder.txt_type.setText("团队提醒");
        } else if (data.getType() == 2) {
            holder.img_type.setImageResource(R.mipmap.home_message_collection);
            holder.txt_type.setText("日程提醒");
        } else if (data.getType() == 3) {
            holder.img_type.setImageResource(R.mipmap.home_message_task);
            holder.txt_type.setText("任务提醒");
        } else if (data.getType() == 6) {
            holder.img_type.setImageResource(R.mipmap.home_app_bip_icon);
            holder.txt_type.setText("总部发文");
        } else if (data.getType() == 7) {
            holder.img_type.setImageResource(R.mipmap.home_app_bip_icon);
            holder.txt_type.setText("区域发文");
        } else if (data.getType() == 8) {
            holder.img_type.setImageResource(R.mipmap.home_message_apply_remind);
            holder.txt_type.setText("申请提醒");
        }

        // Status 0 shows the unread marker, and any other status hides it with GONE so that it
        // takes no room in the row.
        if (data.getStatus() == 0) {
            holder.txt_read.setVisibility(View.VISIBLE);
        } else {
            holder.txt_read.setVisibility(View.GONE);
        }
        holder.txt_content.setText(data.getContent());
        holder.txt_data.setText(data.getCreateDate());
        return convertView;
    }

    public class Holder extends BeeCellHolder {

        ImageView img_type;
        TextView txt_content,txt_data,txt_type,txt_read;
    }

    @Override
    public View createCellView() {
        // With a null root, the inflated row comes back without a parent.
        return mInflater.inflate(R.layout.adapter_home_message_item, null);
    }
}

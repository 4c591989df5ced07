/*
 * Shows a list of ChoiceCorrelationResp items as rows with an avatar, a name and a selection icon.
 * createCellView inflates the row, createCellHolder caches its three views in a Holder, and
 * bindData fills them for one position from the item's getCorrelationResps() data and its isChouce
 * flag.
 */
package com.module.operate.task.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.base.app.BeeFrameworkApp;
import com.base.util.StringUtils;
import com.evlenor.propertybi.R;
import com.module.operate.task.bean.ChoiceCorrelationResp;

import java.util.List;

public class ChoiceCorrelationAdapter extends BeeBaseAdapter {

    public ChoiceCorrelationAdapter(Context context, List<ChoiceCorrelationResp> dataList) {
        super(context, dataList);

    }

    @Override
    public View createCellView() {
        // The row is inflated with a null parent, so layout attributes on the root of the row
        // layout are not applied against the list.
        return mInflater.inflate(R.layout.adapter_operate_task_correlation_item, null);
    }

    @Override
    protected BeeCellHolder createCellHolder(View cell) {
        Holder holder = new Holder();
        holder.img_head = cell.findViewById(R.id.img_head);                //头像
        holder.txt_name = cell.findViewById(R.id.txt_name);                //名字
        holder.img_choice = cell.findViewById(R.id.img_choice);            //选择
        return holder;
    }

    @Override
    protected View bindData(int position, View cell, ViewGroup parent, BeeCellHolder holder) {
        ChoiceCorrelationResp resp = (ChoiceCorrelationResp) dataList.get(position);
        Holder holders = (Holder) holder;
        holders.txt_name.setText(resp.getCorrelationResps().getName());
        // Both branches call lodingImage, so the avatar view is set on every bind, with an empty
        // string when the item has no photo.
        if (StringUtils.isNotEmpty(resp.getCorrelationResps().getPhoto())) {
            BeeFrameworkApp.getInstance().lodingImage(resp.getCorrelationResps().getPhoto(), holders.img_head);
        } else {
            BeeFrameworkApp.getInstance().lodingImage("", holders.img_head);
        }
        // Selected state is written on every bind, so a reused row never keeps the choice of the
        // item it showed before.
        holders.img_choice.setSelected(resp.isChouce());
        return cell;
    }

    public class Holder extends BeeCellHolder {
        com.facebook.drawee.view.SimpleDraweeView img_head;                //头像
        TextView txt_name;                //名字
        ImageView img_choice;            //选择
    }

}

/*
 * Shows each TaskReminderResp as a row from task_executor_item with a name and a photo loaded
 * through BeeFrameworkApp. createCellHolder looks up the two views into a Holder, and bindData
 * sets the name and passes the photo string to lodingImage. When the photo is empty it passes ""
 * instead, so the image view gets a load call for every row.
 */
package com.ralvotra.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.BeeFrameworkApp;
import com.base.adapter.BeeBaseAdapter;
import com.base.util.StringUtils;
import com.ralvotra.entity.TaskReminderResp;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import wendu.dsbridge.R;

public class TaskReminderAdapter extends BeeBaseAdapter {

    public TaskReminderAdapter(Context context, List<TaskReminderResp> dataList) {
        super(context, dataList);
    }

    @Override
    protected BeeCellHolder createCellHolder(View cellView) {
        Holder holder = new Holder();
        // This id comes from the R class imported from wendu.dsbridge. The other ids and the
        // layout come from com.evlenor.propertybi.R.
        holder.image = (SimpleDraweeView) cellView.findViewById(R.id.image);
        holder.txt_name = (TextView) cellView.findViewById(com.evlenor.propertybi.R.id.txt_name);

        return holder;
    }

    @Override
    protected View bindData(int position, View cellView, ViewGroup parent, BeeCellHolder cellHolder) {

        Holder holder = (Holder) cellHolder;
        TaskReminderResp taskRespResp = (TaskReminderResp) dataList.get(position);
        holder.txt_name.setText(taskRespResp.getName());
        // Both branches call lodingImage, so a row without a photo still gets a load request
        // rather than being skipped.
        if(StringUtils.isNotEmpty(taskRespResp.getPhoto())){
            BeeFrameworkApp.getInstance().lodingImage(taskRespResp.getPhoto(), holder.image);
        }else{
            BeeFrameworkApp.getInstance().lodingImage("", holder.image);
        }


        return cellView;
    }

    public class Holder extends BeeBaseAdapter.BeeCellHolder {
        SimpleDraweeView image;
        TextView txt_name;
    }

    @Override
    public View createCellView() {
        // The layout comes from com.evlenor.propertybi.R and is inflated with a null parent.
        return mInflater.inflate(com.evlenor.propertybi.R.layout.task_executor_item, null);
    }

}

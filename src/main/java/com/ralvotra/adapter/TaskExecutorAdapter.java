/*
 * Shows task executors as cells with a name and a photo. Each bind sets the name and loads the
 * photo through BeeFrameworkApp.lodingImage, with an empty path when there is no photo.
 */
package com.ralvotra.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.BeeFrameworkApp;
import com.base.adapter.BeeBaseAdapter;
import com.base.util.StringUtils;
import com.ralvotra.entity.TaskExecutorsResp;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import wendu.dsbridge.R;

public class TaskExecutorAdapter extends BeeBaseAdapter {


    public TaskExecutorAdapter(Context context, List<TaskExecutorsResp> list) {
        super(context, list);
    }

    @Override
    protected BeeCellHolder createCellHolder(View cellView) {
        Holder holder=new Holder();
        // The image id is read from the imported wendu.dsbridge R class, while the name id and the
        // layout use the app's R class, so both classes must define their ids.
        holder.image=(SimpleDraweeView)cellView.findViewById(R.id.image);
        holder.txt_name=(TextView)cellView.findViewById(com.evlenor.propertybi.R.id.txt_name);
        return holder;
    }

    @Override
    protected View bindData(int position, View cellView, ViewGroup cellParent, BeeCellHolder cellHolder) {
         Holder holder=(Holder)cellHolder;
         TaskExecutorsResp taskResp=(TaskExecutorsResp)dataList.get(position);
         holder.txt_name.setText(taskResp.getName());
         // Both branches call lodingImage, so a reused cell always gets a new image request, using
         // an empty path when the executor has no photo.
         if(StringUtils.isNotEmpty(taskResp.getPhoto())){
             BeeFrameworkApp.getInstance().lodingImage(taskResp.getPhoto(),holder.image);
         }else{
             BeeFrameworkApp.getInstance().lodingImage("",holder.image);
         }
        return cellView;
    }

    @Override
    public View createCellView() {
        // A null root means the list supplies the cell's layout params, and the params on the
        // layout's root tag are ignored.
        return mInflater.inflate(com.evlenor.propertybi.R.layout.task_executor_item, null);
    }

    public class Holder  extends BeeCellHolder{
        SimpleDraweeView image;
        TextView txt_name;
    }
}

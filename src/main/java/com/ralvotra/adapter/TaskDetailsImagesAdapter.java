/*
 * Shows a grid of image URLs for viewing only. Each bind hides the cell's delete icon and loads
 * the image through BeeFrameworkApp.lodingImage, with an empty path when the URL is empty.
 */
package com.ralvotra.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.base.BeeFrameworkApp;
import com.base.adapter.BeeBaseAdapter;
import com.base.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import wendu.dsbridge.R;

public class TaskDetailsImagesAdapter extends BeeBaseAdapter {


    public TaskDetailsImagesAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    protected BeeCellHolder createCellHolder(View cellView) {
        Holder holder=new Holder();
        // R.id.image comes from the imported wendu.dsbridge R class; the delete icon and the
        // layout are qualified with the app's R class.
        holder.image=(SimpleDraweeView)cellView.findViewById(R.id.image);
        holder.img_del=(ImageView) cellView.findViewById(com.evlenor.propertybi.R.id.img_del);
        return holder;
    }

    @Override
    protected View bindData(int position, View cellView, ViewGroup cellParent, BeeCellHolder cellHolder) {
        final String url=(String)dataList.get(position);
        Holder holder=(Holder)cellHolder;
        // The grid cell layout has a delete icon, which is hidden on every bind because this grid
        // offers no deletion.
        holder.img_del.setVisibility(View.GONE);
        // Both branches call lodingImage, so every bind makes a new image request for the reused
        // cell.
        if(StringUtils.isNotEmpty(url)){
            BeeFrameworkApp.getInstance().lodingImage(url,holder.image);
        }else{
            BeeFrameworkApp.getInstance().lodingImage("",holder.image);
        }
        return cellView;
    }

    @Override
    public View createCellView() {
        return mInflater.inflate(com.evlenor.propertybi.R.layout.gridview_images_item, null);
    }

    public class Holder  extends BeeCellHolder{
        SimpleDraweeView image;
        ImageView img_del;
    }
}

/*
 * Shows a grid of image URLs, one image per cell, with the delete icon hidden, and opens a
 * full-screen viewer when an image is tapped. createCellHolder looks up the cell's views once, and
 * bindData fills them for a position. bindData also records each bound image view in a shared
 * array. The viewer receives that array together with every URL in the list.
 */
package com.module.operate.task.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.base.activity.ImageShowActivity;
import com.base.adapter.BeeBaseAdapter;
import com.base.app.BeeFrameworkApp;
import com.base.util.StringUtils;
import com.evlenor.router.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class TaskDetailsImagesAdapter extends BeeBaseAdapter {
    /**
     * Holds one slot per list position and is passed to the viewer alongside the URLs. It is
     * created at the list's size on the first bind and then filled as positions are bound.
     */
    private ImageView[] imageViews;

    public TaskDetailsImagesAdapter(Context context, List<String> dataList) {
        super(context, dataList);
    }

    @Override
    protected BeeCellHolder createCellHolder(View cell) {
        Holder holder = new Holder();
        holder.image = cell.findViewById(R.id.image);
        holder.img_del = cell.findViewById(com.evlenor.propertybi.R.id.img_del);
        return holder;
    }

    @Override
    protected View bindData(final int position, View convertView, ViewGroup parent, BeeCellHolder holder) {
        // dataList in the base adapter is untyped, so each element is cast back to the String type
        // that the constructor accepted.
        String url = (String) dataList.get(position);
        Holder viewHolder = (Holder) holder;
        if (imageViews == null) {
            imageViews = new ImageView[dataList.size()];
        }
        imageViews[position] = viewHolder.image;
        // The item layout carries a delete badge, but this adapter only displays images, so the
        // badge is hidden on every bind.
        viewHolder.img_del.setVisibility(View.GONE);
        viewHolder.image.setOnClickListener(v -> {
            // The viewer gets the whole list as an array plus the tapped position. For example,
            // tapping position 2 of five URLs opens at the third URL.
            ImageShowActivity.startImageActivity((Activity) mContext, imageViews, (String[]) dataList.toArray(new String[dataList.size()]), position);
        });
        // Both branches call the loader, passing an empty string when the URL is empty or null, so
        // every bind issues a load for the cell's image view.
        if (StringUtils.isNotEmpty(url)) {
            BeeFrameworkApp.getInstance().lodingImage(url, viewHolder.image);
        } else {
            BeeFrameworkApp.getInstance().lodingImage("", viewHolder.image);
        }
        return convertView;
    }

    @Override
    public View createCellView() {
        return mInflater.inflate(com.evlenor.propertybi.R.layout.adapter_operate_task_detail_gridview_images_item, null);
    }

    public class Holder extends BeeCellHolder {
        SimpleDraweeView image;
        ImageView img_del;
    }

}

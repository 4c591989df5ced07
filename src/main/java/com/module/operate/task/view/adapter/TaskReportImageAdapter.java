/*
 * Shows report images in a grid and opens a viewer on tap. Each bind loads the cell's URL, then
 * records its image view, URL and a media type into three parallel arrays indexed by position. A
 * tap hands those arrays and the tapped position to the viewer. Each array is created at the
 * list's size on its first bind and shared by all cells.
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

public class TaskReportImageAdapter extends BeeBaseAdapter {
    /**
     * URL per position, filled as positions are bound; positions not yet bound stay null.
     */
    private String[] urls;
    /**
     * Media type per position; bindData writes 0 for every image.
     */
    private int[] types;
    /**
     * Image view per position, passed to the viewer with the URLs and types.
     */
    private ImageView[] imageViews;

    /**
     * Takes a raw list; each element is turned into a URL with toString.
     */
    public TaskReportImageAdapter(Context context, List dataList) {
        super(context, dataList);
    }

    @Override
    protected BeeCellHolder createCellHolder(View cell) {
        Holder holder = new Holder();
        holder.mImage = cell.findViewById(R.id.image);
        return holder;
    }

    @Override
    protected View bindData(final int position, View convertView, ViewGroup parent, BeeCellHolder holder) {
        // toString gives the element's string form, so the list may hold any objects whose string
        // form is a URL.
        final String url = dataList.get(position).toString();

        final Holder viewHolder = (Holder) holder;

        if (StringUtils.isNotEmpty(url)) {
            BeeFrameworkApp.getInstance().lodingImage(url, viewHolder.mImage);
        } else {
            BeeFrameworkApp.getInstance().lodingImage("", viewHolder.mImage);
        }

        if (imageViews == null) {
            imageViews = new ImageView[dataList.size()];
        }
        imageViews[position] = viewHolder.mImage;

        if (urls == null) {
            urls = new String[dataList.size()];
        }
        urls[position] = url;

        if (types == null) {
            types = new int[dataList.size()];
        }

        //0:图片
        types[position] = 0;

        // The lambda captures the shared arrays, not copies, so the viewer sees every slot filled
        // up to the moment of the tap.
        viewHolder.mImage.setOnClickListener(view -> ImageShowActivity.startImageActivity((Activity) mContext, imageViews, urls, types, position));

        return convertView;
    }

    @Override
    public View createCellView() {
        // Inflated without a parent, so the root's layout parameters from the XML are not applied.
        return mInflater.inflate(com.evlenor.propertybi.R.layout.adapter_operate_task_report_image_item, null);
    }

    public class Holder extends BeeCellHolder {
        SimpleDraweeView mImage;
    }

}

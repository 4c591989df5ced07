/*
 * Binds a task's media items (TaskMediaResp) to grid cells through BeeBaseAdapter. Type 1 items
 * show a play icon and load a preview file whose path is kept in shared preferences under the
 * item's URL. When no path is saved, the adapter asks MediaFileUtil to fetch and store one. Other
 * items load their URL through the app's image loader. Each bound position records its view, URL
 * and type in three parallel arrays, which a tap passes with the position to ImageShowActivity.
 */
package com.module.operate.task.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.base.activity.ImageShowActivity;
import com.base.adapter.BeeBaseAdapter;
import com.base.app.BeeFrameworkApp;
import com.base.util.MediaFileUtil;
import com.base.util.SharePreferenceHelper;
import com.base.util.StringUtils;
import com.evlenor.router.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.module.operate.task.bean.TaskMediaResp;

import java.util.List;

public class TaskDetailImageAdapter extends BeeBaseAdapter {
    public TaskDetailImageAdapter(Context context, List<?> dataList) {
        super(context, dataList);
    }

    @Override
    protected BeeCellHolder createCellHolder(View paramView) {
        Holder cellHolder = new Holder();
        cellHolder.mImage = paramView.findViewById(R.id.image);
        cellHolder.mPlay = paramView.findViewById(com.evlenor.propertybi.R.id.img_play);
        return cellHolder;
    }

    @Override
    protected View bindData(int paramInt, View paramView, ViewGroup paramViewGroup, BeeCellHolder paramBeeCellHolder) {
        TaskMediaResp resp = (TaskMediaResp) dataList.get(paramInt);
        String url = resp.getUrl();
        Holder holder = (Holder) paramBeeCellHolder;
        if (resp.getType() == 1) {
            holder.mPlay.setVisibility(View.VISIBLE);
            // The URL is the preference key. A non-empty value is a file path that loadFile shows.
            String bitmapLocalPath = SharePreferenceHelper.getStringValue(BeeFrameworkApp.getInstance(), url);
            if (!TextUtils.isEmpty(bitmapLocalPath)) {
                BeeFrameworkApp.getInstance().loadFile(holder.mImage, bitmapLocalPath);
            } else {
                // Until a path has been saved under this URL, the cell shows the empty
                // placeholder. Only a later bind can pick the path up.
                MediaFileUtil.getNetVideoBitmapAndStore(url);
                BeeFrameworkApp.getInstance().lodingImage("", holder.mImage);
            }
        } else {
            holder.mPlay.setVisibility(View.GONE);
            if (StringUtils.isNotEmpty(url)) {
                BeeFrameworkApp.getInstance().lodingImage(resp.getUrl(), holder.mImage);
            } else {
                BeeFrameworkApp.getInstance().lodingImage("", holder.mImage);
            }
        }
        // The arrays are sized from dataList on the first bind and never resized. Each bind fills
        // only its own slot, so slots for unbound positions stay null (or 0 in types).
        if (imageViews == null) {
            imageViews = new ImageView[dataList.size()];
        }
        imageViews[paramInt] = holder.mImage;
        if (urls == null) {
            urls = new String[dataList.size()];
        }
        urls[paramInt] = resp.getUrl();
        if (types == null) {
            types = new int[dataList.size()];
        }
        types[paramInt] = resp.getType();
        // The context must be an Activity, or this cast throws ClassCastException when the image
        // is tapped.
        holder.mImage.setOnClickListener(v -> ImageShowActivity.startImageActivity((Activity) mContext, imageViews, urls, types, paramInt));
        return paramView;
    }

    public class Holder extends BeeCellHolder {
        SimpleDraweeView mImage;
        ImageView mPlay;
    }

    @Override
    public View createCellView() {
        return mInflater.inflate(com.evlenor.propertybi.R.layout.adapter_operate_task_detail_image_item, null);
    }

    //保存每张图片的视图
    private ImageView[] imageViews;
    //保存每张图片的路径
    private String[] urls;
    //保存每张图片的类型
    private int[] types;
}

package com.module.operate.task.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.activity.ImageShowActivity;
import com.base.adapter.BeeBaseAdapter;
import com.base.app.BeeFrameworkApp;
import com.base.listener.ItemOnClickListener;
import com.base.util.SharePreferenceHelper;
import com.base.util.StringUtils;
import com.evlenor.router.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.module.operate.task.bean.TaskMediaResp;

import java.util.List;

public class ChoiceImagesAdapter extends BeeBaseAdapter {

    private ItemOnClickListener clickListener;
    /**
     * Parallel arrays indexed by list position and filled as cells are bound. They are sized from
     * dataList only when isInitialization is true, so setInitialization(true) must be called
     * before a bind at a position past their length.
     */
    private ImageView[] imageViews;
    private String[] urls;
    private int[] types;
    /**
     * Position whose delete icon is hidden; -1 matches no position, so by default every cell shows
     * its delete icon.
     */
    private int isDel = -1;
    private boolean isInitialization = true;
    private ItemOnClickListener imgClickListener;
    /**
     * Limit shown after the slash in the counter cell; defaults to 9.
     */
    private int choiceSum = 9;


    public int getChoiceSum() {
        return choiceSum;
    }

    public void setChoiceSum(int choiceSum) {
        this.choiceSum = choiceSum;
    }

    public boolean isInitialization() {
        return isInitialization;
    }

    public void setInitialization(boolean initialization) {
        isInitialization = initialization;
    }

    public int getIsDel() {
        return isDel;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public ChoiceImagesAdapter(Context context, List<TaskMediaResp> dataList) {
        super(context, dataList);
    }

    @Override
    public View createCellView() {
        return mInflater.inflate(com.evlenor.propertybi.R.layout.adapter_operate_task_detail_gridview_images_item, null);
    }

    @Override
    protected BeeCellHolder createCellHolder(View cell) {
        Holder holder = new Holder();
        holder.image = cell.findViewById(R.id.image);
        holder.img_video_start = cell.findViewById(com.evlenor.propertybi.R.id.img_video_start);
        holder.img_del = cell.findViewById(com.evlenor.propertybi.R.id.img_del);
        holder.txt_choice_sum = cell.findViewById(com.evlenor.propertybi.R.id.txt_choice_sum);
        return holder;
    }

    @Override
    protected View bindData(int position, View cell, ViewGroup parent, BeeCellHolder holder) {
        TaskMediaResp resp = (TaskMediaResp) dataList.get(position);
        String urls = resp.getUrl();
        Holder holders = (Holder) holder;
        if (!urls.contains("res://") && !urls.contains("http://") && !urls.contains("https://")) {
            urls = "file://" + urls;
        }
        // Type 1 is drawn as a video: the start icon shows, and a thumbnail path is looked up in
        // shared preferences keyed by the prefixed url; with no stored thumbnail the url itself is
        // given to the view.
        if (resp.getType() == 1){
            holders.img_video_start.setVisibility(View.VISIBLE);
            String videoThumbnail = SharePreferenceHelper.getStringValue(BeeFrameworkApp.getInstance(), urls);
            if (!TextUtils.isEmpty(videoThumbnail)){
                BeeFrameworkApp.getInstance().loadFile(holders.image,videoThumbnail);
            }else {
                holders.image.setImageURI(Uri.parse(urls));
            }
        }else {
            holders.img_video_start.setVisibility(View.GONE);
            if (StringUtils.isNotEmpty(urls)) {
                BeeFrameworkApp.getInstance().lodingImage(urls, holders.image);
            } else {
                BeeFrameworkApp.getInstance().lodingImage("", holders.image);
            }
        }

        if (getIsDel() == position) {
            holders.img_del.setVisibility(View.GONE);
        } else {
            holders.img_del.setVisibility(View.VISIBLE);
        }
        final int finalPosition = position;
        holders.img_del.setOnClickListener(v -> clickListener.onclick(finalPosition));
        // The counter leaves out the add cell itself: three media plus the add cell make a list of
        // 4, and the text reads 3/9.
        if (urls.contains("res://")) {
            holders.txt_choice_sum.setVisibility(View.VISIBLE);
            holders.txt_choice_sum.setText((dataList.size() - 1) + "/" + getChoiceSum());
        } else {
            holders.txt_choice_sum.setVisibility(View.GONE);
        }

        // The flag is cleared right after allocating, so later binds keep filling the same arrays
        // until it is set again.
        if (isInitialization) {
            this.imageViews = null;
            this.urls = null;
            this.types = null;
            imageViews = new ImageView[dataList.size()];
            this.urls = new String[dataList.size()];
            this.types = new int[dataList.size()];
            setInitialization(false);
        }
        if (imageViews != null) {
            imageViews[position] = holders.image;
            this.urls[position] = resp.getUrl();
            this.types[position] = resp.getType();
        }
        // The listener reads this.urls and types when tapped, so the preview gets whatever the
        // arrays hold at that moment, including slots filled by later binds.
        holders.image.setOnClickListener(v -> {
            if (!resp.getUrl().contains("res://")) {
                ImageShowActivity.startImageActivity((Activity) mContext, imageViews, this.urls, types, position);
            } else {
                imgClickListener.onclick(position);
            }

        });
        return cell;
    }

    public class Holder extends BeeCellHolder {
        SimpleDraweeView image;
        ImageView img_video_start;
        ImageView img_del;
        TextView txt_choice_sum;
    }

    public void delListener(ItemOnClickListener listener) {
        clickListener = listener;
    }

    public void setImgClickListener(ItemOnClickListener imgClickListener) {
        this.imgClickListener = imgClickListener;
    }
}

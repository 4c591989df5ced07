/*
 * Shows the media attached to one reply, inside the grid built by TaskDetailReplyAdapter. Type 1
 * items get a play icon and a preview file found by URL in shared preferences, falling back to the
 * URL itself. Other items go through the app's image loader. As each position binds, its view, URL
 * and type are written to three parallel arrays that a tap passes with the position to
 * ImageShowActivity.
 */
package com.module.operate.task.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.base.activity.ImageShowActivity;
import com.base.app.BeeFrameworkApp;
import com.base.util.SharePreferenceHelper;
import com.base.util.StringUtils;
import com.evlenor.propertybi.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.module.operate.task.bean.TaskMediaResp;

import java.util.List;

public class TaskDetailReplyImageAdapter extends RecyclerView.Adapter<TaskDetailReplyImageAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Held by reference, not copied, and must not be null because getItemCount reads its size.
     */
    private List<TaskMediaResp> taskMediaRespList;
    //保存每张图片的视图
    private ImageView[] imageViews;
    //保存每张图片的路径
    private String[] urls;
    //保存每张图片的类型
    private int[] types;

    public TaskDetailReplyImageAdapter(List<TaskMediaResp> taskMediaRespList, Context context) {
        this.taskMediaRespList = taskMediaRespList;
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same cell layout as TaskDetailImageAdapter.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_operate_task_detail_image_item,
                parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TaskMediaResp mediaResp = taskMediaRespList.get(position);
        String url = mediaResp.getUrl();
        int type = mediaResp.getType();
        if (type == 1) {
            holder.mPlay.setVisibility(View.VISIBLE);
            String bitmapLocalPath = SharePreferenceHelper.getStringValue(BeeFrameworkApp.getInstance(), url);
            if (!TextUtils.isEmpty(bitmapLocalPath)) {
                BeeFrameworkApp.getInstance().loadFile(holder.mHead, bitmapLocalPath);
            } else {
                // With no saved preview the view loads the raw URL, unlike TaskDetailImageAdapter,
                // which shows an empty placeholder and requests a stored preview.
                holder.mHead.setImageURI(Uri.parse(url));
            }
        } else {
            holder.mPlay.setVisibility(View.GONE);
            if (StringUtils.isNotEmpty(url)) {
                BeeFrameworkApp.getInstance().lodingImage(mediaResp.getUrl(), holder.mHead);
            } else {
                BeeFrameworkApp.getInstance().lodingImage("", holder.mHead);
            }
        }
        holder.mPlay.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        // Sized to the list on the first bind and only filled slot by slot afterwards. A tap
        // therefore passes nulls for positions not yet bound.
        if (imageViews == null) {
            imageViews = new ImageView[taskMediaRespList.size()];
        }
        imageViews[position] = holder.mHead;
        if (urls == null) {
            urls = new String[taskMediaRespList.size()];
        }
        urls[position] = mediaResp.getUrl();
        if (types == null) {
            types = new int[taskMediaRespList.size()];
        }
        types[position] = mediaResp.getType();
        // mContext must be an Activity for this cast. TaskDetailReplyAdapter passes its own
        // context here.
        holder.mHead.setOnClickListener(v -> ImageShowActivity.startImageActivity((Activity) mContext, imageViews, urls, types, position));
    }

    @Override
    public int getItemCount() {
        return taskMediaRespList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private SimpleDraweeView mHead;
        private ImageView mPlay;

        public ViewHolder(View itemView) {
            super(itemView);
            // The image id comes from the router module's R class and the play icon id from this
            // app's R class. Both must exist in the inflated layout.
            mHead = itemView.findViewById(com.evlenor.router.R.id.image);
            mPlay = itemView.findViewById(R.id.img_play);
        }
    }
}

/*
 * Lists the replies on a task. setData copies them in and redraws every row. Each bind fills the
 * replier's name, time, text and avatar. When the reply has media, the bind also adds a
 * four-column grid through TaskDetailReplyImageAdapter. The reply icon's visibility comes from the
 * flag set by isCanReply, and taps reach the OnReplyClickListener with the row position and reply
 * if a listener is set.
 */
package com.module.operate.task.view.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.app.BeeFrameworkApp;
import com.base.util.StringUtils;
import com.evlenor.propertybi.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.module.operate.task.bean.TaskMediaResp;
import com.module.operate.task.bean.TaskReplyResp;

import java.util.ArrayList;
import java.util.List;

public class TaskDetailReplyAdapter extends RecyclerView.Adapter<TaskDetailReplyAdapter.ViewHolder> {
    private List<TaskReplyResp> taskReplyRespList = new ArrayList<>();
    private Context mContext;
    private boolean canReply;
    /**
     * One shared instance, so removeItemDecoration in onBindViewHolder can find and drop the copy
     * a recycled row already carries.
     */
    private RecyclerView.ItemDecoration itemDecoration;

    public TaskDetailReplyAdapter(Context context) {
        mContext = context;
        itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The value is in raw pixels, not dp, so the gap's physical size varies with
                // screen density.
                outRect.bottom = 20;
            }
        };
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_operate_task_detail_reply_item,
                parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TaskReplyResp replyResp = taskReplyRespList.get(position);
        holder.mName.setText(replyResp.getReplierName());
        holder.mTime.setText(replyResp.getCreatedTime());
        holder.mContent.setText(replyResp.getContent());
        if (StringUtils.isNotEmpty(replyResp.getPhoto())) {
            BeeFrameworkApp.getInstance().lodingImage(replyResp.getPhoto(), holder.mHead);
        } else {
            BeeFrameworkApp.getInstance().lodingImage("", holder.mHead);
        }
        List<TaskMediaResp> mediaList = replyResp.getMediaList();
        if (mediaList != null && replyResp.getMediaList().size() > 0) {
            holder.mRecyclerView.setVisibility(View.VISIBLE);
            // A new grid adapter is made per bind. It holds this reply's media list by reference
            // and casts mContext to Activity when an image is tapped.
            TaskDetailReplyImageAdapter adapter = new TaskDetailReplyImageAdapter(replyResp.getMediaList(), mContext);
            GridLayoutManager manager = new GridLayoutManager(mContext, 4);
            holder.mRecyclerView.setLayoutManager(manager);
            //复用的条目已添加过间距，先移除避免叠加
            holder.mRecyclerView.removeItemDecoration(itemDecoration);
            // Adding without removing first would stack the gaps. For example, a row rebound three
            // times would get a 60-pixel gap under each cell.
            holder.mRecyclerView.addItemDecoration(itemDecoration);
            holder.mRecyclerView.setAdapter(adapter);
        } else {
            // Only the visibility changes here. The hidden grid keeps its old adapter until a bind
            // that has media replaces it.
            holder.mRecyclerView.setVisibility(View.GONE);
        }
        // One flag covers every row. Changing it affects only rows bound afterwards.
        holder.mReply.setVisibility(canReply ? View.VISIBLE : View.GONE);
        // Null is checked at click time, so a listener set after binding still receives taps.
        holder.mReply.setOnClickListener(v -> {
            if (listener != null) {
                listener.onReply(position, replyResp);
            }
        });
    }

    @Override
    public int getItemCount() {
        return taskReplyRespList.size();
    }

    public void setData(List<TaskReplyResp> data) {
        // The replies are copied into the owned list. A null argument throws from addAll after the
        // list has been cleared.
        taskReplyRespList.clear();
        taskReplyRespList.addAll(data);
        notifyDataSetChanged();
    }

    public void isCanReply(boolean isCanReply) {
        // The flag is stored without notifying the adapter, so rows already on screen keep their
        // icon state until rebound. Calling it before setData avoids that.
        canReply = isCanReply;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private SimpleDraweeView mHead;
        private TextView mName;
        private TextView mTime;
        private TextView mContent;
        private ImageView mReply;
        private RecyclerView mRecyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            mHead = itemView.findViewById(R.id.img_head);
            mName = itemView.findViewById(R.id.tv_name);
            mTime = itemView.findViewById(R.id.tv_time);
            mContent = itemView.findViewById(R.id.tv_content);
            mReply = itemView.findViewById(R.id.img_reply_icon);
            mRecyclerView = itemView.findViewById(R.id.reply_image_recycler);
        }
    }

    private OnReplyClickListener listener;

    public interface OnReplyClickListener {
        void onReply(int position, TaskReplyResp taskReplyResp);
    }

    public void setOnReplyClickListener(OnReplyClickListener listener) {
        // Can be set or replaced at any time, because the click handler reads the field when
        // tapped.
        this.listener = listener;
    }
}

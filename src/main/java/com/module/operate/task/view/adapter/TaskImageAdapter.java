/*
 * RecyclerView adapter that shows a strip of images from a list of URLs. The list is public and
 * can be swapped through refreshData, which also asks the RecyclerView to rebind everything. The
 * item count treats a null list as empty.
 */
package com.module.operate.task.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.app.BeeFrameworkApp;
import com.base.util.StringUtils;
import com.evlenor.propertybi.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class TaskImageAdapter extends RecyclerView.Adapter<TaskImageAdapter.ViewHolder> {

    private final LayoutInflater layoutInflater;
    /**
     * Held per instance.
     */
    private Context context;
    public List<String> list;

    public TaskImageAdapter(Context context, List<String> list) {
        this.list = list;
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public TaskImageAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent with attach set to false, so the XML layout parameters apply
        // while the RecyclerView itself adds the view.
        return new TaskImageAdapter.ViewHolder(layoutInflater.inflate(R.layout.layout_operate_task_image_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        String url = list.get(i);
        // Both branches call the loader, passing an empty string when the URL is empty or null, so
        // every bind issues a load for the image.
        if (StringUtils.isNotEmpty(url)) {
            BeeFrameworkApp.getInstance().lodingImage(url, viewHolder.img_create_head);
        } else {
            BeeFrameworkApp.getInstance().lodingImage("", viewHolder.img_create_head);
        }
    }

    public void refreshData(List<String> list) {
        // Stores the given reference rather than a copy, so later changes to that list show on the
        // next bind. notifyDataSetChanged then rebinds all items.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

        // A null list, for example after refreshData(null), yields zero items, so onBindViewHolder
        // is never asked for a position.
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView img_create_head;

        ViewHolder(View view) {
            super(view);
            // The image view is looked up by the img_executor_head id in the item layout and
            // stored as img_create_head.
            img_create_head = view.findViewById(R.id.img_executor_head);
        }
    }

}

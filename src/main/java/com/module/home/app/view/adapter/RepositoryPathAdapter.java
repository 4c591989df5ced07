/*
 * Draws the path segments of the current repository location as a row of breadcrumb labels. Every
 * segment except the last is enabled. The listener given to the constructor goes to every holder,
 * and onDestroy drops it for holders made after that.
 */
package com.module.home.app.view.adapter;

import android.view.View;
import android.widget.TextView;

import com.base.view.recyclerview.BaseViewHolder;
import com.evlenor.propertybi.R;

/**
 * 案例知识库路径导航
 */
public class RepositoryPathAdapter extends BaseRecyclerAdapter<RepositoryPathAdapter.PathViewHolder, String> {
    private BaseViewHolder.IViewHolderListener mListener;

    public RepositoryPathAdapter(BaseViewHolder.IViewHolderListener listener) {
        mListener = listener;
    }

    public void onDestroy() {
        mListener = null;
    }

    @Override
    public PathViewHolder obtainViewHolder(View view, int viewType) {
        return new PathViewHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(PathViewHolder holder, int position) {
        String path = getItem(position);
        holder.tv_path.setText(path);
        // Only the last real segment, the current folder, is disabled: with 3 segments, positions
        // 0 and 1 are enabled and position 2 is not. Both the label and the whole row are set.
        boolean enable = position != getRealDataSize() - 1;
        holder.tv_path.setEnabled(enable);
        holder.itemView.setEnabled(enable);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_home_app_repository_paths_item;
    }

    public static class PathViewHolder extends BaseViewHolder {
        TextView tv_path;

        public PathViewHolder(View view, BaseViewHolder.IViewHolderListener listener) {
            super(view, listener);
            tv_path = view.findViewById(R.id.tv_path);
        }
    }
}

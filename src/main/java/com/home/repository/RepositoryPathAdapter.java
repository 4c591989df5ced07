/*
 * Shows a list of path strings as rows, each with a text view built by PathViewHolder and passed
 * the click listener given at construction; the row at the last data position is always drawn
 * disabled.
 */
package com.home.repository;

import android.view.View;
import android.widget.TextView;

import com.evlenor.propertybi.R;
import com.evlenor.propertybi.recyclerview.BaseRecyclerAdapter;
import com.evlenor.propertybi.recyclerview.BaseViewHolder;

public class RepositoryPathAdapter extends BaseRecyclerAdapter<RepositoryPathAdapter.PathViewHolder, String> {
    private BaseViewHolder.IViewHolderListener mListener;
    public RepositoryPathAdapter(BaseViewHolder.IViewHolderListener listener){
        this.mListener = listener;
    }

    /**
     * Only drops the listener reference, so any holder created after this call gets a null
     * listener.
     */
    public void onDestroy() {
        mListener = null;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.repository_paths_item;
    }

    @Override
    public PathViewHolder obtainViewHolder(View itemView, int viewType) {
        return new PathViewHolder(itemView, mListener);
    }

    @Override
    public void onBindViewHolder(PathViewHolder holder, int position) {
        String path = getItem(position);
        holder.tv_path.setText(path);
        // Only the final data position is disabled; with 3 paths, positions 0 and 1 are enabled
        // and position 2 is not.
        boolean isEnable = !(position == (getRealDataSize() - 1));
        holder.tv_path.setEnabled(isEnable);
        // Both the text and the whole row are disabled, so the row loses both its enabled look and
        // its enabled state.
        holder.itemView.setEnabled(isEnable);
    }


    static class PathViewHolder extends BaseViewHolder {
        TextView tv_path;
        public PathViewHolder(View itemView, BaseViewHolder.IViewHolderListener listener) {
            super(itemView, listener);
            tv_path=(TextView) itemView.findViewById(R.id.tv_path);
        }
    }
}

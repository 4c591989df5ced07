/*
 * Shows the path of organizations as a row of names, one cell per level, through
 * BaseRecyclerAdapter. Every cell but the last is enabled, so earlier levels can be tapped while
 * the current level stays disabled.
 */
package com.module.mine.team.view.adapter;

import android.view.View;
import android.widget.TextView;

import com.base.view.recyclerview.BaseViewHolder;
import com.evlenor.propertybi.R;
import com.module.home.app.view.adapter.BaseRecyclerAdapter;
import com.module.mine.team.bean.OrganizationResp;

public class OrganizationPathAdapter extends BaseRecyclerAdapter<OrganizationPathAdapter.PathViewHolder, OrganizationResp> {
    private BaseViewHolder.IViewHolderListener mListener;

    public OrganizationPathAdapter(BaseViewHolder.IViewHolderListener listener) {
        this.mListener = listener;
    }

    public void onDestroy() {
        // Drops the listener; holders created after this are given null.
        mListener = null;
    }

    @Override
    public PathViewHolder obtainViewHolder(View convertView, int viewType) {
        return new PathViewHolder(convertView, mListener);
    }

    @Override
    public void onBindViewHolder(PathViewHolder holder, int position) {
        OrganizationResp item = getData().get(position);
        holder.tv_path.setText(item.getOrganName());
        // Compares against getRealDataSize() to find the last real item, and only that item is
        // disabled.
        holder.tv_path.setEnabled(position != getRealDataSize() - 1);
        holder.itemView.setEnabled(position != getRealDataSize() - 1);
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.adapter_mine_team_organization_paths_item;
    }

    static class PathViewHolder extends BaseViewHolder {
        TextView tv_path;

        public PathViewHolder(View itemView, IViewHolderListener listener) {
            super(itemView, listener);
            tv_path = itemView.findViewById(R.id.tv_path);
        }
    }
}

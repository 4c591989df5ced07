/*
 * Lists team members from a search in a RecyclerView, reusing the organization row layout. Every
 * row shows the member's photo, name and job with the count view hidden, and a click passes the
 * TeamMemberResp to the listener. Rows are copied in through setData, which replaces the previous
 * contents.
 */
package com.module.mine.team.view.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.app.BeeFrameworkApp;
import com.base.util.StringUtils;
import com.evlenor.propertybi.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.module.mine.team.bean.TeamMemberResp;

import java.util.ArrayList;
import java.util.List;

public class OrganizationSearchAdapter extends RecyclerView.Adapter<OrganizationSearchAdapter.ViewHolder> {
    /**
     * getData returns this list itself, so changes made through it show only after the adapter is
     * notified.
     */
    private List<TeamMemberResp> organizationRespList = new ArrayList<>();
    private OnItemChangeListener onItemChangeListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mine_team_organization_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TeamMemberResp item = organizationRespList.get(position);
        holder.mPosition.setVisibility(View.VISIBLE);
        // The title shows the member's name, and the line below it the job.
        holder.mName.setText(TextUtils.isEmpty(item.getAccountName()) ? "" : item.getAccountName());
        holder.mPosition.setText(TextUtils.isEmpty(item.getJobName()) ? "" : item.getJobName());
        // INVISIBLE rather than GONE keeps the count view's space in the layout.
        holder.tvCount.setVisibility(View.INVISIBLE);

        if (StringUtils.isNotEmpty(item.getPhoto())) {
            BeeFrameworkApp.getInstance().lodingImage(item.getPhoto(), holder.mHead);
        } else {
            BeeFrameworkApp.getInstance().lodingImage("", holder.mHead);
        }
        // The divider is hidden only under the last row.
        holder.line.setVisibility(position == organizationRespList.size()-1?View.GONE:View.VISIBLE);

        holder.itemView.setOnClickListener(v -> {
            if (onItemChangeListener != null) {
                onItemChangeListener.itemClick(item);
            }
        });

    }

    public List<TeamMemberResp> getData(){
        return organizationRespList;
    }

    public void setOnItemClickListener(OnItemChangeListener onItemChangeListener) {
        this.onItemChangeListener = onItemChangeListener;
    }

    @Override
    public int getItemCount() {
        return organizationRespList.size();
    }

    public void setData(List<TeamMemberResp> organizationRespList) {
        this.organizationRespList.clear();
        // A null list leaves the adapter empty; a non-null list is copied, so later changes to it
        // show only after another setData call.
        if (organizationRespList != null) {
            this.organizationRespList.addAll(organizationRespList);
        }
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView mHead;
        private TextView mName;
        private TextView mPosition;
        private TextView tvCount;
        private View line;

        public ViewHolder(View itemView) {
            super(itemView);
            mHead = itemView.findViewById(R.id.img_head);
            mName = itemView.findViewById(R.id.tv_name);
            tvCount = itemView.findViewById(R.id.tvCount);
            mPosition = itemView.findViewById(R.id.tv_position);
            line = itemView.findViewById(R.id.line);
        }
    }

    public interface OnItemChangeListener {
        void itemClick(TeamMemberResp p);
    }

}

/*
 * Shows one level of an organization tree in a RecyclerView without selection. Rows of type 0 are
 * sub-organizations showing only their name, and every other row is a member with name, job and an
 * admin mark. The adapter keeps its own copy of the rows set through setData, and a click on any
 * row passes its item to the listener.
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
import com.module.mine.team.bean.OrganizationResp;

import java.util.ArrayList;
import java.util.List;

public class OrganizationAdapter extends RecyclerView.Adapter<OrganizationAdapter.ViewHolder> {
    /**
     * Filled only through setData, which copies the given items; getData returns this list itself,
     * not a copy.
     */
    private List<OrganizationResp> organizationRespList = new ArrayList<>();
    private OnItemChangeListener onItemChangeListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mine_team_organization_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrganizationResp item = organizationRespList.get(position);
        // Each branch sets the visibility of every view it touches, so a recycled holder does not
        // keep the previous row's job line or admin mark.
        if (item.getType() != 0) {
            holder.mPosition.setVisibility(View.VISIBLE);
            holder.mName.setText(TextUtils.isEmpty(item.getName()) ? "" : item.getName());
            holder.mPosition.setText(TextUtils.isEmpty(item.getJobName()) ? "" : item.getJobName());
            holder.tvCount.setVisibility(View.GONE);
            // The admin mark shows for any adminType other than 0.
            if (item.getAdminType()==0){
                holder.txt_manager.setVisibility(View.GONE);
            }else{
                holder.txt_manager.setVisibility(View.VISIBLE);
            }
        } else {
            holder.mPosition.setText("");
            holder.mPosition.setVisibility(View.GONE);
            holder.mName.setText(item.getOrganName());
            holder.tvCount.setVisibility(View.GONE);
            // The count text is written, but the view stays hidden.
            holder.tvCount.setText(item.getCount()+"");
            holder.txt_manager.setVisibility(View.GONE);
        }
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

    public List<OrganizationResp> getData(){
        return organizationRespList;
    }

    public void setOnItemClickListener(OnItemChangeListener onItemChangeListener) {
        this.onItemChangeListener = onItemChangeListener;
    }

    @Override
    public int getItemCount() {
        return organizationRespList.size();
    }

    public void setData(List<OrganizationResp> organizationRespList) {
        this.organizationRespList.clear();
        // A null list leaves the adapter empty.
        if (organizationRespList != null) {
            this.organizationRespList.addAll(organizationRespList);
        }

        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView mHead;
        private TextView mName;
        private TextView mPosition;
        private TextView txt_manager;
        private TextView tvCount;
        private View line;

        public ViewHolder(View itemView) {
            super(itemView);
            mHead = itemView.findViewById(R.id.img_head);
            mName = itemView.findViewById(R.id.tv_name);
            txt_manager = itemView.findViewById(R.id.txt_manager);
            tvCount = itemView.findViewById(R.id.tvCount);
            mPosition = itemView.findViewById(R.id.tv_position);
            line = itemView.findViewById(R.id.line);
        }
    }

    public interface OnItemChangeListener {
        void itemClick(OrganizationResp p);
    }

}

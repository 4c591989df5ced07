/*
 * Draws one knowledge group's menu items as cells with an icon and a name, and passes each tap to
 * a single optional listener. The list passed to the constructor is stored as is, not copied, so
 * its owner can reorder it and call notifyDataSetChanged to update the grid. Each tap reports the
 * item and the position it was bound at.
 */
package com.module.home.app.view.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.app.BeeFrameworkApp;
import com.evlenor.propertybi.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.module.home.app.bean.MenuListResp;

import java.util.List;

/**
 * 业务知识
 */
public class KnowledgeMenuAdapter extends RecyclerView.Adapter<KnowledgeMenuAdapter.ViewHolder> {

    private List<MenuListResp> resps;
    private OnItemClickListener onItemClickListener;

    public KnowledgeMenuAdapter(List<MenuListResp> resps) {
        this.resps = resps;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_home_app_knowledge_menu_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final MenuListResp resp = resps.get(i);
        // Taken at bind time, so it stays correct only until the list changes and the cells are
        // bound again.
        final int position = i;

        BeeFrameworkApp.getInstance().lodingImage(resp.getIcon(), viewHolder.mLogo);
        viewHolder.mName.setText(resp.getName());

        viewHolder.itemView.setOnClickListener(v -> {
            // With no listener set, taps are ignored.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(resp, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return resps.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private SimpleDraweeView mLogo;

        private TextView mName;

        public ViewHolder(View itemView) {
            super(itemView);

            mLogo = itemView.findViewById(R.id.img_logo);
            mName = itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * Replaces any earlier listener, and passing null turns click handling off.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(MenuListResp menuItem, int position);
    }

}

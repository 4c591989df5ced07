/*
 * RecyclerView adapter for ResourceInfoDetailsResp rows that are either projects (type 1) or
 * regions (any other type). A region row always shows its header with a project count, brief and a
 * larger household unit. A project row shows the project header only on the first project row.
 * Taps on a whole row go through the ViewHolder to the listener set by itemClick, with the current
 * adapter position. refreshData swaps the list and redraws everything.
 */
package com.ralvotra.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.BeeFrameworkApp;
import com.base.listener.ItemOnClickListener;
import com.base.util.StringUtils;
import com.evlenor.propertybi.R;
import com.ralvotra.entity.ResourceInfoDetailsResp;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ResourceMapProjectAdapter extends RecyclerView.Adapter<ResourceMapProjectAdapter.ViewHolder> {

    /**
     * May be null; getItemCount then reports 0 rows. refreshData replaces this reference without
     * copying the list.
     */
    public List<ResourceInfoDetailsResp> list = null;
    private final LayoutInflater layoutInflater;
    /**
     * Held per instance, like the listener below.
     */
    private Context context;
    /**
     * Held per instance and read by this adapter's holders.
     */
    public ItemOnClickListener listener;

    public ResourceMapProjectAdapter(Context context,  List<ResourceInfoDetailsResp> list) {
        this.list = list;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }


    @Override
    public ResourceMapProjectAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating against the parent with attach set to false gives the row RecyclerView layout
        // params without adding it to the parent.
        ViewHolder holder = new ViewHolder(layoutInflater.inflate(R.layout.rescource_map_item, parent,false));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
       final ResourceInfoDetailsResp rescourceInfoMapListResp = list.get(position);
        holder.txt_organ_name.setText(rescourceInfoMapListResp.getName());
        if(rescourceInfoMapListResp.getType()==1){
            // The header is shown only on the first project row, assuming at most one region comes
            // first. For [region, project, project] it appears at position 1 and is hidden at 2;
            // for [project, project] it appears at position 0 only.
            if(position==0||(list.get(0).getType()==0&&position==1)){
                holder.rl_title.setVisibility(View.VISIBLE);
                holder.txt_project_content.setText("项目");
            }else {
                holder.rl_title.setVisibility(View.GONE);
            }
            holder.txt_project_hint.setVisibility(View.GONE);
            // The state is put in parentheses, so a state of 3 shows as "(3)".
            holder.txt_project_sum.setText("(" + rescourceInfoMapListResp.getState() + ")");
            holder.txt_owner_hint.setText("户");
        }else{
            holder.txt_project_content.setText("区域");
            holder.rl_title.setVisibility(View.VISIBLE);
            holder.txt_project_sum.setVisibility(View.VISIBLE);
            holder.txt_project_hint.setVisibility(View.VISIBLE);
            // The project count goes inside the bracketed text, so commnum 12 shows as "(共12个项目)".
            holder.txt_project_sum.setText("(共" + rescourceInfoMapListResp.getCommnum() + "个项目)");
            holder.txt_project_hint.setText(rescourceInfoMapListResp.getBrief());
            holder.txt_owner_hint.setText("万户");
        }
        holder.txt_owner.setText(rescourceInfoMapListResp.getPopertyNum());
        // Joining with an empty string turns the area into text, so setText gets a CharSequence
        // and not a number that would select the int overload.
        holder.txt_organ_area.setText(""+rescourceInfoMapListResp.getArea());
        // Both branches call lodingImage, so every bind makes a new image request for the reused
        // row, using an empty path when there is no photo.
        if(StringUtils.isNotEmpty(rescourceInfoMapListResp.getPhoto())){
            BeeFrameworkApp.getInstance().lodingImage(rescourceInfoMapListResp.getPhoto(),holder.iv_head);
        }else{
            BeeFrameworkApp.getInstance().lodingImage("",holder.iv_head);
        }

    }

    public void refreshData(List<ResourceInfoDetailsResp> valueList){
        this.list= valueList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * An inner, non-static class, so the click handler can read the adapter's listener field
     * directly.
     */
    public class ViewHolder extends  RecyclerView.ViewHolder {

        TextView txt_organ_name, txt_organ_area, txt_owner, txt_project_sum, txt_project_hint, txt_project_content, txt_owner_hint;
        SimpleDraweeView iv_head;
        RelativeLayout rl_title;

        ViewHolder(View view) {
            super(view);
            iv_head=(SimpleDraweeView)view.findViewById(R.id.iv_head);
            txt_organ_name = (TextView) view.findViewById(R.id.txt_organ_name);
            txt_project_sum = (TextView) view.findViewById(R.id.txt_project_sum);
            txt_organ_area = (TextView) view.findViewById(R.id.txt_organ_area);
            txt_owner = (TextView) view.findViewById(R.id.txt_owner);
            txt_project_hint=(TextView) view.findViewById(R.id.txt_project_hint);
            rl_title=(RelativeLayout)view.findViewById(R.id.rl_title);
            txt_project_content=(TextView) view.findViewById(R.id.txt_project_content);
            txt_owner_hint=(TextView) view.findViewById(R.id.txt_owner_hint);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                   // getAdapterPosition gives the row's current position even after the list has
                   // shifted, but RecyclerView returns NO_POSITION (-1) while a layout is pending.
                   // itemClick must have been called before a tap.
                   listener.onclick(getAdapterPosition());
                    Log.d("ViewHolder", "onClick--> position = " + getAdapterPosition());
                }
            });
        }


    }

    public  void itemClick(ItemOnClickListener listener){
        this.listener=listener;

    }

}

/*
 * Binds ResourceInfoDetailsResp entries to list rows, each with a name, label, brief, head photo
 * and up to two info pairs, and reports row taps to an ItemOnClickListener. The activity passes in
 * its displayed list at construction and again through refreshData. refreshData swaps the list
 * reference and redraws every row. onBindViewHolder decides, per position, whether a row shows a
 * section title, so the result depends on the order of the entries.
 */
package com.module.operate.operation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.app.BeeFrameworkApp;
import com.base.listener.ItemOnClickListener;
import com.base.util.StringUtils;
import com.evlenor.propertybi.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.module.operate.operation.bean.ResourceInfoDetailsResp;

import java.util.List;

/**
 * 项目
 */
public class ResourceMapProjectAdapter extends RecyclerView.Adapter<ResourceMapProjectAdapter.ViewHolder> {


    private final LayoutInflater layoutInflater;
    /**
     * The list read by every bind and by getItemCount; refreshData replaces the reference, and it
     * may be null, which gives zero rows.
     */
    public List<ResourceInfoDetailsResp> list;
    /**
     * These fields belong to this adapter instance.
     */
    private Context context;
    /**
     * The most recent call to itemClick sets the listener used by this adapter's view holders.
     */
    public ItemOnClickListener listener;


    public ResourceMapProjectAdapter(Context context, List<ResourceInfoDetailsResp> list) {
        this.list = list;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView iv_head;
        RelativeLayout rl_title;
        //机构名称
        TextView txt_organ_name;
        TextView txt_project_content;
        TextView txt_project_sum;
        TextView txt_organ_area;
        TextView txt_project_hint;
        TextView txt_owner;
        TextView txt_owner_pro;
        TextView txt_area_pro;
        private ImageView img_owner_pro;
        private ImageView img_area_pro;


        ViewHolder(View itemView) {
            super(itemView);
            iv_head = (SimpleDraweeView) itemView.findViewById(R.id.iv_head);
            txt_owner_pro = (TextView) itemView.findViewById(R.id.txt_owner_pro);
            txt_area_pro = (TextView) itemView.findViewById(R.id.txt_area_pro);
            txt_organ_name = (TextView) itemView.findViewById(R.id.txt_organ_name);
            txt_project_sum = (TextView) itemView.findViewById(R.id.txt_project_sum);
            txt_organ_area = (TextView) itemView.findViewById(R.id.txt_organ_area);
            txt_owner = (TextView) itemView.findViewById(R.id.txt_owner);
            txt_project_hint = (TextView) itemView.findViewById(R.id.txt_project_hint);
            rl_title = (RelativeLayout) itemView.findViewById(R.id.rl_title);
            txt_project_content = (TextView) itemView.findViewById(R.id.txt_project_content);
            img_owner_pro = itemView.findViewById(R.id.img_owner_pro);
            img_area_pro = itemView.findViewById(R.id.img_area_pro);
            itemView.setOnClickListener(v -> {
                // getAdapterPosition gives the row's current position in list, and the caller uses
                // it to index the same list.
                listener.onclick(getAdapterPosition());
                Log.d("ViewHolder", "onClick--> position = " + getAdapterPosition());
            });
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(layoutInflater.inflate(R.layout.adapter_operate_operation_rescource_map_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ResourceInfoDetailsResp item = list.get(position);
        holder.txt_organ_name.setText(item.getName());
        holder.txt_project_sum.setText(item.getLabel());
        holder.txt_project_hint.setText(item.getBrief());
//        1:项目  其他:区域
        if(item.getType() == 1){
            // A project row shows the "项目" title only if it is the first project. For example,
            // with [region type 0, project, project], the row at position 1 gets the title and the
            // row at position 2 hides it, because only a type 0 entry at index 0 is taken into
            // account.
            if (position == 0 || (list.get(0).getType() == 0 && position == 1)) {
                holder.rl_title.setVisibility(View.VISIBLE);
                holder.txt_project_content.setText("项目");
            } else {
                holder.rl_title.setVisibility(View.GONE);
            }
        }else{
            // Every non-project row shows the "区域" title, whatever its position.
            holder.txt_project_content.setText("区域");
            holder.rl_title.setVisibility(View.VISIBLE);
            holder.txt_project_sum.setVisibility(View.VISIBLE);
        }


        // Holders are recycled, so the texts and default icons are reset before the optional info
        // pairs fill them; otherwise a row without info would keep an earlier row's values.
        holder.txt_owner.setText("");
        holder.txt_owner_pro.setText("");
        holder.txt_organ_area.setText("");
        holder.txt_area_pro.setText("");
        BeeFrameworkApp.getInstance().lodingImage(context, "", holder.img_owner_pro, R.mipmap.operate_operation_map_list_owner);
        BeeFrameworkApp.getInstance().lodingImage(context, "", holder.img_area_pro, R.mipmap.operate_operation_map_list_area);
        if (item.getInfo() != null) {
            if (item.getInfo().size()  > 0) {
                // Info entry 0 fills the owner fields and entry 1 fills the area fields; entries
                // past index 1 are not shown.
                holder.txt_owner.setText(item.getInfo().get(0).getValue());
                holder.txt_owner_pro.setText(item.getInfo().get(0).getText());

                // An empty image URL falls back to the bundled owner icon passed as the last
                // argument.
                if(StringUtils.isNotEmpty(item.getInfo().get(0).getImageUrl())){
                    BeeFrameworkApp.getInstance().lodingImage(context,item.getInfo().get(0).getImageUrl(),holder.img_owner_pro, R.mipmap.operate_operation_map_list_owner);
                }else {
                    BeeFrameworkApp.getInstance().lodingImage(context, "", holder.img_owner_pro, R.mipmap.operate_operation_map_list_owner);
                }

            }
            if (item.getInfo().size()  > 1) {
                holder.txt_organ_area.setText(item.getInfo().get(1).getValue());
                holder.txt_area_pro.setText(item.getInfo().get(1).getText());
                if(StringUtils.isNotEmpty(item.getInfo().get(1).getImageUrl())){
                    BeeFrameworkApp.getInstance().lodingImage(context,item.getInfo().get(1).getImageUrl(),holder.img_area_pro, R.mipmap.operate_operation_map_list_area);
                }else {
                    BeeFrameworkApp.getInstance().lodingImage(context, "", holder.img_area_pro, R.mipmap.operate_operation_map_list_area);
                }
            }
        }
        if (StringUtils.isNotEmpty(item.getPhoto())) {
            // The head image always goes through lodingImage, with an empty string when there is
            // no photo, so a recycled holder does not keep a previous image.
            BeeFrameworkApp.getInstance().lodingImage(item.getPhoto(),holder.iv_head);
        } else {
            BeeFrameworkApp.getInstance().lodingImage("",holder.iv_head);
        }


    }

    public void refreshData(List<ResourceInfoDetailsResp> modelList) {
        this.list = modelList;
        // notifyDataSetChanged redraws every row, which also re-evaluates the position-based
        // titles.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void itemClick(ItemOnClickListener itemOnClickListener) {
        // Must be called before any row is tapped, because the holders call the listener without a
        // null check.
        listener = itemOnClickListener;
    }
}

/*
 * Binds search results to rows for folders and files alike, which share one row layout:
 * createCellView inflates the row, createCellHolder caches its views, and bindData fills them from
 * the shared result list. The name is coloured through the activity's putstr, so the adapter's
 * context must be RepositorySearchActivity.
 */
package com.home.repository;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.evlenor.propertybi.R;
import com.home.entry.RepositoryFileInfo;

import java.util.List;

/**
 * 由于文件夹和图文列表item布局样式相同，则用同一个适配器
 */
public class RepositorySearchAdapter extends BeeBaseAdapter {

    public RepositorySearchAdapter(Context context, List<RepositoryFileInfo> list) {
        super(context, list);
    }

    @Override
    protected BeeCellHolder createCellHolder(View cellView) {
        Holder holder = new Holder();
        holder.iv_icon = (ImageView) cellView.findViewById(R.id.iv_icon);
        holder.iv_right = (ImageView) cellView.findViewById(R.id.iv_right);
        holder.tv_name = (TextView) cellView.findViewById(R.id.tv_name);
        holder.tv_time = (TextView) cellView.findViewById(R.id.tv_time);
        return holder;
    }

    @Override
    protected View bindData(int position, View cellView, ViewGroup parent, BeeCellHolder h) {
        Holder holder = (Holder) h;
        final RepositoryFileInfo fileInfo = (RepositoryFileInfo) dataList.get(position);
        holder.tv_name.setText(fileInfo.getName());
        holder.iv_icon.setImageResource(fileInfo.getFileIcon());
        holder.iv_right.setImageResource(R.mipmap.img_next);
        // The arrow image is set but always hidden in search results.
        holder.iv_right.setVisibility(View.GONE);
        // The time view shows the item's full path rather than a time.
        holder.tv_time.setText(fileInfo.getFullPath());
        // Overwrites the plain name set above with the highlighted text; the cast fails if the
        // adapter is built with any other context.
        holder.tv_name.setText(((RepositorySearchActivity)mContext).putstr(fileInfo.getName()));
        return cellView;
    }

    @Override
    public View createCellView() {
        return mInflater.inflate(R.layout.repository_item, null);
    }

    public class Holder extends BeeCellHolder {
        ImageView iv_icon;
        ImageView iv_right;
        TextView tv_name;
        TextView tv_time;
    }
}

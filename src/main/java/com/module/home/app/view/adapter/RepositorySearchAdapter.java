/*
 * Binds case repository search results into rows that reuse the repository list layout, with the
 * file icon, the name and the full path in the time line. The arrow on the right is hidden. The
 * name is finally set from RepositorySearchActivity's putstr, so this adapter must be created with
 * that activity as its context.
 */
package com.module.home.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.evlenor.propertybi.R;
import com.module.home.app.bean.RepositoryFileInfo;
import com.module.home.app.view.activity.RepositorySearchActivity;

import java.util.List;

/**
 * 案例知识库搜索
 */
public class RepositorySearchAdapter extends BeeBaseAdapter {
    public RepositorySearchAdapter(Context context, List<RepositoryFileInfo> list) {
        super(context, list);
    }

    @Override
    protected BeeCellHolder createCellHolder(View cell) {
        Holder holder = new Holder();
        holder.iv_icon = (ImageView) cell.findViewById(R.id.iv_icon);
        holder.iv_right = (ImageView) cell.findViewById(R.id.iv_right);
        holder.tv_name = (TextView) cell.findViewById(R.id.tv_name);
        holder.tv_time = (TextView) cell.findViewById(R.id.tv_time);

        return holder;
    }

    @Override
    protected View bindData(int position, View cell, ViewGroup parent, BeeCellHolder cellHolder) {
        Holder holder = (Holder) cellHolder;
        RepositoryFileInfo info = (RepositoryFileInfo) dataList.get(position);
        holder.tv_name.setText(info.getName());
        holder.iv_icon.setImageResource(info.getFileIcon());
        holder.iv_right.setImageResource(R.mipmap.common_ic_next);
        holder.iv_right.setVisibility(View.GONE);
        // The second text line shows the result's full path rather than a date.
        holder.tv_time.setText(info.getFullPath());

        // The context is cast to RepositorySearchActivity, so any other context throws
        // ClassCastException here when a row is bound.
        holder.tv_name.setText(((RepositorySearchActivity)mContext).putstr(info.getName()));
        return cell;
    }

    @Override
    public View createCellView() {
        return mInflater.inflate(R.layout.adapter_home_app_repository_item, null);
    }

    public class Holder extends BeeCellHolder {
        ImageView iv_icon;
        ImageView iv_right;
        TextView tv_name;
        TextView tv_time;
    }
}

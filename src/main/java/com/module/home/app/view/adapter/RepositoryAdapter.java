/*
 * Shows the entries of a case repository folder, as folders and files, in a RecyclerView through
 * BaseRecyclerAdapter. Each row gets the file's own icon, an arrow for folders or a more icon for
 * files, and a line that holds only the created date for folders or the date and formatted size
 * for files. The listener given to the constructor goes to every view holder it creates, and
 * onDestroy drops it.
 */
package com.module.home.app.view.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.view.recyclerview.BaseViewHolder;
import com.evlenor.propertybi.R;
import com.module.home.app.bean.RepositoryFileInfo;

/**
 * 案例知识库
 */
public class RepositoryAdapter extends BaseRecyclerAdapter<RepositoryAdapter.FileViewHolder, RepositoryFileInfo> {
    private BaseViewHolder.IViewHolderListener mListener;

    public RepositoryAdapter(BaseViewHolder.IViewHolderListener listener) {
        mListener = listener;
    }

    public void onDestroy() {
        // Holders created after this call receive a null listener.
        mListener = null;
    }

    @Override
    public FileViewHolder obtainViewHolder(View view, int viewType) {
        return new FileViewHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(FileViewHolder holder, int position) {
        RepositoryFileInfo info = getItem(position);
        boolean isDir = info.isDir();
        // The name is parsed as HTML, so markup in it is rendered instead of shown as text.
        holder.tv_name.setText(Html.fromHtml(info.getName()));
        holder.iv_icon.setImageResource(info.getFileIcon());
        holder.iv_right.setImageResource(isDir ? R.mipmap.common_ic_next : R.mipmap.home_app_repository_file_more);
        if (isDir) holder.tv_time.setText(info.getCreateDate());
        else {
            // The file line comes from the repository_file_size string resource filled with the
            // date and size, then parsed as HTML.
            String format = holder.tv_time.getResources().getString(R.string.repository_file_size, info.getCreateDate(), info.getFormatSize());
            holder.tv_time.setText(Html.fromHtml(format));
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_home_app_repository_item;
    }

    public static class FileViewHolder extends BaseViewHolder {
        ImageView iv_icon;
        ImageView iv_right;
        TextView tv_name;
        TextView tv_time;

        /**
         * The holder itself is set as iv_right's click handler, next to the listener it hands to
         * BaseViewHolder.
         */
        public FileViewHolder(View view, BaseViewHolder.IViewHolderListener listener) {
            super(view, listener);
            iv_icon = view.findViewById(R.id.iv_icon);
            iv_right = view.findViewById(R.id.iv_right);
            tv_name = view.findViewById(R.id.tv_name);
            tv_time = view.findViewById(R.id.tv_time);
            iv_right.setOnClickListener(this);
        }
    }
}

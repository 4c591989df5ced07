/*
 * Fills repository_item rows from RepositoryFileInfo entries, with directories showing a next
 * arrow and their creation date, and files showing a "more" icon plus date and formatted size.
 * Each holder gets the listener passed to the constructor and registers itself for clicks on the
 * right-hand icon. onDestroy clears the stored listener, so holders created afterwards receive
 * null.
 */
package com.home.repository;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlenor.propertybi.R;
import com.evlenor.propertybi.recyclerview.BaseRecyclerAdapter;
import com.evlenor.propertybi.recyclerview.BaseViewHolder;
import com.home.entry.RepositoryFileInfo;

public class RepositoryAdapter extends BaseRecyclerAdapter<RepositoryAdapter.FileViewHolder, RepositoryFileInfo> {

    private BaseViewHolder.IViewHolderListener mListener;

    public RepositoryAdapter(BaseViewHolder.IViewHolderListener listener) {
        super();
        mListener = listener;
    }

    /**
     * The listener reaches holders only through obtainViewHolder, so clearing it affects holders
     * made after this call.
     */
    public void onDestroy() {
        mListener = null;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.repository_item;
    }

    @Override
    public FileViewHolder obtainViewHolder(View v, int viewType) {
        return new FileViewHolder(v, mListener);
    }

    @Override
    public void onBindViewHolder(FileViewHolder holder, int position) {
        RepositoryFileInfo fileInfo = getItem(position);
        boolean isDir = fileInfo.isDir();
        // The name is parsed as HTML, so tags and entities in it are rendered rather than shown
        // literally.
        holder.tv_name.setText(Html.fromHtml(fileInfo.getName()));
        holder.iv_icon.setImageResource(fileInfo.getFileIcon());
        // The right icon tells a directory, with a next arrow, from a file, with a more icon.
        holder.iv_right.setImageResource(isDir ? R.mipmap.img_next : R.mipmap.repository_file_more);
        if (isDir) {
            holder.tv_time.setText(fileInfo.getCreateDate());
        } else {
            // File rows put the date and formatted size into repository_file_size and parse the
            // result as HTML.
            holder.tv_time.setText(Html.fromHtml(holder.tv_time.getResources().getString(R.string.repository_file_size, fileInfo.getCreateDate(), fileInfo.getFormatSize())));
        }
    }

    static class FileViewHolder extends BaseViewHolder {
        ImageView iv_icon;
        ImageView iv_right;
        TextView tv_name;
        TextView tv_time;

        public FileViewHolder(View itemView, BaseViewHolder.IViewHolderListener listener) {
            super(itemView, listener);
            iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            iv_right = (ImageView) itemView.findViewById(R.id.iv_right);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);

            // Only the right icon is wired to the holder's click handling; the rest of the row
            // gets no listener here.
            iv_right.setOnClickListener(this);
        }
    }
}

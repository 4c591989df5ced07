/*
 * Renders each ReplyResp as a reply row with the replier's name, creation time, optional text, an
 * avatar and a grid of attached images, and starts ImageViewpagerActivity when an image or the
 * avatar is tapped. createCellHolder caches the five views, and bindData fills them for each
 * position, replacing the grid's adapter and click listener every time. Both tap paths send the
 * same two extras: a "urls" ArrayList of image strings and a "currentItem" index.
 */
package com.ralvotra.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.base.BeeFrameworkApp;
import com.base.adapter.BeeBaseAdapter;
import com.base.util.StringUtils;
import com.base.view.NoScrollGridView;
import com.evlenor.propertybi.R;
import com.ralvotra.activity.ImageViewpagerActivity;
import com.ralvotra.entity.ReplyResp;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TaskReplyAdapter extends BeeBaseAdapter {

    public TaskReplyAdapter(Context context, List<ReplyResp> dataList) {
        super(context, dataList);
    }

    @Override
    protected BeeCellHolder createCellHolder(View cellView) {
        Holder holder = new Holder();
        holder.iv_head = (SimpleDraweeView) cellView.findViewById(R.id.iv_head);
        holder.txt_name = (TextView) cellView.findViewById(R.id.txt_name);
        holder.txt_createdTime = (TextView) cellView.findViewById(R.id.txt_createdTime);
        holder.txt_content = (TextView) cellView.findViewById(R.id.txt_content);
        holder.gridview = (NoScrollGridView) cellView.findViewById(R.id.gridview);

        return holder;
    }

    @Override
    protected View bindData(int position, View cellView, ViewGroup parent, BeeCellHolder cellHolder) {
        Holder holder = (Holder) cellHolder;
        final ReplyResp resp = (ReplyResp) dataList.get(position);
        // An empty content hides the text view, but setText below still runs, so the view always
        // holds the current item's value.
        if(StringUtils.isNotEmpty(resp.getContent())){
            holder.txt_content.setVisibility(View.VISIBLE);
        }else{
            holder.txt_content.setVisibility(View.GONE);
        }
        holder.txt_name.setText(resp.getReplierName());
        holder.txt_createdTime.setText(resp.getCreatedTime());
        holder.txt_content.setText(resp.getContent());
        // images is a comma-separated string; for example "a.jpg,b.jpg" gives a two-item list, and
        // a tap on the second grid cell starts the viewer with currentItem 1.
        if (!StringUtils.isEmpty(resp.getImages())) {
            final String str[]=resp.getImages().split(",");
            final List<String> list = Arrays.asList(str);
            TaskDetailsImagesAdapter adapter = new TaskDetailsImagesAdapter(mContext,list);
            holder.gridview.setAdapter(adapter);
            holder.gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // A new ArrayList holding every image of this reply is built on each tap and
                    // sent as "urls".
                    ArrayList<String> mImageUrl = new ArrayList<>();
                    mImageUrl.addAll(list);
                    Intent intent = new Intent(mContext, ImageViewpagerActivity.class);
                    intent.putExtra("urls", mImageUrl);
                    intent.putExtra("currentItem", i);
                    mContext.startActivity(intent);
                }
            });
        } else {
            // With no images the grid adapter and listener are cleared, so the grid does not show
            // or open images left from another reply.
            holder.gridview.setAdapter(null);
            holder.gridview.setOnItemClickListener(null);
        }
        // setOnClickListener makes the view clickable, so the setClickable calls below must run
        // after it for a row without a photo to ignore taps.
        holder.iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> mImageUrl = new ArrayList<>();
                // Only the single avatar URL is passed, so currentItem is always 0.
                mImageUrl.add(resp.getPhoto());
                Intent intent = new Intent(mContext, ImageViewpagerActivity.class);
                intent.putExtra("urls", mImageUrl);
                intent.putExtra("currentItem", 0);
                mContext.startActivity(intent);
            }
        });
        if(StringUtils.isNotEmpty(resp.getPhoto())){
            BeeFrameworkApp.getInstance().lodingImage(resp.getPhoto(), holder.iv_head);
            holder.iv_head.setClickable(true);
        }else{
            BeeFrameworkApp.getInstance().lodingImage("", holder.iv_head);
            holder.iv_head.setClickable(false);
        }


        return cellView;
    }

    public class Holder extends BeeBaseAdapter.BeeCellHolder {
        TextView txt_name, txt_content, txt_createdTime;
        SimpleDraweeView iv_head;
        NoScrollGridView gridview;
    }

    @Override
    public View createCellView() {
        return mInflater.inflate(R.layout.task_reply_item, null);
    }

}

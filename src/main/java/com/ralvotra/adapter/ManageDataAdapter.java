/*
 * Shows ManageDataResp items as cards with a title and an optional chart image. The constructor
 * reads the screen width once. Each bind shows and loads the image through
 * BeeFrameworkApp.setControllerListener only when the item has a URL, and hides it otherwise. The
 * title is always set.
 */
package com.ralvotra.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.BeeFrameworkApp;
import com.base.adapter.BeeBaseAdapter;
import com.base.util.StringUtils;
import com.evlenor.propertybi.R;
import com.ralvotra.entity.ManageDataResp;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ManageDataAdapter extends BeeBaseAdapter {

    /**
     * Screen width in pixels, read once in the constructor, so it matches the display as it was
     * when the adapter was made.
     */
    int width;
    public ManageDataAdapter(Context context, List<ManageDataResp> list) {
        super(context, list);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth(); //屏幕宽度
    }

    @Override
    protected BeeCellHolder createCellHolder(View cellView) {
        Holder holder=new Holder();
        holder.img_chart=(SimpleDraweeView)cellView.findViewById(R.id.img_chart);
        holder.rl_title=(RelativeLayout)cellView.findViewById(R.id.rl_title);
        holder.txt_title=(TextView)cellView.findViewById(R.id.txt_title);
        return holder;
    }

    @Override
    protected View bindData(int position, View cellView, ViewGroup cellParent, BeeCellHolder cellHolder) {
        Holder holder=(Holder)cellHolder;
        ManageDataResp recommendResp=(ManageDataResp)dataList.get(position);
        // Both branches set the visibility because a reused cell may carry GONE or VISIBLE from
        // its previous item.
        if(StringUtils.isNotEmpty(recommendResp.getUrl())){
            holder.img_chart.setVisibility(View.VISIBLE);
            // The target width is 20 pixels less than the screen width; on a 1080-pixel-wide
            // display, 1060 is passed.
            BeeFrameworkApp.getInstance().setControllerListener(recommendResp.getUrl(),holder.img_chart,width-20);
        }else {
            holder.img_chart.setVisibility(View.GONE);
        }
        holder.txt_title.setText(recommendResp.getTitle());


        return cellView;
    }

    @Override
    public View createCellView() {
        return mInflater.inflate(R.layout.manage_data_item, null);
    }

    public class Holder  extends BeeCellHolder{
        SimpleDraweeView img_chart;
        RelativeLayout rl_title;
        TextView txt_title;
    }
}

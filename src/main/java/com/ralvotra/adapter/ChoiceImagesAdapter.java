/*
 * Binds a list of image paths or URLs to grid cells, each with a picture and a delete button. The
 * position stored in isDel has its delete button hidden. Taps on any other delete button are
 * reported by position to the listener set through delListener.
 */
package com.ralvotra.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.base.BeeFrameworkApp;
import com.base.adapter.BeeBaseAdapter;
import com.base.listener.ItemOnClickListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import wendu.dsbridge.R;

public class ChoiceImagesAdapter extends BeeBaseAdapter {

    private ItemOnClickListener clickListener;

    public int getIsDel() {
        return isDel;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    /**
     * -1 matches no position, so by default every cell shows its delete button.
     */
    private int isDel=-1;

    public ChoiceImagesAdapter(Context context, List<String> mlist) {
        super(context, mlist);

    }

    @Override
    protected BeeCellHolder createCellHolder(View cell) {
        ChoiceImagesAdapter.Holder holder = new ChoiceImagesAdapter.Holder();
        holder.image = (SimpleDraweeView) cell.findViewById(R.id.image);
        holder.img_del = (ImageView) cell.findViewById(com.evlenor.propertybi.R.id.img_del);
        return holder;
    }

    @Override
    protected View bindData(final int position, View cellView, ViewGroup parent, BeeCellHolder h) {
        String url = (String) dataList.get(position);
        ChoiceImagesAdapter.Holder holder = (ChoiceImagesAdapter.Holder) h;
        // Visibility is set in both branches because cells are reused; setting only one case would
        // leave a reused cell with its previous state.
        if(getIsDel()==position){
            holder.img_del.setVisibility(View.GONE);

        }else holder.img_del.setVisibility(View.VISIBLE);
        // delListener must be called before any delete button is tapped, since the click calls
        // clickListener directly.
        holder.img_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onclick(position);
            }
        });

        if(!url.contains("res://")&&!url.contains("http://")&&!url.contains("https://"))
            url="file://"+url;
        BeeFrameworkApp.getInstance().lodingImage(url,holder.image);
        return cellView;
    }

    @Override
    public View createCellView() {
        return mInflater.inflate(com.evlenor.propertybi.R.layout.gridview_images_item, null);
    }

    public class Holder extends BeeCellHolder {
        SimpleDraweeView image;
        ImageView img_del;

    }

    public void delListener(ItemOnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}

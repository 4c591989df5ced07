package com.beltara.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.base.listener.ItemClickListener;
import com.base.view.NoScrollListView;
import com.evlenor.propertybi.R;
import com.beltara.entity.OragnzingsListResp;
import com.beltara.entity.OragnzingsResp;

import java.util.List;

/**
 * Groups of organizations for switching; tapping a child item reports that item to the registered
 * listener.
 */
public class SwitchAdapter extends BeeBaseAdapter{
    private ItemClickListener<OragnzingsResp> onClickListener;
    public SwitchAdapter(Context context, List<OragnzingsListResp> dataList) {
        super(context, dataList);
    }

    @Override
    protected BeeCellHolder createCellHolder(View cell) {
        final Holder holder = new Holder();
        holder.txt_organ = (TextView) cell.findViewById(R.id.txt_organ);
        holder.listview = cell.findViewById(R.id.listview);
        return holder;
    }

    @Override
    protected View bindData(final int position, View convertView, ViewGroup parent, BeeCellHolder holder) {
        final Holder myHolder = (Holder) holder;
        final OragnzingsListResp oragnzingsListResp = (OragnzingsListResp) dataList.get(position);
        myHolder.txt_organ.setText(oragnzingsListResp.getParentOrgan());
        // A group with no items leaves the recycled row's previous child adapter and click handler
        // in place.
        if (oragnzingsListResp.getOrganItems()!=null && oragnzingsListResp.getOrganItems().size()>0){
            SwitchChildAdapter switchChildAdapter = new SwitchChildAdapter(mContext,oragnzingsListResp.getOrganItems());
            myHolder.listview.setAdapter(switchChildAdapter);
            myHolder.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The inner position shadows the outer row position and refers to the child
                    // list.
                    OragnzingsResp oragnzingsResp = (OragnzingsResp) myHolder.listview.getItemAtPosition(position);
                    if (oragnzingsResp!=null){
                        // Throws if no listener was registered through getOnClickListener before a
                        // child is tapped.
                        onClickListener.onclick(oragnzingsResp);
                    }
                }
            });
        }
        return convertView;
    }

    @Override
    public View createCellView() {
        return mInflater.inflate(R.layout.switch_item, null);
    }

    public class Holder extends BeeCellHolder {
        TextView txt_organ;
        NoScrollListView listview;
    }

    /**
     * Setter despite the name; must be called before any child tap or the click handler fails.
     */
    public void getOnClickListener(ItemClickListener<OragnzingsResp> onClickListener){
        this.onClickListener = onClickListener;
    }
}

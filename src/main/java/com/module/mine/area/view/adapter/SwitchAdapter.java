package com.module.mine.area.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.base.view.NoScrollListView;
import com.evlenor.propertybi.R;
import com.module.mine.area.bean.OragnzingsProjectResp;
import com.module.mine.area.bean.SwitchResp;
import com.module.mine.area.event.EbusProjectChange;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Groups of organizations for switching (one group per search result, see
 * OragnzingsListDataHelper); tapping a project row marks it default and posts an
 * EbusProjectChange with its organId and corpId, which SwitchActivity turns into the switch
 * request.
 */
public class SwitchAdapter extends RecyclerView.Adapter<SwitchAdapter.Holder> {
    private List<SwitchResp> dataList;
    private Context mContext;
    private LayoutInflater mInflater;

    public SwitchAdapter(List<SwitchResp> dataList, Context context) {
        this.dataList = dataList;
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(mInflater.inflate(R.layout.adapter_mine_area_switch_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final Holder myHolder = holder;
        final SwitchResp switchResp = dataList.get(position);
        // A group with no items clears the recycled row's previous child adapter and click handler.
        if (switchResp.getList() != null && switchResp.getList().size() > 0) {
            SwitchChildAdapter switchChildAdapter = new SwitchChildAdapter(mContext, switchResp.getList());
            myHolder.listview.setAdapter(switchChildAdapter);
            myHolder.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The inner position shadows the outer row position and refers to the child
                    // list.
                    OragnzingsProjectResp oragnzingsResp = (OragnzingsProjectResp) myHolder.listview.getItemAtPosition(position);
                    // Area and company title rows (viewType 1 and 2) can't be switched to.
                    if (oragnzingsResp != null && oragnzingsResp.getViewType() == 0) {
                        int corpId = oragnzingsResp.getCorpId();
                        // A project listed under a company title may come without its own corpId:
                        // it belongs to the nearest company title above it.
                        for (int i = position - 1; corpId <= 0 && i >= 0; i--) {
                            OragnzingsProjectResp above = switchResp.getList().get(i);
                            if (above.getViewType() == 2) {
                                corpId = above.getCorpId();
                            }
                        }
                        // Marks the tapped item default and clears the flag on every other item in
                        // all groups, comparing by organ id.
                        oragnzingsResp.setDefault(true);
                        for (SwitchResp group : dataList) {
                            if (group.getList() == null) continue;
                            for (OragnzingsProjectResp item : group.getList()) {
                                if (item != oragnzingsResp && item.getViewType() == 0) {
                                    item.setDefault(false);
                                }
                            }
                        }
                        notifyDataSetChanged();
                        EventBus.getDefault().post(new EbusProjectChange(oragnzingsResp.getOrganId(), corpId));
                    }
                }
            });
        } else {
            myHolder.listview.setAdapter(null);
            myHolder.listview.setOnItemClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        NoScrollListView listview;

        public Holder(View cell) {
            super(cell);
            listview = cell.findViewById(R.id.listview);
        }
    }
}

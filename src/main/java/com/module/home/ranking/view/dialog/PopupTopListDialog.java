/*
 * Drop-down popup holding a single-choice list of BaseCommonListBean items shown through
 * CommonListAdapter. A tap marks only that item as chosen, passes the tap on to the caller's
 * listener, and closes the popup. show toggles the popup open or shut under the anchor view.
 */
package com.module.home.ranking.view.dialog;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.evlenor.propertybi.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.module.home.ranking.bean.BaseCommonListBean;
import com.module.home.ranking.view.adapter.CommonListAdapter;

import java.util.List;

public class PopupTopListDialog extends PopupWindow {

    private boolean isShow;
    private List<BaseCommonListBean> dataList;
    private Context context;
    private View rootView;
    private RecyclerView recyclerView;
    private CommonListAdapter commonListAdapter;
    private BaseQuickAdapter.OnItemClickListener onItemClickListener;

    public static PopupTopListDialog newDialog(Context context, View view, List<? extends BaseCommonListBean> list, BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        return new PopupTopListDialog(context, view, list, onItemClickListener);
    }


    public PopupTopListDialog(Context context, View rootView, List<? extends BaseCommonListBean> list, BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        super(context);
        // Unchecked cast so the adapter can take the list as its own element type; the same list
        // is kept for the selection loop.
        this.dataList = (List<BaseCommonListBean>) list;
        this.onItemClickListener = onItemClickListener;
        this.rootView = rootView;
        this.context = context;
        init();
        setOutsideTouchable(false);
        setFocusable(true);
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_top_list, null);
        recyclerView = view.findViewById(R.id.recyclerView);
        commonListAdapter = new CommonListAdapter();
        recyclerView.setAdapter(commonListAdapter);
        commonListAdapter.setNewData(dataList);

        // onItemClickListener must not be null, because every tap is forwarded to it.
        commonListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears the opt flag on every item so that only the tapped one ends up marked.
                for (int i = 0; i < dataList.size(); i++) {
                    commonListAdapter.getItem(i).setOpt(false);
                }

                commonListAdapter.getItem(position).setOpt(true);
                // A full refresh redraws both the old and the new choice.
                commonListAdapter.notifyDataSetChanged();
                onItemClickListener.onItemClick(adapter, view, position);
                // The popup closes only after the caller's listener has run.
                dismiss();
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_transparent));
    }


    /**
     * 显示弹出层
     */
    public void show() {
        // A second call closes the popup; dismiss resets isShow whichever path closed it.
        if (isShow) {
            dismiss();
        } else {
            isShow = true;
            showAsDropDown(rootView, 0, 0, Gravity.BOTTOM);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        isShow = false;
    }

}

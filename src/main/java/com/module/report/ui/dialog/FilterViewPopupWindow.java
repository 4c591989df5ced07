/*
 * Shows a drop-down filter panel that slides in from above. It holds a three-column grid of
 * selectable IndexBean items, start and end time fields, and reset and confirm buttons. Selection
 * lives in each bean's isSelected field: item taps toggle it, grid binding reads it, and confirm
 * collects the chosen beans. The time fields start at one year ago and today, can be overwritten
 * by setDatas or the setters, and go to the listener as plain text on confirm. Tapping a time
 * field only passes that TextView to the listener; the popup itself does not change it.
 */
package com.module.report.ui.dialog;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evlenor.propertybi.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.module.report.bean.IndexBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 筛选弹出菜单
 */
public class FilterViewPopupWindow extends PopupWindow {

    private Context mContext;

    private LinearLayout mLltView;
    private OnClickBtnListener mListener;

    /**
     * 指标列表
     */
    private List<IndexBean> mDatas = new ArrayList<>();

    private RecyclerView mRecyclerView;
    private BaseQuickAdapter<IndexBean, BaseViewHolder> mAdapter;

    /**
     * 开始时间
     */
    private TextView mTvStartTime;
    /**
     * 结束时间
     */
    private TextView mTvEndTime;
    /**
     * 重置
     */
    private TextView mBtnReset;
    /**
     * 确定
     */
    private TextView mBtnConfirm;
    /**
     * 指标维度标题
     */
    private TextView mTvFilterTitle;

    /**
     * Slides the content from one own-height above into place over 300 ms; showAsDropDown starts
     * it.
     */
    private TranslateAnimation mShowAction;

    public static FilterViewPopupWindow createPopup(Context context) {
        return new FilterViewPopupWindow(context);
    }

    public FilterViewPopupWindow(Context context) {
        super(context);
        // An animation style of 0 turns off the window animation, so only mShowAction plays.
        setAnimationStyle(0);
        mContext = context;
        // initView must run before the popup is used, because it creates the adapter and fills the
        // time fields with defaults.
        initView();
        setOutsideTouchable(false);
        setFocusable(true);
        mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(300);
    }

    /**
     * 更新数据
     * @param datas
     */
    public void setDatas(List<IndexBean> datas, String startTime, String endTime) {
        // The adapter's list is emptied and refilled from mDatas. This keeps grid positions equal
        // to mDatas indices, which the item click relies on.
        mDatas.clear();
        mDatas.addAll(datas);
        if (mAdapter != null) {
            mAdapter.getData().clear();
            mAdapter.addData(mDatas);
            mAdapter.notifyDataSetChanged();
        }

        // An empty list hides both the dimension title and the grid.
        if (datas.size() == 0) {
            if (mTvFilterTitle != null) {
                mTvFilterTitle.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
            }
        }else{
            if (mTvFilterTitle != null) {
                mTvFilterTitle.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        }

        // An empty or null time leaves the current text, such as the default, unchanged.
        if (!TextUtils.isEmpty(startTime)) {
            mTvStartTime.setText(startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            mTvEndTime.setText(endTime);
        }
    }

    private void initView() {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.popup_filter_view, null);
        mLltView = view.findViewById(R.id.lltView);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mTvStartTime = view.findViewById(R.id.tv_startTime);
        mTvEndTime = view.findViewById(R.id.tv_endTime);
        mBtnReset = view.findViewById(R.id.btnReset);
        mBtnConfirm = view.findViewById(R.id.btnConfirm);
        mTvFilterTitle = view.findViewById(R.id.tvFilterTitle);
        // These stay hidden until setDatas receives a non-empty list.
        mTvFilterTitle.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        setContentView(view);

        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_transparent));

        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mAdapter = new BaseQuickAdapter<IndexBean, BaseViewHolder>(R.layout.item_filter_popup_view) {
            @Override
            protected void convert(BaseViewHolder helper, IndexBean item) {
                helper.setText(R.id.tvIndexText, item.getIndexName());
                // Selection is restored from the bean on each bind, so recycled cells show the
                // right state.
                helper.itemView.setSelected(item.isSelected);
            }
        };

        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // Toggles the cell view and copies the result into the bean at the same position.
            view1.setSelected(!view1.isSelected());
            mDatas.get(position).isSelected = view1.isSelected();
        });
        mRecyclerView.setAdapter(mAdapter);

        // mDatas is still empty here, so the grid shows nothing until setDatas runs.
        mAdapter.addData(mDatas);

        //拦截内容区域的点击，避免关闭弹窗
        mLltView.setOnClickListener(v -> {

        });

        //点击外部关闭弹窗
        view.setOnClickListener(v -> {
            // Taps that reach the root view, rather than the content panel, close the popup.
            dismiss();
        });

        mTvStartTime.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClickStartTime((TextView) v);
            }
        });

        mTvEndTime.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClickEndTime((TextView) v);
            }
        });

        mBtnReset.setOnClickListener(v -> {
            // Restores the default dates and clears every selection but keeps the popup open.
            setDefaultStartAndEndTime();
            for (IndexBean bean : mDatas) {
                bean.isSelected = false;
            }
            mAdapter.notifyDataSetChanged();
            if (mListener != null) {
                mListener.onClickReset(v);
            }
        });

        mBtnConfirm.setOnClickListener(v -> {
            // Collects selected beans in grid order. The listener may get an empty list, and the
            // popup closes even when no listener is set.
            List<IndexBean> beans = new ArrayList<>();
            for (IndexBean bean : mDatas) {
                if (bean.isSelected) {
                    beans.add(bean);
                }
            }

            if (mListener != null) {
                mListener.onClickConfirm(v, beans, getStartTime(), getEndTime());
            }
            dismiss();
        });

        setDefaultStartAndEndTime();
    }
    
    public void setDefaultStartAndEndTime(){
        //初始化默认日期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        String date = sdf.format(new Date()); //当前时间
        mTvEndTime.setText(date);
        Calendar instance = Calendar.getInstance();
        instance.add(Calendar.YEAR, -1);
        mTvStartTime.setText(sdf.format(instance.getTime()));
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        // The slide-in runs on the content panel after the window is shown.
        mLltView.startAnimation(mShowAction);
    }

    public void setStartTime(String startTime) {
        mTvStartTime.setText(startTime);
    }

    public void setEndTime(String endTime) {
        mTvEndTime.setText(endTime);
    }

    /**
     * 获取开始时间
     * @return
     */
    public String getStartTime() {
        // Returns the displayed text as it is, so its format is whatever was last set.
        return mTvStartTime.getText().toString();
    }

    /**
     * 获取结束时间
     * @return
     */
    public String getEndTime() {
        return mTvEndTime.getText().toString();
    }

    /**
     * 设置点击按钮的回调
     *
     * @param listener
     */
    public void setOnClickBtnListener(OnClickBtnListener listener) {
        this.mListener = listener;
    }

    public interface OnClickBtnListener {

        /**
         * 点击确认
         *
         * @param view
         */
        void onClickConfirm(View view, List<IndexBean> data, String startTime, String endTime);

        /**
         * 点击重置
         *
         * @param view
         */
        void onClickReset(View view);

        /**
         * 点击开始时间
         *
         * @param view
         */
        void onClickStartTime(TextView view);

        /**
         * 点击结束时间
         *
         * @param view
         */
        void onClickEndTime(TextView view);
    }
}

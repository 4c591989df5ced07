/*
 * Lists statistical data rows in a layout chosen by the caller.
 */
package com.module.report.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.module.report.bean.StatisticalDataBean;

import java.util.List;

public class StatisticalDataAdapter extends BaseQuickAdapter<StatisticalDataBean.DataBean, BaseViewHolder> {

    public StatisticalDataAdapter(int layoutResId, @Nullable List<StatisticalDataBean.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * Binds no fields, so each row shows its layout exactly as inflated.
     */
    @Override
    protected void convert(BaseViewHolder helper, StatisticalDataBean.DataBean item) {

    }




}

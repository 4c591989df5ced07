/*
 * Shows each Integer in the popup date list as its decimal text; string concatenation turns a null
 * entry into "null".
 */
package com.module.home.ranking.view.adapter;

import com.evlenor.propertybi.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DateAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public DateAdapter() {
        super(R.layout.item_popup_date);
    }


    @Override
    protected void convert(BaseViewHolder holder, Integer dto) {
        holder.setText(com.evlenor.router.R.id.text, dto + "");
    }
}

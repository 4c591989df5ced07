/*
 * Lists options by name, marking the chosen one with its check icon and a distinct text colour,
 * and draws a divider under each row except the last.
 */
package com.module.home.ranking.view.adapter;

import com.evlenor.propertybi.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.module.home.ranking.bean.BaseCommonListBean;

public class CommonListAdapter extends BaseQuickAdapter<BaseCommonListBean, BaseViewHolder> {

    public CommonListAdapter() {
        super(R.layout.item_common_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseCommonListBean item) {
        helper.setText(R.id.tv_option, item.getName());
        helper.setVisible(R.id.iv_opt, item.isOpt());
        helper.setTextColor(R.id.tv_option, item.isOpt() ? 0xff0f87ff : 0xff131313);
        // indexOf scans with equals, so among equal items the first position decides.
        if (getData().indexOf(item) == getData().size() - 1) {
            helper.setGone(com.king.zxing.R.id.line, false);
        } else {
            helper.setGone(com.king.zxing.R.id.line, true);
        }
    }
}

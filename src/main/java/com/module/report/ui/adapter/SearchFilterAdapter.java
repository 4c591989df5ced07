/*
 * Uses the platform's one-line list layout, so the adapter needs no layout of its own.
 */
package com.module.report.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Suggestions under the index search box: the earlier search words that match what is typed
 * (set with setNewData), one plain text row each.
 */
public class SearchFilterAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchFilterAdapter() {
        super(android.R.layout.simple_list_item_1);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Writes the word into text1, the platform layout's text view; a null word shows as empty.
        helper.setText(android.R.id.text1, item);
    }
}

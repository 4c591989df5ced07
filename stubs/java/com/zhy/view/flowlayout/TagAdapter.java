/*
 * Stand-in for com.zhy.view.flowlayout.TagAdapter (flowlayout-lib 1.0.3, not served by any
 * registry here): a small stand-in.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the tags of a {@link TagFlowLayout}: one view per item of the list it was given.
 */
public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;

    /**
     * There is no notifyDataChanged here, unlike the library, so call TagFlowLayout.onChanged
     * instead.
     */
    public TagAdapter(List<T> datas) {
        mTagDatas = datas == null ? new ArrayList<T>() : datas;
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}

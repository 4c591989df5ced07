/*
 * Stand-in for com.chad.library.adapter.base.entity.MultiItemEntity (BaseRecyclerViewAdapterHelper
 * 2.9.30, not served by any registry here): a small stand-in.
 */
package com.chad.library.adapter.base.entity;

/**
 * An item of a BaseMultiItemQuickAdapter: its type picks the layout it is shown with.
 */
public interface MultiItemEntity {
    int getItemType();
}

/*
 * Holds only the type number, which the adapter reads through getItemType to choose the row
 * layout.
 */
package com.module.report.ui.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Item of a multi-type list (the report chat): its item type picks the row layout that
 * ReportChatAdater registered for it.
 */
public class MultipleItem implements MultiItemEntity {

    private int itemType;

    public MultipleItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * A change of type made after the item is shown takes effect only when the row is bound again.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}

/*
 * Click callback that reports only the clicked item's position, not the item.
 */
package com.base.listener;

/**
 * 数据列表Item点击事件
 */
public interface ItemOnClickListener {
    void onclick(int positon);
}

/*
 * Click callback that hands the listener the clicked item itself, typed as T.
 */
package com.base.listener;

/**
 * 数据列表Item点击事件
 */
public interface ItemClickListener<T> {
    void onclick(T t);
}

/*
 * Single-method callback that receives the position of an item to delete.
 */
package com.beltara.listener;

/**
 * @Description: 删除接口
 */
public interface DelListener {
    void onDel(int position);
}

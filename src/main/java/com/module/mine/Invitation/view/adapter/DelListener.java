package com.module.mine.Invitation.view.adapter;

/**
 * Callback used by AddrBookAdapter to ask the host to delete a row.
 */
public interface DelListener {
    /**
     * 删除的接口回调
     *
     * @param position 删除对象的数组角标
     */
    void onDel(int position);
}

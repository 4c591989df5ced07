/*
 * Stand-in for com.flyco.tablayout.listener.OnTabSelectListener (FlycoTabLayout_Lib 2.1.2, not
 * served by any registry here): a small stand-in.
 */
package com.flyco.tablayout.listener;

/**
 * Taps on a tab: onTabSelect when it was not the current one, onTabReselect when it was.
 */
public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}

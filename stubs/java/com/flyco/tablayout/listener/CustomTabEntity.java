/*
 * Stand-in for com.flyco.tablayout.listener.CustomTabEntity (FlycoTabLayout_Lib 2.1.2, not served
 * by any registry here): a small stand-in.
 */
package com.flyco.tablayout.listener;

/**
 * One tab of a CommonTabLayout: its title and its selected / unselected icons (0 for none).
 */
public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}

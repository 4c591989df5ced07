/*
 * Keeps the given list by reference and returns its fragments by position. FragmentPagerAdapter
 * keeps each visited fragment alive, so pages keep their state while the user switches tabs.
 */
package com.module.report.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the report tab (报告, 指标). The tab titles are custom views set by the caller, so
 * the pages carry no titles.
 */
public class ReportPageAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;

    public ReportPageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The position must be below the list size, or get throws.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}

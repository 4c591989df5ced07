/*
 * Serves pages straight from the list it was given. That list is kept by reference, so the
 * caller's later changes show only after notifyDataSetChanged.
 */
package com.module.report.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.base.activity.BaseFragment;

import java.util.List;

/**
 * Pages of the index tab: one fragment per index category. The caller builds a new adapter with
 * new fragments whenever the categories are loaded again, so pages are kept by state only
 * (FragmentStatePagerAdapter) and a page that is no longer in the list is dropped.
 */
public class PageFragmentAdapter extends FragmentStatePagerAdapter {

    private final List<BaseFragment> mFragments;

    public PageFragmentAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    /**
     * ViewPager calls this after notifyDataSetChanged. A fragment still in the list keeps its
     * index; one that is not found (indexOf gives -1) returns POSITION_NONE and is removed.
     */
    @Override
    public int getItemPosition(Object object) {
        int position = mFragments.indexOf(object);
        return position >= 0 ? position : POSITION_NONE;
    }
}

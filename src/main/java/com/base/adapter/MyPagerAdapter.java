/*
 * Pages fragments from caller-owned lists of fragments and titles, and the page count follows the
 * fragment list only. Each fragment is keyed by its identity, so the FragmentManager finds the
 * right instance after a reorder. A fragment gone from the list is reported as POSITION_NONE, so
 * the pager drops it on notifyDataSetChanged.
 */
package com.base.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager of fragments with tab titles. The lists are the caller's own: a caller that changes
 * them calls notifyDataSetChanged. A title without a fragment is not paged.
 */
public class MyPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;
    private final List<String> mTitles;

    public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.mFragments = fragments;
        this.mTitles = titles;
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
     * Each fragment keeps its own id, so a fragment that moves to another position after the
     * lists change is found again rather than another one shown in its place.
     */
    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter tags each fragment it adds with this id and looks it up by that tag
        // later.
        return System.identityHashCode(mFragments.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        int position = mFragments.indexOf(object);
        // A fragment that moved gets its new index; one no longer in the list is removed from the
        // pager.
        return position >= 0 ? position : POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions past the end of the title list get an empty title.
        return position < mTitles.size() ? mTitles.get(position) : "";
    }
}

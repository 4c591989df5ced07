/*
 * Stand-in for q.rorbin.verticaltablayout.VerticalTabLayout (VerticalTabLayout 1.2.5, not served
 * by any registry here): a small stand-in with only the members this app calls. It reads no XML
 * attributes and uses none of the resources named in q.rorbin.verticaltablayout.R.
 */
package q.rorbin.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.widget.TabView;

/**
 * A vertical, scrollable column of tabs. The first tab added is selected. A tap on a tab selects
 * it and reports onTabSelected, or onTabReselected when it already was.
 */
public class VerticalTabLayout extends ScrollView {

    public static final int TAB_MODE_FIXED = 10;
    public static final int TAB_MODE_SCROLLABLE = 11;

    public interface OnTabSelectedListener {
        void onTabSelected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }

    private final LinearLayout mTabStrip;
    private final List<OnTabSelectedListener> mListeners = new ArrayList<>();
    private TabView mSelectedTab;
    private int mTabMode = TAB_MODE_FIXED;
    private int mIndicatorWidth;

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        setVerticalScrollBarEnabled(false);
        mTabStrip = new LinearLayout(context);
        mTabStrip.setOrientation(LinearLayout.VERTICAL);
        addView(mTabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTabMode(int mode) {
        mTabMode = mode;
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            mTabStrip.getChildAt(i).setLayoutParams(tabParams());
        }
    }

    /**
     * Width of the selection indicator (this stand-in draws none).
     */
    public void setIndicatorWidth(int width) {
        mIndicatorWidth = width;
    }

    private LinearLayout.LayoutParams tabParams() {
        return mTabMode == TAB_MODE_SCROLLABLE
                ? new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f);
    }

    public void addTab(final TabView tabView) {
        if (tabView == null) {
            return;
        }
        mTabStrip.addView(tabView, tabParams());
        tabView.setOnClickListener(v -> setTabSelected(mTabStrip.indexOfChild(tabView)));
        if (mTabStrip.getChildCount() == 1) {
            tabView.setChecked(true);
            mSelectedTab = tabView;
        } else {
            tabView.setChecked(false);
        }
    }

    public void removeAllTabs() {
        mTabStrip.removeAllViews();
        mSelectedTab = null;
    }

    public TabView getTabAt(int position) {
        return (TabView) mTabStrip.getChildAt(position);
    }

    public int getTabCount() {
        return mTabStrip.getChildCount();
    }

    public int getSelectedTabPosition() {
        int index = mTabStrip.indexOfChild(mSelectedTab);
        return index == -1 ? 0 : index;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (listener != null) {
            mListeners.add(listener);
        }
    }

    /**
     * Selects the tab and reports it to the listeners.
     */
    public void setTabSelected(int position) {
        setTabSelected(position, true);
    }

    /**
     * Selects the tab; the listeners hear of it only when notify is true.
     */
    public void setTabSelected(int position, boolean notify) {
        TabView tab = getTabAt(position);
        if (tab == null) {
            return;
        }
        boolean reselected = tab == mSelectedTab;
        if (!reselected) {
            if (mSelectedTab != null) {
                mSelectedTab.setChecked(false);
            }
            tab.setChecked(true);
            mSelectedTab = tab;
            scrollToTab(tab);
        }
        if (notify) {
            for (OnTabSelectedListener listener : new ArrayList<>(mListeners)) {
                if (reselected) {
                    listener.onTabReselected(tab, position);
                } else {
                    listener.onTabSelected(tab, position);
                }
            }
        }
    }

    private void scrollToTab(final View tab) {
        post(() -> smoothScrollTo(0, Math.max(0, tab.getTop() - (getHeight() - tab.getHeight()) / 2)));
    }
}

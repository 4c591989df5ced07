/*
 * Hosts a two-page ViewPager, with the report page first and the index page second, linked to a
 * TabLayout whose tabs use custom views holding a title and an arrow icon. The view is inflated
 * once and cached, so later onCreateView calls return the same tree and child fragments. Callbacks
 * from ReportFragment let it switch to the index tab, show a filter count in the first tab title
 * and set a touch-intercept region on the pager. Page and tab listeners restyle tabs, reload the
 * page that becomes visible and open or close the report filter. Two one-shot layout listeners
 * hide the fake status bar and hand the bottom area height to lltContent.
 */
package com.module.report.ui;

import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.BaseFragment;
import com.base.util.statusbar.StatusBarAdapter;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.FragmentReportFactoryBinding;
import com.module.report.ui.adapter.ReportPageAdapter;
import com.module.report.ui.index.IndexFragment;
import com.module.report.ui.report.ReportFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/report/app/ReportFactoryFragment")
public class ReportFactoryFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Cached root view; once it is non-null, onCreateView skips inflation, so initUI and initEvet
     * run at most once per fragment instance.
     */
    private View mView;
    private FragmentReportFactoryBinding mBind;
    private LayoutInflater mInflater;

    private ReportFragment mReportFragment;
    private IndexFragment mIndexFragment;
    /**
     * Position in this list is the pager and tab index: 0 is the report page and 1 the index page,
     * which the switch statements and getTabAt(0) and getTabAt(1) calls below rely on.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private View currentSelectedView;

    /**
     * 底部滑动模块高度
     */
    private int bottomTabHeight;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (mView == null) {
            mInflater = inflater;
            mBind = DataBindingUtil.inflate(inflater, R.layout.fragment_report_factory, container, false);
            StatusBarAdapter.updateStatusHeight(getActivity(), mBind.fakeStatusBar, null);
            mView = mBind.getRoot();
            // A null listener on the root still marks it clickable, so taps on empty areas of this
            // page are consumed here.
            mView.setOnClickListener(null);
            initUI();
            // Must follow initUI, because initEvet reads tab 0's custom view and registers
            // listeners on mReportFragment, both of which initUI creates.
            initEvet();
        }
        return mView;
    }


    private void initUI() {
        mIndexFragment = new IndexFragment();
        mReportFragment = new ReportFragment();
        mFragments.clear();
        mFragments.add(mReportFragment);
        mFragments.add(mIndexFragment);

        titles.clear();
        titles.add("报告");
        titles.add("指标");


        mReportFragment.setOnClickReportCallBack(new ReportFragment.OnClickReportCallBack() {
            @Override
            public void openSubscriberIndex() {
                // Selecting tab 1 moves the pager to the index page, which fires onPageSelected
                // and reloads that page before the unsubscribed filter is applied.
                mBind.tabLayout.getTabAt(1).select();
                mIndexFragment.selectUnSubscribeIndex();
            }

            @Override
            public void setFilterIndex(int i) {
                // Writes the filter count into the first tab title: 0 or a negative count shows
                // the plain title, while 3 shows the title followed by "(3)".
                TextView tvReportName = mBind.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tvReportName);
                if (i <= 0) {
                    tvReportName.setText("报告");
                } else {
                    tvReportName.setText("报告" + "(" + i + ")");
                }
            }

            @Override
            public void setRecordVisibility(int y, int visibility) {

                int[] location = new int[2];
                // Turns a screen y into one relative to the pager top: with the pager at screen y
                // 300, a y of 800 becomes 500, and intercepting is enabled only while the reported
                // view is VISIBLE.
                mBind.viewpager.getLocationOnScreen(location);
                mBind.viewpager.setIntercept(y - location[1], visibility == View.VISIBLE ? true : false);
            }
        });

        ReportPageAdapter adapter = new ReportPageAdapter(getChildFragmentManager(), mFragments);
        mBind.viewpager.setAdapter(adapter);

        mBind.tabLayout.setupWithViewPager(mBind.viewpager);
        // setupWithViewPager creates one tab per adapter page, so this loop expects titles and
        // mFragments to be the same size; every tab starts at 14sp and only the first shows the
        // arrow.
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = mBind.tabLayout.getTabAt(i);
            View customView = getLayoutInflater().inflate(R.layout.report_factory_tab_view, mBind.tabLayout, false);
            tab.setCustomView(customView);
            TextView tvReportName = customView.findViewById(R.id.tvReportName);
            tvReportName.setTextSize(14);

            ImageView iv_more = customView.findViewById(R.id.iv_more);

            tvReportName.setText(titles.get(i));
            if (i == 0) {
                iv_more.setVisibility(View.VISIBLE);
            } else {
                iv_more.setVisibility(View.GONE);
            }

        }

    }

    private void initEvet() {
        //条目选中时切换字体、样式
        if (mBind.tabLayout.getTabCount() > 0) {
            TextView tvReportName = mBind.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tvReportName);
            tvReportName.setTextSize(18);
            tvReportName.setTypeface(Typeface.DEFAULT_BOLD);
        }

        mBind.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {

                Log.e("============", "onPageSelected i = " + i);
                TabLayout.Tab tab = mBind.tabLayout.getTabAt(i);
                TextView tvReportName = tab.getCustomView().findViewById(R.id.tvReportName);
                tvReportName.setTextSize(18);//选中字体加粗
                tvReportName.setTypeface(Typeface.DEFAULT_BOLD);

                // Reads the tab layout's selected position rather than i; both are expected to
                // match because the tabs follow the pager.
                int currentTabIndex = mBind.tabLayout.getSelectedTabPosition();
                ImageView iv_more = tab.getCustomView().findViewById(R.id.iv_more);

                switch (currentTabIndex) {

                    case 0:
                        iv_more.setVisibility(View.VISIBLE);
                        mReportFragment.reloadData();
                        break;
                    case 1:
                        iv_more.setVisibility(View.GONE);
                        // Leaving the report page closes its filter view before the index page
                        // reloads.
                        mReportFragment.closeFiterView();
                        mIndexFragment.reLoadData();
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

                // Each drag start is reported to the report page, whichever page is visible.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mReportFragment.focusStateChange();

                }
            }
        });
        mBind.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.e("============", "onTabSelected " + tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Log.e("============", "onTabUnselected " + tab.getPosition());
                // Restores the unselected style and resets the arrow to hidden and unrotated, so
                // the next selection starts from a known state.
                TextView tvReportName = tab.getCustomView().findViewById(R.id.tvReportName);
                tvReportName.setTextSize(14);//取消选中字体
                tvReportName.setTypeface(Typeface.DEFAULT);
                ImageView iv_more = tab.getCustomView().findViewById(R.id.iv_more);
                iv_more.setVisibility(View.GONE);
                iv_more.setRotation(0);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Log.e("============", "onTabReselected " + tab.getPosition());

                int currentTabIndex = mBind.tabLayout.getSelectedTabPosition();
                ImageView iv_more = tab.getCustomView().findViewById(R.id.iv_more);

                // Reselecting the report tab turns the arrow upside down and opens the filter
                // under the tab bar; reselecting the index tab does nothing.
                switch (currentTabIndex) {

                    case 0:
                        iv_more.setRotation(180);
                        mReportFragment.openFiterView(mBind.tabLayout);
                        break;
                    case 1:

                        break;
                }

            }
        });
        // When the filter closes by any route, the arrow on tab 0 turns back to its resting angle.
        mReportFragment.setOnFilterViewDismissListener(() -> {
            ImageView iv_more = mBind.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.iv_more);
            iv_more.setRotation(0);
        });
        mBind.tabLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int top = mBind.fakeStatusBar.getTop();
                // The listener is removed only once the fake status bar sits below the top; while
                // its top stays 0, it runs on every layout pass.
                if (top > 0) {
                    mBind.fakeStatusBar.setVisibility(View.GONE);
                    mBind.tabLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

            }
        });
        /**
         * 设置底部滑动模块逻辑
         */
        mBind.lltContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Computes how far the bottom of lltContent is from the bottom of the visible
                // window area, once, after the first layout.
                int bottom = mBind.lltContent.getHeight();//底部按钮区域高度
                int[] location = new int[2];
                mBind.lltContent.getLocationOnScreen(location);

                //得到屏幕真实高度
                DisplayMetrics dm = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(dm);
                int screenHeight = dm.heightPixels;
                //获取低部虚拟键盘的高度
                Rect rect = new Rect();
                getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                // Height between the visible frame bottom and the real screen bottom, such as a
                // navigation bar.
                int statusBarHeight2 = screenHeight - rect.bottom;

                // Example: screen 2340, lltContent top at 200 with height 1900, visible frame
                // bottom 2214, so 2340 - 1900 - 200 - 126 = 114.
                bottomTabHeight = screenHeight - bottom - location[1] - statusBarHeight2;

                mBind.lltContent.setBottomTabHeight(bottomTabHeight);

                // Removed after the first run, so later size changes to lltContent do not update
                // bottomTabHeight.
                mBind.lltContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }


        });

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}

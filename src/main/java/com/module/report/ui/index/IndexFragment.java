/*
 * Hosts the report index screen: a tab strip over a ViewPager with one page per index type.
 * onCreateView builds the view once and asks IndexModel for the types. The answer comes back as an
 * IndexTypeEvent on the main thread, where a non-null list replaces classificationItemList and
 * initTabAndFragment rebuilds pages and tabs with a "我的订阅" page first. The retry buttons, a logout
 * flag checked in onResume, and reLoadData each re-issue the same request.
 */
package com.module.report.ui.index;

import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.activity.BaseFragment;
import com.base.util.GrowingIOHelper;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.FragmentReportIndexBinding;
import com.module.mine.login.event.LogoutEvent;
import com.module.report.bean.IndexClassificationItem;
import com.module.report.event.IndexTypeEvent;
import com.module.report.model.IndexModel;
import com.module.report.ui.adapter.PageFragmentAdapter;
import com.module.report.ui.search.SearchIndexActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IndexFragment extends BaseFragment implements View.OnClickListener {

    private FragmentReportIndexBinding mBind;
    private IndexModel indexModel;
    private LayoutInflater mInflater;
    private View mView;
    /**
     * Holds the server-provided types plus the "我的订阅" entry that initTabAndFragment inserts at
     * index 0; this order sets both page order and tab order.
     */
    private List<IndexClassificationItem> classificationItemList = new ArrayList<>();
    private PageFragmentAdapter fragmentAdapter;
    private List<BaseFragment> fragments = new ArrayList<>();
    public static final String INDEX_MY_SUBSRIBE = "我的订阅";
    public static final String INDEX_SEARCH = "搜索";
    /**
     * Set by a LogoutEvent with what 1 and consumed in onResume, so the types are fetched again
     * once the fragment resumes after logout.
     */
    private boolean isLogout;
    private RelativeLayout rltNoData;
    private Button btn_refresh;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is cached in mView, so later onCreateView calls return the same tree, and init,
        // with its network request, runs only once per instance.
        if (mView == null) {
            mInflater = inflater;
            mBind = DataBindingUtil.inflate(inflater, R.layout.fragment_report_index, container, false);
            indexModel = new IndexModel(getContext());
            mView = mBind.getRoot();
            // Passing null still makes the root clickable, so taps on empty areas are consumed
            // instead of reaching views underneath.
            mView.setOnClickListener(null);
            rltNoData = mView.findViewById(R.id.rl_no_data);
            rltNoData.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
            btn_refresh = mView.findViewById(R.id.btn_refresh);
            btn_refresh.setVisibility(View.VISIBLE);
            btn_refresh.setOnClickListener(this);
            mBind.layoutError.btnReset.setOnClickListener(this);
            init();
        }
        return mView;
    }


    private void init() {
        indexModel.getIndexType();
        mBind.btnSearch.setOnClickListener(this::onClick);
    }

    private void initTabAndFragment() {
        // Listeners, tabs and pages from an earlier load are cleared first, so a second success
        // event does not stack extra listeners or pages.
        mBind.tabs.removeAllTabs();
        mBind.tabs.clearOnTabSelectedListeners();
        mBind.viewpager.clearOnPageChangeListeners();
        fragments.clear();
        IndexClassificationItem item = new IndexClassificationItem();
        item.setItemValue("我的订阅");
        item.setItemDesc("我的订阅");
        // classificationItemList was just refilled from the event, so one "我的订阅" entry sits at
        // index 0. For example, server types A and B give pages [我的订阅, A, B], and
        // TypeIndexFragment for A receives position 1.
        classificationItemList.add(0, item);
        for (int i = 0; i < classificationItemList.size(); i++) {
            if (classificationItemList.get(i).getItemDesc().equals("我的订阅")) {
                fragments.add(SubsribeIndexFragment.newFragment());
            } else {
                fragments.add(TypeIndexFragment.newFragment(classificationItemList.get(i).getItemValue(), i));
            }
        }
        mBind.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            // Only deselection restores the normal color and weight; the selected style is set in
            // onPageSelected and, for the first tab, at the end of this method.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView textView = tab.getCustomView().findViewById(R.id.tv_tab);
                    textView.setTextColor(getResources().getColor(R.color.tv_prompt_color));
                    textView.setTypeface(Typeface.DEFAULT);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        mBind.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                Log.e("=============", "index onPageSelected= " + i);
                // Once tabs exist, the chosen tab's custom view gets the title color and a bold
                // face, and its label is reported through GrowingIOHelper.indexTypeEvent.
                if (mBind.tabs.getTabCount() > 0) {
                    TextView textView = mBind.tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_tab);
                    Log.e("======", "indexType = " + textView.getText().toString());
                    textView.setTextColor(getResources().getColor(R.color.tv_title_color));
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                    GrowingIOHelper.indexTypeEvent(textView.getText().toString());
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        fragmentAdapter = new PageFragmentAdapter(getChildFragmentManager(), fragments);
        mBind.viewpager.setAdapter(fragmentAdapter);
        // setupWithViewPager creates one tab per adapter page, and there is one page per list
        // entry, so createTab can fetch each tab by the same index and give it a custom view
        // showing the entry's description.
        mBind.tabs.setupWithViewPager(mBind.viewpager);
        for (int i = 0; i < classificationItemList.size(); i++) {
            createTab(classificationItemList.get(i).getItemDesc(), i);
        }

        // Tab 0 is styled and reported directly, matching what onPageSelected does for later
        // selections.
        if (mBind.tabs.getTabCount() > 0) {
            TextView textView = mBind.tabs.getTabAt(0).getCustomView().findViewById(R.id.tv_tab);
            textView.setTextColor(getResources().getColor(R.color.tv_title_color));
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            GrowingIOHelper.indexTypeEvent(textView.getText().toString());
        }
    }

    private void createTab(String str, int position) {
        TabLayout.Tab tab = mBind.tabs.getTabAt(position);
        View newView = getLayoutInflater().inflate(R.layout.item_report_tab, mBind.tabs, false);
        TextView tabText = (TextView) newView.findViewById(R.id.tv_tab);
        tabText.setText(str);
        tab.setCustomView(newView);
    }

    public void selectUnSubscribeIndex() {
        // Index 1 is the first server-provided type because index 0 is the subscription tab; when
        // only that tab exists, nothing is selected.
        if (classificationItemList.size() > 1) {
            mBind.tabs.getTabAt(1).select();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIndexTypeEvent(IndexTypeEvent event) {
        switch (event.getWhat()) {
            case 1:
                // The loading indicator appears only when this fragment is both the user-visible
                // page and currently shown.
                if (getUserVisibleHint()) {
                    if (isVisible()) {
                        showLoading(getActivity());
                    }
                }
                break;
            case 2:
                hideLoading();
                // A null list keeps the previous tabs. After a non-null list the size is at least
                // 1 because of the inserted subscription entry, so the no-data view appears only
                // when nothing was loaded before and the event carried no list.
                if (event.getArg3() != null) {
                    classificationItemList.clear();
                    classificationItemList.addAll(event.getArg3());
                    initTabAndFragment();
                }
                if (classificationItemList.size() == 0) {
                    rltNoData.setVisibility(View.VISIBLE);
                } else {
                    rltNoData.setVisibility(View.GONE);
                }
                mBind.layoutError.lltErrorView.setVisibility(View.GONE);
                break;
            case 3:
                hideLoading();
                // On failure the existing tabs stay in place, and only the error overlay with its
                // reset button is shown.
                mBind.layoutError.lltErrorView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logoutEvent(LogoutEvent event) {
        if (event.getWhat() == 1) {
            isLogout = true;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnReset:
            case R.id.btn_refresh:
                // Both retry buttons hide the empty and error overlays before re-requesting, and
                // the next result event decides which one shows again.
                rltNoData.setVisibility(View.GONE);
                mBind.layoutError.lltErrorView.setVisibility(View.GONE);
                indexModel.getIndexType();
                break;
            case R.id.btn_search:
                SearchIndexActivity.start(getContext());
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isLogout) {
            indexModel.getIndexType();
            isLogout = false;
        }
    }

    public void reLoadData() {
        // Fetches only when nothing has been loaded yet; once tabs exist, this does nothing.
        if (classificationItemList == null || classificationItemList.size() == 0) {
            indexModel.getIndexType();
        }
    }
}

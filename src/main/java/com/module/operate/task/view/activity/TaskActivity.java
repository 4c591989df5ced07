/*
 * Hosts the task management screen as six tabbed fragments in a ViewPager: not finished, finished,
 * cancelled, created by me, executed by me and followed by me. initData builds each fragment and
 * its title, hands both lists to MyPagerAdapter and binds the tab strip to the pager. Selecting a
 * tab reports that fragment's class name and title to the main activity through
 * getScreenShotEntry.
 */
package com.module.operate.task.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.base.adapter.MyPagerAdapter;
import com.base.app.BeeFrameworkApp;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityOperateTaskBinding;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.module.operate.task.view.fragment.TaskCancelFragment;
import com.module.operate.task.view.fragment.TaskFinishedFragment;
import com.module.operate.task.view.fragment.TaskFollowFragment;
import com.module.operate.task.view.fragment.TaskImplementFragment;
import com.module.operate.task.view.fragment.TaskMyCreateFragment;
import com.module.operate.task.view.fragment.TaskNotFinishedFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 销项管理页面
 *
 */
@Route(path = "/operate/task/TaskActivity")
public class TaskActivity extends ToolbarBaseActivity implements View.OnClickListener {
    ActivityOperateTaskBinding mBind;

    private TaskNotFinishedFragment mTaskNotFinishedFragment;
    private TaskFinishedFragment mTaskFinishedFragment;
    private TaskCancelFragment mTaskCancelFragment;
    private TaskMyCreateFragment mTaskMyCreateFragment;
    private TaskImplementFragment mTaskImplementFragment;
    private TaskFollowFragment mTaskFollowFragment;
    private MyPagerAdapter mPageAdapter;
    /**
     * Titles in the same order as mTaskFragments. The adapter receives both lists, so they must
     * gain or lose entries together to stay paired by index.
     */
    private List<String> mTaskTitleList = new ArrayList<String>();
    private ArrayList<Fragment> mTaskFragments = new ArrayList<Fragment>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_operate_task, null, false);
        screenHotTitle = "销项管理";
        setCenterView(mBind.getRoot(), screenHotTitle);
        initData();
    }

    /**
     * Fragments are created once per onCreate. Their order in mTaskFragments fixes the tab
     * positions 0 to 5 used in the listener below.
     */
    private void initData() {
        mTaskNotFinishedFragment = new TaskNotFinishedFragment();
        mTaskFinishedFragment = new TaskFinishedFragment();
        mTaskCancelFragment = new TaskCancelFragment();
        mTaskMyCreateFragment = new TaskMyCreateFragment();
        mTaskImplementFragment = new TaskImplementFragment();
        mTaskFollowFragment = new TaskFollowFragment();

        mTaskFragments.add(mTaskNotFinishedFragment);
        mTaskFragments.add(mTaskFinishedFragment);
        mTaskFragments.add(mTaskCancelFragment);
        mTaskFragments.add(mTaskMyCreateFragment);
        mTaskFragments.add(mTaskImplementFragment);
        mTaskFragments.add(mTaskFollowFragment);
        mTaskTitleList.add("未完成");
        mTaskTitleList.add("已完成");
        mTaskTitleList.add("已取消");
        mTaskTitleList.add("我发出的");
        mTaskTitleList.add("我执行的");
        mTaskTitleList.add("我关注的");

        mPageAdapter = new MyPagerAdapter(getSupportFragmentManager(), mTaskFragments, mTaskTitleList);
        mBind.viewpagerRanking.setAdapter(mPageAdapter);
        // Tabs are not stretched to share the strip's width equally.
        mBind.rankingTabs.setTabSpaceEqual(false);
        // setViewPager is called after setAdapter because the tab strip builds its tabs from the
        // pager adapter's pages and titles.
        mBind.rankingTabs.setViewPager(mBind.viewpagerRanking);

        mBind.rankingTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Positions follow the add order above. Each case passes the fragment's class name
                // and the matching tab title, so a new tab needs a case here as well as entries in
                // both lists.
                switch (position) {
                    case 0:
                        BeeFrameworkApp.getInstance().mainActivity.getScreenShotEntry( "TaskNotFinishedFragment", "未完成");
                        break;
                    case 1:
                        BeeFrameworkApp.getInstance().mainActivity.getScreenShotEntry( "TaskFinishedFragment", "已完成");
                        break;
                    case 2:
                        BeeFrameworkApp.getInstance().mainActivity.getScreenShotEntry( "TaskCancelFragment", "已取消");
                        break;
                    case 3:
                        BeeFrameworkApp.getInstance().mainActivity.getScreenShotEntry( "TaskMyCreateFragment", "我发出的");
                        break;
                    case 4:
                        BeeFrameworkApp.getInstance().mainActivity.getScreenShotEntry( "TaskImplementFragment", "我执行的");
                        break;
                    case 5:
                        BeeFrameworkApp.getInstance().mainActivity.getScreenShotEntry( "TaskFollowFragment", "我关注的");
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void onClick(View v) {
    }

}

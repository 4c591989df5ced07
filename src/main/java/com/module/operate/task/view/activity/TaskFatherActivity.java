/*
 * Runs a screen for picking a parent task, with four tabbed list pages whose fragments and titles
 * sit in two parallel lists that back a pager adapter. The tab strip is bound to the pager. The
 * search box's search key and every page switch both end in doLoadingData, which asks the fragment
 * for that position to fetch its list with the current searchKey and taskId. The intent supplies
 * taskFatherResp, taskId and tab; onCreate builds the fragments in initUI and only then reads
 * those extras in initData, which hands taskFatherResp to a single fragment.
 */
package com.module.operate.task.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.base.adapter.MyPagerAdapter;
import com.base.app.BeeFrameworkApp;
import com.base.util.StringUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityOperateTaskFatherTaskBinding;
import com.module.operate.task.bean.TaskHomeResp;
import com.module.operate.task.view.fragment.FatherTaskFollowFragment;
import com.module.operate.task.view.fragment.FatherTaskImplementFragment;
import com.module.operate.task.view.fragment.FatherTaskMyCreateFragment;
import com.module.operate.task.view.fragment.FatherTaskNotFinishedFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/operate/task/TaskFatherActivity")
public class TaskFatherActivity extends ToolbarBaseActivity {

    ActivityOperateTaskFatherTaskBinding mBind;

    private FatherTaskNotFinishedFragment mTaskNotFinishedFragment;
    private FatherTaskMyCreateFragment mTaskMyCreateFragment;
    private FatherTaskImplementFragment mTaskImplementFragment;
    private FatherTaskFollowFragment mTaskFollowFragment;
    private MyPagerAdapter mPageAdapter;

    /**
     * Titles and fragments are parallel lists: index i of one belongs with index i of the other,
     * and positions 0 to 3 are the ones that doLoadingData and onPageSelected switch on.
     */
    private List<String> mTaskTitleList = new ArrayList<>();

    private ArrayList<Fragment> mTaskFragments = new ArrayList<>();
    private TaskHomeResp taskFatherResp;
    private int tab = 0;//从哪个首页的tab跳转过来的
    /**
     * Public and null until a search, an emptied box or a page change sets it; it is passed to
     * getTaskList unchanged.
     */
    public String searchKey;//搜索关键字
    private int tabPosition = 0;//父tab页
    private String taskId = "";// 父任务id


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_operate_task_father_task, null, false);
        screenHotTitle = "选择父任务";
        setCenterView(mBind.getRoot(), screenHotTitle);

        // initUI must run before initData, because initData calls setArguments on the fragment
        // instances that initUI creates.
        initUI();
        initData();
    }

    private void initData() {
        taskFatherResp = (TaskHomeResp) getIntent().getSerializableExtra("taskFatherResp");
        taskId = getIntent().getStringExtra("taskId");
        tab = getIntent().getIntExtra("tab", 0);
        //这时候再放入数据
        if (taskFatherResp != null) {
            Bundle bundle = new Bundle();//用来传递数据
            bundle.putSerializable("taskFatherResp", taskFatherResp);
            // Only the fragment at index tab gets the bundle, so the other three start with no
            // arguments; a tab value outside 0 to 3 gives the bundle to none of them.
            switch (tab) {
                case 0:
                    mTaskNotFinishedFragment.setArguments(bundle);
                    break;
                case 1:
                    mTaskMyCreateFragment.setArguments(bundle);
                    break;
                case 2:
                    mTaskImplementFragment.setArguments(bundle);
                    break;
                case 3:
                    mTaskFollowFragment.setArguments(bundle);
                    break;
            }
        }

    }

    private void initUI() {
        mTaskNotFinishedFragment = new FatherTaskNotFinishedFragment();
        mTaskMyCreateFragment = new FatherTaskMyCreateFragment();
        mTaskImplementFragment = new FatherTaskImplementFragment();
        mTaskFollowFragment = new FatherTaskFollowFragment();

        mTaskFragments.add(mTaskNotFinishedFragment);
        mTaskFragments.add(mTaskMyCreateFragment);
        mTaskFragments.add(mTaskImplementFragment);
        mTaskFragments.add(mTaskFollowFragment);

        mTaskTitleList.add("未完成");
        mTaskTitleList.add("我发出的");
        mTaskTitleList.add("我执行的");
        mTaskTitleList.add("我关注的");

        mPageAdapter = new MyPagerAdapter(getSupportFragmentManager(), mTaskFragments, mTaskTitleList);
        mBind.viewpager.setAdapter(mPageAdapter);

        //搜索监听器
        mBind.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // 3 is EditorInfo.IME_ACTION_SEARCH, the keyboard's search key; returning true
            // consumes it, and every other action falls through to the default handling.
            if (actionId == 3) {
                // The tab strip is bound to the pager, so its current tab is the page on screen,
                // and that page's list is the one reloaded.
                tabPosition = mBind.tabs.getCurrentTab();
                searchKey = mBind.etSearch.getText().toString();
                this.dismissSoftKeyboard(this);//这个是点击搜索之后，关闭键盘的

                //刷新当前Tab页对应的列表数据

                doLoadingData(tabPosition);

                return true;
            }
            return false;
        });

        mBind.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an emptied box changes searchKey here, setting it to ""; typing text alone
                // does not, so a new keyword is applied only by the search key or by a page
                // change.
                if (StringUtils.isEmpty(mBind.etSearch.getText().toString())) {
                    searchKey = "";
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBind.tabs.setTabSpaceEqual(false);
        mBind.tabs.setViewPager(mBind.viewpager);
        mBind.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every page switch reloads the newly shown list with whatever text is in the box,
                // even if search was never pressed.
                searchKey = mBind.etSearch.getText().toString ();
                doLoadingData(position);
                // Each page reports its fragment class name and tab title to the main activity's
                // getScreenShotEntry; a position outside 0 to 3 reports nothing.
                String title = "";
                switch (position) {
                    case 0:
                        title = "未完成";
                        BeeFrameworkApp.getInstance().mainActivity.getScreenShotEntry("FatherTaskNotFinishedFragment", title);
                        break;
                    case 1:
                        title = "我发出的";
                        BeeFrameworkApp.getInstance().mainActivity.getScreenShotEntry("FatherTaskMyCreateFragment", title);
                        break;
                    case 2:
                        title = "我执行的";
                        BeeFrameworkApp.getInstance().mainActivity.getScreenShotEntry("FatherTaskImplementFragment", title);
                        break;
                    case 3:
                        title = "我关注的";
                        BeeFrameworkApp.getInstance().mainActivity.getScreenShotEntry("FatherTaskFollowFragment", title);
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    private void doLoadingData(int position) {

        // Whatever StringUtils.isEmpty treats as empty, including a missing taskId extra, is
        // replaced with "" before it goes to the fragments.
        if (StringUtils.isEmpty(taskId)) {

            taskId = "";
        }
        // Each branch calls getTaskList(true, searchKey, taskId) on the fragment for that
        // position, and the null checks skip any fragment not yet built; a position outside 0 to 3
        // loads nothing.
        switch (position) {
            case 0:
                if (mTaskNotFinishedFragment != null) {
                    mTaskNotFinishedFragment.getTaskList(true, searchKey, taskId);
                }
                break;
            case 1:
                if (mTaskMyCreateFragment != null) {
                    mTaskMyCreateFragment.getTaskList(true, searchKey, taskId);
                }

                break;
            case 2:
                if (mTaskImplementFragment != null) {
                    mTaskImplementFragment.getTaskList(true, searchKey, taskId);
                }
                break;
            case 3:
                if (mTaskFollowFragment != null) {
                    mTaskFollowFragment.getTaskList(true, searchKey, taskId);
                }
                break;
        }
    }
}

/*
 * Shows a task's executors in one list that two tabs switch between: unfinished and finished.
 * onCreate must call prepareView before initData, because prepareView creates the three lists and
 * the adapter that initData fills and refreshes. initData reads the executor list from the intent
 * extra "executors" and sorts each item by status into one of two lists. It then copies the
 * unfinished ones into the list the adapter shows. Selecting a tab clears the shown list and
 * refills it from the matching list, and the no-data view is shown whenever that list is empty.
 */
package com.ralvotra.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.activity.BaseActivity;
import com.base.util.statusbar.StatusBarAdapter;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.entry.TabEntity;
import com.ralvotra.adapter.TaskExecutorAdapter;
import com.ralvotra.entity.TaskExecutorsResp;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/*
 * 任务执行人
 * */
public class TaskExecutorActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mBack;
    private TextView mTitle;
    private RelativeLayout mRlNodataView;
    private TextView mTxtNoData;
    private View fake_status_bar;
    private ListView mListview;

    private CommonTabLayout mTabLayout;
    private ArrayList<CustomTabEntity> mTitleList = new ArrayList<>();

    private TaskExecutorAdapter adapter;
    /**
     * Rows the adapter draws. It is cleared and refilled in place rather than reassigned, and
     * every change is followed by notifyDataSetChanged.
     */
    private List<TaskExecutorsResp> taskExecutorsResps;
    /**
     * Executors whose status is "0". completeList takes every other status.
     */
    private List<TaskExecutorsResp> unCompleteList;
    private List<TaskExecutorsResp> completeList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_executor_activity);
        // Must run before initData, which writes to the lists and the adapter created here; in the
        // other order those fields would still be null.
        prepareView();
        StatusBarAdapter.updateStatusHeight(this, fake_status_bar, null);
        changeBar();
        initData();
        // Read after prepareView has set the title text, so it holds the title shown on screen.
        screenHotTitle = mTitle.getText().toString();
    }

    @SuppressWarnings("unchecked")
    private void initData() {
        List<TaskExecutorsResp> list = (List<TaskExecutorsResp>) getIntent().getSerializableExtra("executors");
        // When the extra is missing, all lists stay empty and the no-data view keeps the
        // visibility the layout gives it.
        if (list != null) {
            for (TaskExecutorsResp item : list) {
                //状态 0 为未完成，其余为已完成
                if (item.getStatus().equalsIgnoreCase("0")) {
                    unCompleteList.add(item);
                } else {
                    completeList.add(item);
                }
            }
            // Only the unfinished list decides the no-data view here, because the unfinished items
            // are the ones loaded into the shown list below.
            if (unCompleteList.size() > 0) {
                mRlNodataView.setVisibility(View.GONE);
            } else {
                mRlNodataView.setVisibility(View.VISIBLE);
            }
            //刷新页面数据
            taskExecutorsResps.addAll(unCompleteList);
            adapter.notifyDataSetChanged();
        }
    }

    private void prepareView() {
        mBack = (ImageView) findViewById(R.id.img_back);
        mBack.setOnClickListener(this);
        mTitle = (TextView) findViewById(R.id.txt_title);
        mTitle.setText("执行人");
        fake_status_bar = (View) findViewById(R.id.fake_status_bar);
        mRlNodataView = (RelativeLayout) findViewById(R.id.rl_no_data);
        mTxtNoData = (TextView) findViewById(R.id.txt_no_data);
        mTxtNoData.setText("暂无成员");

        taskExecutorsResps = new ArrayList<>();
        unCompleteList = new ArrayList<>();
        completeList = new ArrayList<>();

        mTabLayout = (CommonTabLayout) findViewById(R.id.tabs);
        mTitleList.add(new TabEntity("未完成"));
        mTitleList.add(new TabEntity("已完成"));
        // Tab order fixes the positions the listener switches on: 0 is unfinished and 1 is
        // finished.
        mTabLayout.setTabData(mTitleList);//将数据填充进去 即可
        //监听
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0: //未完成
                        // Clearing before addAll keeps the two groups from mixing in the shown
                        // list.
                        taskExecutorsResps.clear();
                        taskExecutorsResps.addAll(unCompleteList);
                        adapter.notifyDataSetChanged();
                        if (unCompleteList.size() > 0) {
                            mRlNodataView.setVisibility(View.GONE);
                        } else {
                            mRlNodataView.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 1: //已完成
                        taskExecutorsResps.clear();
                        taskExecutorsResps.addAll(completeList);
                        adapter.notifyDataSetChanged();
                        if (completeList.size() > 0) {
                            mRlNodataView.setVisibility(View.GONE);
                        } else {
                            mRlNodataView.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }

            // Reselecting the current tab does nothing, so its list stays as it is.
            @Override
            public void onTabReselect(int position) {

            }
        });

        // The adapter wraps the same list instance that initData and the tab listener fill, so
        // their in-place changes reach it.
        adapter = new TaskExecutorAdapter( this, taskExecutorsResps );
        mListview = (ListView) findViewById(R.id.listview);
        mListview.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // Only the back image is registered with this listener, and it closes the screen.
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }
}

/*
 * Shows the people attached to a task in a single list read from the intent extra "reminder".
 * Unlike the executor screen, onCreate calls initData before prepareView. prepareView builds the
 * adapter from the list that initData prepares and sets the no-data view from that list's size.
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
import com.ralvotra.adapter.TaskReminderAdapter;
import com.ralvotra.entity.TaskReminderResp;

import java.util.ArrayList;
import java.util.List;

/*
 * 任务催办人
 * */
public class TaskReminderActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mBack;
    private TextView mTitle;
    private RelativeLayout mRlNodataView;
    private TextView mTxtNoData;
    private View fake_status_bar;
    private ListView mListview;

    private TaskReminderAdapter adapter;
    private List<TaskReminderResp> taskReminderResps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_reminder_activity);
        initData();
        prepareView();
        StatusBarAdapter.updateStatusHeight(this, fake_status_bar, null);
        changeBar();
        // Read after prepareView has set the title text.
        screenHotTitle = mTitle.getText().toString();
    }

    @SuppressWarnings("unchecked")
    private void initData() {
        // A missing extra becomes an empty list, so the adapter and the size check in prepareView
        // never see null.
        taskReminderResps = (List<TaskReminderResp>) getIntent().getSerializableExtra("reminder");
        if (taskReminderResps == null) {
            taskReminderResps = new ArrayList<>();
        }
    }

    private void prepareView() {
        mBack = (ImageView) findViewById(R.id.img_back);
        mBack.setOnClickListener(this);
        mTitle = (TextView) findViewById(R.id.txt_title);
        mTitle.setText("关注人");
        fake_status_bar = (View) findViewById(R.id.fake_status_bar);
        mRlNodataView = (RelativeLayout) findViewById(R.id.rl_no_data);
        mTxtNoData = (TextView) findViewById(R.id.txt_no_data);
        mTxtNoData.setText("暂无成员");

        adapter = new TaskReminderAdapter( this, taskReminderResps );
        mListview = (ListView) findViewById(R.id.listview);
        mListview.setAdapter(adapter);
        // The no-data view is set only once, because this screen never changes the list after
        // building the adapter.
        if (taskReminderResps.size() > 0) {
            mRlNodataView.setVisibility(View.GONE);
        } else {
            mRlNodataView.setVisibility(View.VISIBLE);
        }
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

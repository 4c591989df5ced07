package com.ralvotra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.base.activity.BaseActivity;
import com.base.util.statusbar.StatusBarAdapter;
import com.evlenor.propertybi.R;
import com.ralvotra.adapter.ScheduleRemindAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 日程提醒时间
 */
public class ScheduleRemindActivity extends BaseActivity implements View.OnClickListener{
    private ImageView mBack;
    private TextView mTitle;
    private View fake_status_bar;
    private ListView mListView;
    private List<String> mRemindList;
    private ScheduleRemindAdapter mRemindAdapter;
    private String mRemind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.schedule_remind_activity);
        prepareView();
        // The preselected value must be read before prepareData, which compares each option
        // against it.
        initDate();
        prepareData();
        // 更新 Base Activity 中的 Status bar 高度
        StatusBarAdapter.updateStatusHeight(this, fake_status_bar, null);
        changeBar();
        screenHotTitle = mTitle.getText().toString();
    }

    private void prepareView(){
        mBack = findViewById(R.id.img_back);
        mBack.setOnClickListener(this);
        mTitle = findViewById(R.id.txt_title);
        mTitle.setText("提醒");
        fake_status_bar = findViewById(R.id.fake_status_bar);

        mRemindList = new ArrayList<>();
        mRemindAdapter = new ScheduleRemindAdapter(this,mRemindList);
        mListView = findViewById(R.id.listview_remind);
        mListView.setAdapter(mRemindAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String choiceContent = (String) adapterView.getItemAtPosition(i);
                // Marking the row is only briefly visible, because the activity finishes right
                // after returning the choice.
                mRemindAdapter.setPos(i);
                mRemindAdapter.notifyDataSetChanged();
                //将提醒选项返回给上一activity并销毁该activity
                Intent intent = new Intent();
                intent.putExtra("choice", choiceContent);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void initDate(){
        mRemind = getIntent().getStringExtra("choice");
    }
    /**
     * The labels passed back must match the text the caller stores; a previous value not in this
     * list leaves no row marked.
     */
    private void prepareData(){
        mRemindList.add("不提醒");
        mRemindList.add("事件发生时");
        mRemindList.add("提前10分钟");
        mRemindList.add("提前20分钟");
        mRemindList.add("提前30分钟");
        mRemindList.add("提前1小时");
        mRemindList.add("提前2小时");
        mRemindList.add("提前1天");
        // Only the first matching row is marked, and a null choice matches nothing.
        for(int i=0;i<mRemindList.size();i++){
            if(mRemindList.get(i).equals(mRemind)){
                mRemindAdapter.setPos(i);
                break;
            }
        }
        mRemindAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_back:
                // Closing through back returns no result and no "choice" extra.
                finish();
        }
    }
}

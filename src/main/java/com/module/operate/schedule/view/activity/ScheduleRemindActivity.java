/*
 * Lets the user pick a reminder time from a fixed list of eight options, with the option equal to
 * the "choice" extra marked as selected. onCreate builds the list view and adapter, reads the
 * previous choice, then fills the list and marks the match, so the three steps depend on that
 * order. A tap marks the row, posts the chosen text as an EbusChoiceRemind event, also sets it as
 * the "choice" extra of a RESULT_OK intent, and closes the screen.
 */
package com.module.operate.schedule.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityOperateScheduleRemindBinding;
import com.module.operate.schedule.event.EbusChoiceRemind;
import com.module.operate.schedule.view.adapter.ScheduleRemindAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 日程提醒时间
 */
@Route(path = "/operate/schedule/ScheduleRemindActivity")
public class ScheduleRemindActivity extends ToolbarBaseActivity {
    ActivityOperateScheduleRemindBinding mBind;
    private List<String> mRemindList;
    private ScheduleRemindAdapter mRemindAdapter;
    /**
     * Previous choice from the "choice" extra; null or an unknown text marks no row from here.
     */
    private String mRemind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_operate_schedule_remind, null, false);
        screenHotTitle = "提醒";
        setCenterView(mBind.getRoot(), screenHotTitle);
        prepareView();
        initDate();
        // Must come after prepareView, which creates the adapter, and initDate, which sets
        // mRemind.
        prepareData();
    }

    private void prepareView(){
        mRemindList = new ArrayList<>();
        mRemindAdapter = new ScheduleRemindAdapter(this,mRemindList);
        mBind.listview.setAdapter(mRemindAdapter);
        mBind.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The item is the option text itself, and this exact text is what is sent back.
                String choiceContent = (String) adapterView.getItemAtPosition(i);
                mRemindAdapter.setPos(i);
                mRemindAdapter.notifyDataSetChanged();
                //将提醒选项返回给上一activity并销毁该activity
                // ScheduleAddActivity starts this screen without a request code and takes the
                // choice from the EbusChoiceRemind event; the result intent stays for callers that
                // start it for a result.
                EventBus.getDefault().post(new EbusChoiceRemind(choiceContent));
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
    private void prepareData(){
        // The order of these adds sets the positions used by setPos, so "不提醒" is 0 and "提前1天" is
        // 7.
        mRemindList.add("不提醒");
        mRemindList.add("事件发生时");
        mRemindList.add("提前10分钟");
        mRemindList.add("提前20分钟");
        mRemindList.add("提前30分钟");
        mRemindList.add("提前1小时");
        mRemindList.add("提前2小时");
        mRemindList.add("提前1天");
        // Exact string match, stopping at the first hit; for example a choice of "提前30分钟" marks
        // position 4.
        for(int i=0;i<mRemindList.size();i++){
            if(mRemindList.get(i).equals(mRemind)){
                mRemindAdapter.setPos(i);
                break;
            }
        }
        mRemindAdapter.notifyDataSetChanged();
    }
}

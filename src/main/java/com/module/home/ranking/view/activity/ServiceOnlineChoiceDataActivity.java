/*
 * Lets the user pick a begin day and an end day and sends both back by event. initData fills the
 * two labels and fields from the beginDate and endDate extras plus an int type; tapping either row
 * opens a year-month-day picker seeded from that row's text, and a pick updates both the label and
 * the matching field. The toolbar confirm button checks that both fields are non-empty, posts
 * EbusServiceOnlineDate with them and the unchanged type, then closes.
 */
package com.module.home.ranking.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.base.util.DateUtils;
import com.base.util.StringUtils;
import com.evlenor.framework.commonutils.ToastUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityHomeRankingServiceOnlineChoiceDateBinding;
import com.bigkoo.pickerview.TimePickerView;
import com.module.home.ranking.event.EbusServiceOnlineDate;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

/**
 * Title: 服务线上化-排名 时间选择
 */
@Route(path = "/home/ranking/ServiceOnlineChoiceDataActivity")
public class ServiceOnlineChoiceDataActivity extends ToolbarBaseActivity implements View.OnClickListener{
    //xml根布局
    ActivityHomeRankingServiceOnlineChoiceDateBinding mBind;
    private String beginDate;
    private String endDefaltDate;
    /**
     * Passed back unchanged in the result event; it stays 0 when the caller sends no type extra.
     */
    private int type = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_home_ranking_service_online_choice_date, null, false);
        screenHotTitle="时间选择";
        setCenterView(mBind.getRoot(),screenHotTitle);
        initUI();
        initData();
    }

    private void initData() {
        beginDate = getIntent().getStringExtra("beginDate");
        endDefaltDate = getIntent().getStringExtra("endDate");
        type = getIntent().getIntExtra("type",0);
        mBind.tvBeginDate.setText(beginDate);
        mBind.tvEndDate.setText(endDefaltDate);
    }

    private void initUI() {
        // The handler reads beginDate and endDefaltDate at click time, so registering it before
        // initData loads them is fine.
        setHeaderRightText("确定", item -> {
            // Each failed check shows a toast and returns without posting, leaving the screen
            // open.
            if(StringUtils.isEmpty(beginDate)){
                ToastUtils.showLong(mContext,"请选择开始时间");
                return false;
            }
            if(StringUtils.isEmpty(endDefaltDate)){
                ToastUtils.showLong(mContext,"请选择结束时间");
                return false;
            }
            EventBus.getDefault().post(new EbusServiceOnlineDate(beginDate,endDefaltDate,type));
            finish();
            return false;
        });
        mBind.rlBeginDate.setOnClickListener(this);
        mBind.rlEndDate.setOnClickListener(this);
    }

    /**
     * 选择日期
     */
    private void showDateDialog(TextView textView, int index) {
        Calendar selectedDate = Calendar.getInstance();
        // The initial selection is parsed from the label, so it relies on the label already
        // holding a day in the DATE_FORMAT_CHINADAY pattern, set by initData or an earlier pick.
        selectedDate.setTime(DateUtils.getDateString(textView.getText().toString(), DateUtils.DATE_FORMAT_CHINADAY));
        Calendar startDate = Calendar.getInstance();
        // Fixed lower and upper bounds for the picker, written in the same day pattern.
        startDate.setTime(DateUtils.getDateString("2019年01月01日", DateUtils.DATE_FORMAT_CHINADAY));
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(DateUtils.getDateString("2022年12月30日", DateUtils.DATE_FORMAT_CHINADAY));
        TimePickerView pvTime = new TimePickerView.Builder(this, (date, v) -> {//选中事件回调
            textView.setText(DateUtils.getStringDate(date, DateUtils.DATE_FORMAT_CHINADAY));
            // index 0 stands for the begin row and any other value for the end row, matching the
            // calls in onClick.
            if(index==0){
                beginDate = DateUtils.getStringDate(date, DateUtils.DATE_FORMAT_CHINADAY);
            }else{
                endDefaltDate = DateUtils.getStringDate(date, DateUtils.DATE_FORMAT_CHINADAY);
            }

        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isCenterLabel(false)
                .build();
        pvTime.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rlBeginDate:
                showDateDialog(mBind.tvBeginDate,0);
                break;
            case R.id.rlEndDate:
                showDateDialog(mBind.tvEndDate,1);
                break;
        }
    }
}

/*
 * Lists the people who can be mentioned for one task and returns the chosen ones to the caller.
 * The task ID from the intent goes to TaskModel.getTaskCorrelation. The listener set in
 * prepareView wraps each returned CorrelationResp in an unselected ChoiceCorrelationResp and
 * refreshes the list. Tapping a row flips its flag and updates the counter. The choose button
 * gathers the flagged entries into choiceList and returns them under "choicePhone" with RESULT_OK.
 */
package com.ralvotra.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.activity.BaseActivity;
import com.base.listener.OnSuccessDataListener;
import com.base.util.statusbar.StatusBarAdapter;
import com.evlenor.propertybi.R;
import com.ralvotra.adapter.ChoiceCorrelationAdapter;
import com.ralvotra.entity.ChoiceCorrelationResp;
import com.ralvotra.entity.CorrelationResp;
import com.ralvotra.model.TaskModel;

import java.util.ArrayList;
import java.util.List;

public class TaskCorrelationActivity extends BaseActivity implements View.OnClickListener {
    private View fake_status_bar;
    private ImageView mBack;
    private TextView mTitle;
    private Button btn_choice;
    private TextView mTxtChoiceSum;
    private ListView mListview;
    private ChoiceCorrelationAdapter adapter;
    private List<ChoiceCorrelationResp> choiceCorrelationResps;
    /**
     * Running count shown in mTxtChoiceSum. It moves by one on each row tap, so it tracks the
     * number of flagged rows.
     */
    private int choiceSum;
    private RelativeLayout mRlNodataView;
    private TextView mTxtNoData;
    private Button mBtnReresh;//刷新
    private Button mBtnBackPage;//返回上页
    private TaskModel model;
    private ArrayList<CorrelationResp> choiceList;
    private String taskId;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_correlation_activity);
        prepareView();
        StatusBarAdapter.updateStatusHeight(this, fake_status_bar, null);
        changeBar();
        // Must run before getTaskCorrelation so taskId is set when the request goes out;
        // prepareView must come earlier still, since it creates model and its listener.
        initData();
        getTaskCorrelation();
        screenHotTitle = mTitle.getText().toString();
    }

    private void initData(){
        taskId=getIntent().getStringExtra("taskId");
    }
    private void prepareView() {
        mBack = (ImageView) findViewById(R.id.img_back);
        mBack.setOnClickListener(this);
        mTitle = (TextView) findViewById(R.id.txt_title);
        mTitle.setText("@范围");
        fake_status_bar = findViewById(R.id.fake_status_bar);
        mRlNodataView =  findViewById(R.id.rl_no_data);
        mTxtNoData =  findViewById(R.id.txt_no_data);
        mTxtNoData.setText("暂无成员");
        mBtnReresh =  findViewById(R.id.btn_refresh);
        mBtnReresh.setOnClickListener(this);
        mBtnReresh.setVisibility(View.VISIBLE);
        mBtnBackPage = findViewById(R.id.btn_back_page);
        mBtnBackPage.setOnClickListener(this);
        mBtnBackPage.setVisibility(View.VISIBLE);
        btn_choice=findViewById(R.id.btn_choice);
        btn_choice.setOnClickListener(this);
        mTxtChoiceSum=findViewById(R.id.txt_choice_sum);
        choiceList=new ArrayList<>();
        choiceCorrelationResps=new ArrayList<>();
        adapter=new ChoiceCorrelationAdapter(this,choiceCorrelationResps);
        mListview = (ListView) findViewById(R.id.listview);
        mListview.setAdapter(adapter);
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //在接口方法中响应listView的View事件
                ChoiceCorrelationResp correlationChoiceResp = (ChoiceCorrelationResp) mListview.getItemAtPosition(position);
                // The flag is flipped first and then read, so true means the row was just selected
                // (+1) and false means it was just cleared (-1).
                correlationChoiceResp.setChouce(!correlationChoiceResp.isChouce());
                adapter.notifyDataSetChanged();
                //判断是否选中
                if (correlationChoiceResp.isChouce()) {
                    choiceSum++;
                    mTxtChoiceSum.setText(choiceSum+"");
                } else {
                    choiceSum--;
                    mTxtChoiceSum.setText(choiceSum+"");
                }
            }
        });
        model=new TaskModel(this);
        model.getCorrelationListener(new OnSuccessDataListener<List<CorrelationResp>>() {
            @Override
            public void onSuccessData(int i, String msg, List<CorrelationResp> correlationResps) {
                // Hides the loading shown by getTaskCorrelation on every response. On code 0, the
                // returned rows are appended unselected. The empty view shows whenever the list is
                // still empty afterwards, failures included.
                hideLoading();
                if (i == 0 && correlationResps != null) {
                    for (CorrelationResp resp : correlationResps) {
                        ChoiceCorrelationResp choiceCorrelationResp = new ChoiceCorrelationResp();
                        choiceCorrelationResp.setCorrelationResps(resp);
                        choiceCorrelationResp.setChouce(false);
                        choiceCorrelationResps.add(choiceCorrelationResp);
                    }
                    adapter.notifyDataSetChanged();
                }
                if (choiceCorrelationResps.size() > 0) {
                    mRlNodataView.setVisibility(View.GONE);
                } else {
                    mRlNodataView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void getTaskCorrelation(){
        showLoading();
        model.getTaskCorrelation(taskId);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
            // Both back controls finish without setResult, so the caller receives RESULT_CANCELED
            // and TaskCommentActivity leaves ccList as it was.
            case R.id.btn_back_page:
                finish();
                break;
            case R.id.btn_choice:
                //返回选中的联系人
                if (choiceCorrelationResps.size()>0){
                    for (ChoiceCorrelationResp resp :choiceCorrelationResps){
                        if (resp.isChouce()){
                            choiceList.add(resp.getCorrelationResps());
                        }
                    }
                }
                Intent intent=new Intent();
                intent.putExtra("choicePhone",choiceList);
                setResult(Activity.RESULT_OK,intent);
                finish();
                break;
            // Sends the request again with loading shown; the rows it returns are added to those
            // already in the list.
            case R.id.btn_refresh:
                getTaskCorrelation();
                break;

            default:
                break;
        }
    }
}

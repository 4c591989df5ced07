/*
 * Loads the people linked to one task, lets the user tick any number of them and returns the
 * ticked ones to the caller. The task id comes from the intent. getTaskCorrelation shows loading
 * and asks TaskModel for the list. The GetTaskCorrelationEvent handler wraps each CorrelationResp
 * in an unticked ChoiceCorrelationResp row. Row taps flip the tick and keep choiceSum in step. The
 * choice button gathers the ticked rows into choiceList and finishes with RESULT_OK under the key
 * choicePhone.
 */
package com.module.operate.task.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.evlenor.framework.commonutils.ToastUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityOperateTaskCorrelationBinding;
import com.module.operate.task.bean.ChoiceCorrelationResp;
import com.module.operate.task.bean.CorrelationResp;
import com.module.operate.task.event.GetTaskCorrelationEvent;
import com.module.operate.task.model.TaskModel;
import com.module.operate.task.view.adapter.ChoiceCorrelationAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 团队成员
 *
 */
@Route(path = "/operate/task/TaskCorrelationActivity")
public class TaskCorrelationActivity extends ToolbarBaseActivity implements View.OnClickListener {
    ActivityOperateTaskCorrelationBinding mBind;

    private Button mBtnBackPage;
    private Button mBtnReresh;
    private TaskModel taskModel;
    private RelativeLayout mRlNodataView;
    private TextView mTxtNoData;
    private ChoiceCorrelationAdapter adapter;
    /**
     * Rows shown by the adapter; each wraps one CorrelationResp with its ticked flag.
     */
    private List<ChoiceCorrelationResp> choiceCorrelationResps = new ArrayList<>();
    private String taskId;
    /**
     * Shown in tvChoiceSum. It is updated on each tap rather than recomputed from the rows.
     */
    private int choiceSum;   //选择的联系人数量
    private ArrayList<CorrelationResp> choiceList = new ArrayList<>(); //选择的联系人

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_operate_task_correlation, null, false);
        screenHotTitle = "@范围";
        setCenterView(mBind.getRoot(), screenHotTitle);
        taskModel = new TaskModel(mContext.getApplicationContext());
        initUI();
        // getTaskCorrelation must follow initUI, because initUI reads taskId from the intent and
        // the request sends it.
        getTaskCorrelation();
    }

    private void initUI() {
        taskId = getIntent().getStringExtra("taskId");
        mRlNodataView = (RelativeLayout) findViewById(R.id.rl_no_data);
        mTxtNoData = (TextView) findViewById(R.id.txt_no_data);
        mTxtNoData.setText("暂无成员");
        mBtnReresh = (Button) findViewById(R.id.btn_refresh);
        mBtnReresh.setOnClickListener(this);
        mBtnReresh.setVisibility(View.VISIBLE);
        mBtnBackPage = (Button) findViewById(R.id.btn_back_page);
        mBtnBackPage.setOnClickListener(this);
        mBtnBackPage.setVisibility(View.VISIBLE);
        mBind.btnChoice.setOnClickListener(this);

        adapter = new ChoiceCorrelationAdapter(TaskCorrelationActivity.this, choiceCorrelationResps);
        mBind.listview.setAdapter(adapter);
        mBind.listview.setOnItemClickListener((parent, view, position, id) -> {
            ChoiceCorrelationResp choiceCorrelationResp = (ChoiceCorrelationResp) mBind.listview.getItemAtPosition(position);
            choiceCorrelationResp.setChouce(!choiceCorrelationResp.isChouce());
            adapter.notifyDataSetChanged();
            // The count moves with the new flag: ticking adds one and unticking removes one. For
            // example, ticking two rows and then unticking one gives 1.
            if (choiceCorrelationResp.isChouce()){
                choiceSum++;
                mBind.tvChoiceSum.setText(choiceSum + "");
            } else {
                choiceSum--;
                mBind.tvChoiceSum.setText(choiceSum + "");
            }
        });
    }

    //获取成员
    private void getTaskCorrelation() {
        showLoading();
        taskModel.getTaskCorrelation(taskId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back leaves without setting a result.
            case R.id.btn_back_page:
                finish();
                break;
            case R.id.btn_refresh:
                // Refresh repeats the same request for the same taskId.
                getTaskCorrelation();
                break;
            case R.id.btnChoice:
                // Only rows whose flag is set are copied, in list order. With no rows, or none
                // ticked, the result still carries an empty list.
                if (choiceCorrelationResps.size() > 0){
                    for (ChoiceCorrelationResp choiceCorrelationResp : choiceCorrelationResps){
                        if (choiceCorrelationResp.isChouce()){
                            choiceList.add(choiceCorrelationResp.getCorrelationResps());
                        }
                    }
                }
                Intent mIntent = new Intent();
                // The list goes in as a Serializable extra, so every CorrelationResp in it must be
                // serializable for the intent to carry it.
                mIntent.putExtra("choicePhone", choiceList);
                TaskCorrelationActivity.this.setResult(RESULT_OK, mIntent);
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTeamMemberListEvent(GetTaskCorrelationEvent entity) {
        // Event codes: 1 shows loading, 2 carries the member list in arg3, and 3 carries an error
        // message in arg4.
        switch (entity.getWhat()) {
            case 1:
                showLoading();
                break;
            case 2:
                hideLoading();
                if (entity.getArg3() != null) {
                    // Casting through the raw List type lets arg3 be treated as a list of
                    // CorrelationResp without a compile error. The element type is not checked at
                    // this point.
                    List<CorrelationResp> memberResps = (List<CorrelationResp>) (List) entity.getArg3();
                    for (CorrelationResp memberResp : memberResps) {
                        ChoiceCorrelationResp choiceCorrelationResp = new ChoiceCorrelationResp();
                        choiceCorrelationResp.setCorrelationResps(memberResp);
                        choiceCorrelationResp.setChouce(false);
                        // New rows are appended to whatever the list already holds, and each one
                        // starts unticked.
                        choiceCorrelationResps.add(choiceCorrelationResp);
                    }
                    adapter.notifyDataSetChanged();
                }

                // The empty view is set from the row list even when arg3 is null.
                if (choiceCorrelationResps.size() > 0) {
                    mRlNodataView.setVisibility(View.GONE);
                } else {
                    mRlNodataView.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                hideLoading();
                // On failure only the message is shown; rows already listed stay as they were.
                CharSequence message = entity.getArg4();
                ToastUtils.showLong(mContext, message);
                break;
            default:
                break;
        }
    }
}

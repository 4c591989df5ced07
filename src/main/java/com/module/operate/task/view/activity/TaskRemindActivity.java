/*
 * Edits the reminder settings of a task: a reminder rule, an SMS switch and the people to remind.
 * The rule list arrives from TaskModel as a GetTaskRuleListEvent. Participants and the forcepant
 * list come in through the intent, along with any earlier picks. Choosing a rule other than "-1"
 * resets the reminded people to every participant and forcepant, and choosing "-1" clears them.
 * TaskRemindChoiceActivity edits the people and answers with EbusChoiceRemindPerson. Submit checks
 * the picks, posts EbusTaskRemind with the two chosen lists, the rule and the switch state, and
 * finishes.
 */
package com.module.operate.task.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.base.util.SharePreferenceHelper;
import com.base.util.ToastUtil;
import com.evlenor.framework.commonutils.ToastUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityOperateTaskRemindBinding;
import com.module.mine.login.bean.Account;
import com.module.operate.task.bean.TaskRelevantResp;
import com.module.operate.task.bean.TaskRuleResp;
import com.module.operate.task.event.EbusChoiceRemindPerson;
import com.module.operate.task.event.EbusTaskRemind;
import com.module.operate.task.event.GetTaskRuleListEvent;
import com.module.operate.task.model.TaskModel;
import com.module.operate.task.view.adapter.TaskRemindAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提醒页面
 */

@Route(path = "/operate/task/TaskRemindActivity")
public class TaskRemindActivity extends ToolbarBaseActivity implements View.OnClickListener {
    private static final String TAG = "TaskRemindActivity";
    ActivityOperateTaskRemindBinding mBind;

    private TaskRemindAdapter adapter;
    private TaskModel taskModel;

    private TaskRuleResp taskRuleResp;
    private List<TaskRuleResp> taskRuleResps = new ArrayList<>();
    /**
     * Full candidate lists; the choice lists below are the subsets actually reminded, refilled
     * from these when a rule is tapped.
     */
    private ArrayList<TaskRelevantResp> participantResps = new ArrayList<>();
    private ArrayList<TaskRelevantResp> forcepantList = new ArrayList<>();

    private ArrayList<TaskRelevantResp> choiceForcepantList = new ArrayList<>();//责任人,协助人
    private ArrayList<TaskRelevantResp> choiceParticipantResps = new ArrayList<>();//参与人

    /**
     * Only seeds the switch; on submit the switch's current state is posted, not this field.
     */
    private boolean isRemindSendSms = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_operate_task_remind, null, false);
        screenHotTitle = "提醒";
        setCenterView(mBind.getRoot(), screenHotTitle);
        taskModel = new TaskModel(mContext.getApplicationContext());
        initView();
        initData();
        getTaskRuleList();
        // prepareData runs after initData so the count shows the people handed in through the
        // intent.
        prepareData();
    }

    private void initData() {
        participantResps = (ArrayList<TaskRelevantResp>) getIntent().getSerializableExtra("participant");
        forcepantList = (ArrayList<TaskRelevantResp>) getIntent().getSerializableExtra("forcepant");

        choiceForcepantList = (ArrayList<TaskRelevantResp>) getIntent().getSerializableExtra("choiceForcepantList");
        choiceParticipantResps = (ArrayList<TaskRelevantResp>) getIntent().getSerializableExtra("choiceParticipantResps");
        taskRuleResp = (TaskRuleResp) getIntent().getSerializableExtra("taskRuleResp");
        isRemindSendSms = getIntent().getBooleanExtra("isRemindSendSms", false);
        mBind.swith.setChecked(isRemindSendSms);
        // The rule list is still empty at this point, so the passed-in rule is marked only once
        // onGetTaskRuleListEvent matches it by rule.
        if (taskRuleResp != null) {
            for (TaskRuleResp resp : taskRuleResps) {
                if (resp.getRule().equals(taskRuleResp.getRule())) {
                    resp.setChoice(taskRuleResp.isChoice());
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }

        //参与人为空时默认添加当前用户
        if (participantResps.size() == 0) {
            Account account = SharePreferenceHelper.GetAccount(this);
            TaskRelevantResp taskRelevantResp = new TaskRelevantResp();
            taskRelevantResp.setChoice(true);
            taskRelevantResp.setMobile(account.getOrganizings().get(0).getMobile());
            taskRelevantResp.setPhoto(account.getUserResp().getPhoto());
            taskRelevantResp.setName(account.getUserResp().getName());
            taskRelevantResp.setAccountId(account.getUserResp().getAccountId());
            participantResps.add(taskRelevantResp);
        }
    }


    private void initView() {
        adapter = new TaskRemindAdapter(this, taskRuleResps);
        mBind.rlChoiceRemind.setOnClickListener(this);
        mBind.tvSubmit.setOnClickListener(this);
        mBind.listview.setAdapter(adapter);

        // Tapping a rule marks every item whose rule matches, ignoring case, and throws away
        // earlier person picks. Example: tapping "-1" leaves both choice lists empty and the count
        // blank.
        adapter.getItemClickListener(taskRuleRes -> {
            taskRuleResp = taskRuleRes;
            for (TaskRuleResp resp : taskRuleResps) {
                if (resp.getRule().equalsIgnoreCase(taskRuleResp.getRule())) {
                    resp.setChoice(true);
                } else {
                    resp.setChoice(false);
                }
            }
            adapter.notifyDataSetChanged();
            choiceForcepantList.clear();
            choiceParticipantResps.clear();

            //如果提醒规则 ！= 无，则提醒人,默认参与人和责任人
            if (!taskRuleResp.getRule().equalsIgnoreCase("-1")) {

                // Any rule other than "-1" reminds all participants and all forcepants, replacing
                // whatever was picked before.
                choiceParticipantResps.addAll(participantResps);
                choiceForcepantList.addAll(forcepantList);

            }
            prepareData();


        });
    }

    /**
     * 获取任务规则列表
     */
    private void getTaskRuleList() {
        showLoading();
        taskModel.getTaskRuleList();
    }

    private void prepareData() {

        // Shows the combined count of both choice lists, so 2 participants plus 1 forcepant shows
        // "已选3人"; with none, the text is blank.
        if (choiceParticipantResps.size() > 0 || choiceForcepantList.size() > 0) {
            mBind.tvRemindSum.setText("已选" + (choiceParticipantResps.size() + choiceForcepantList.size()) + "人");
        } else {
            mBind.tvRemindSum.setText("");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlChoiceRemind:
                // Picking people needs a rule other than "-1", so the choice screen never opens
                // while reminding is off.
                if (taskRuleResp == null || taskRuleResp.getRule().equals("-1")) {
                    ToastUtil.toastShow(this, "请选择提醒规则");
                    return;
                }
                Intent intent = new Intent(this, TaskRemindChoiceActivity.class);
                intent.putExtra("choiceForcepantList", choiceForcepantList);
                intent.putExtra("choiceParticipantResps", choiceParticipantResps);
                intent.putExtra("forcepant", forcepantList);
                intent.putExtra("participant", participantResps);
                startActivity(intent);
                break;


            case R.id.tvSubmit:
                // Submit is blocked only when there is no rule or the rule is not "-1" and both
                // choice lists are empty; rule "-1" with nobody chosen is allowed through.
                if ((taskRuleResp == null || !taskRuleResp.getRule().equals("-1")) && choiceForcepantList.size() == 0 && choiceParticipantResps.size() == 0) {
                    ToastUtil.toastShow(this, "请选择提醒人员");
                    return;
                }
                EventBus.getDefault().post(new EbusTaskRemind(choiceForcepantList, choiceParticipantResps, taskRuleResp, mBind.swith.isChecked()));
                finish();
                break;
        }
    }


    @Subscribe
    public void getEbusChoiceRemindPerson(EbusChoiceRemindPerson ebusChoiceRemindPerson) {
        // The choice screen's answer replaces both choice lists outright rather than merging into
        // them.
        choiceForcepantList.clear();
        choiceParticipantResps.clear();

        choiceForcepantList.addAll(ebusChoiceRemindPerson.getChoiceForcepantList());
        choiceParticipantResps.addAll(ebusChoiceRemindPerson.getParticipantResps());

        prepareData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTaskRuleListEvent(GetTaskRuleListEvent event) {
        // what 1 shows the loading view, 2 delivers the rules in getArg3, and 3 carries an error
        // text in getArg4 shown as a toast.
        switch (event.getWhat()) {
            case 1:
                showLoading();
                break;

            case 2:
                hideLoading();
                if (event.getArg3() != null) {
                    taskRuleResps.clear();
                    taskRuleResps.addAll(event.getArg3());
                    if (taskRuleResps.size() > 0) {
                        // With no rule yet, the first one becomes the pick; unlike a tap, this
                        // default does not refill the choice lists. Otherwise, items are marked by
                        // a case-insensitive match on the current rule.
                        if (taskRuleResp == null) {
                            taskRuleResps.get(0).setChoice(true);
                            taskRuleResp = taskRuleResps.get(0);
                        } else {
                            for (TaskRuleResp resp : taskRuleResps) {
                                if (resp.getRule().equalsIgnoreCase(taskRuleResp.getRule())) {
                                    resp.setChoice(true);
                                } else {
                                    resp.setChoice(false);
                                }
                            }
                        }

                    }
                    adapter.notifyDataSetChanged();
                }
                break;

            case 3:
                hideLoading();
                ToastUtils.showLong(mContext, event.getArg4());
                break;
        }


    }
}

/*
 * Lets the user choose which follow-up people and which participants to remind. It starts from two
 * candidate lists and two already-chosen lists, all passed as serializable intent extras. onCreate
 * reads the extras, gives each candidate list an adapter whose click handler toggles a person and
 * keeps the matching chosen list in step, and then marks the candidates that already appear in the
 * chosen lists, matching by account id. Submit posts both chosen lists on the default EventBus and
 * closes the screen.
 */
package com.module.operate.task.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityOperateTaskRemindChoiceBinding;
import com.module.operate.task.bean.TaskRelevantResp;
import com.module.operate.task.event.EbusChoiceRemindPerson;
import com.module.operate.task.view.adapter.TaskRemindPersonAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/operate/task/TaskRemindChoiceActivity")
public class TaskRemindChoiceActivity extends ToolbarBaseActivity implements View.OnClickListener {

    ActivityOperateTaskRemindChoiceBinding mBind;
    private TaskRemindPersonAdapter participantAdapter, forcepanAdapter;

    /**
     * These empty lists are replaced in initData by whatever the intent carries, and an absent
     * extra leaves the field null.
     */
    private ArrayList<TaskRelevantResp> participantResps = new ArrayList<>();
    private ArrayList<TaskRelevantResp> forcepantList = new ArrayList<>();
    private ArrayList<TaskRelevantResp> choiceForcepantList = new ArrayList<>();
    private ArrayList<TaskRelevantResp> choiceParticipantResps = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_operate_task_remind_choice, null, false);
        screenHotTitle = "提醒";
        setCenterView(mBind.getRoot(), screenHotTitle);

        // initData must run first because initUI wraps the lists in adapters, and prepareData
        // needs those adapters to redraw after it sets the flags.
        initData();
        initUI();
        prepareData();
    }

    private void initData(){
        participantResps = (ArrayList<TaskRelevantResp>)getIntent().getSerializableExtra("participant");
        forcepantList = (ArrayList<TaskRelevantResp>)getIntent().getSerializableExtra("forcepant");
        choiceForcepantList = (ArrayList<TaskRelevantResp>)getIntent().getSerializableExtra("choiceForcepantList");
        choiceParticipantResps = (ArrayList<TaskRelevantResp>)getIntent().getSerializableExtra("choiceParticipantResps");

    }

    private void initUI() {

        forcepanAdapter = new TaskRemindPersonAdapter(TaskRemindChoiceActivity.this,forcepantList);
        participantAdapter = new TaskRemindPersonAdapter(TaskRemindChoiceActivity.this,participantResps);

        mBind.tvSubmit.setOnClickListener(this);
        mBind.executorListView.setAdapter(participantAdapter);
        mBind.followListView.setAdapter(forcepanAdapter);

        // The follow-up section appears only when there is at least one follow-up candidate.
        if (forcepantList != null && forcepantList.size() > 0){
            mBind.llFollow.setVisibility(View.VISIBLE);
        }else {
            mBind.llFollow.setVisibility(View.GONE);
        }

        // The click flips the tapped candidate's flag and redraws it, then scans the chosen list
        // for the same account id. After the scan, i is the index of the match, or the list size
        // when there is none.
        forcepanAdapter.getItemClickListener(resp -> {
            resp.setChoice(!resp.isChoice());
            forcepanAdapter.notifyDataSetChanged();
            int i = 0;
            if (choiceForcepantList.size() > 0){

                for (TaskRelevantResp resp1 : choiceForcepantList){

                    if (resp1.getAccountId().equals(resp.getAccountId())){
                        resp1.setChoice(resp.isChoice());
                        break;
                    }
                    i++;
                }
            }

            // A newly picked person is appended only when no entry with the same account id was
            // found; a matching entry was already updated above.
            if (resp.isChoice()){
                if (i == choiceForcepantList.size()) {
                    choiceForcepantList.add(resp);
                }
            }else {
                // With chosen list [A, B], tapping B off finds the match at i = 1, sets that
                // entry's flag to false and removes index 1.
                if (choiceForcepantList.size() > 0) {
                    choiceForcepantList.remove(i);
                }
            }
        });

        // This handler uses the same toggle-and-scan logic for participants, against
        // choiceParticipantResps.
        participantAdapter.getItemClickListener(resp -> {
            resp.setChoice(!resp.isChoice());
            participantAdapter.notifyDataSetChanged();
            int i = 0;
            if (choiceParticipantResps.size() > 0){
                for (TaskRelevantResp resp1 : choiceParticipantResps){

                    if (resp1.getAccountId().equals(resp.getAccountId())){
                        resp1.setChoice(resp.isChoice());
                        break;
                    }
                    i++;
                }
            }

            if (resp.isChoice()){
                if (i == choiceParticipantResps.size()) {
                    choiceParticipantResps.add(resp);
                }
            }else {
                if (choiceParticipantResps.size() > 0) {
                    choiceParticipantResps.remove(i);
                }
            }
        });
    }

    /**
     * Each candidate takes its flag from the first chosen entry with the same account id. Every
     * non-matching entry passed along the way sets the flag to false, so a candidate with no match
     * ends unchosen.
     */
    private void prepareData(){
        if (choiceParticipantResps.size() > 0){

            for (TaskRelevantResp resp : participantResps){
                for (TaskRelevantResp resp1 : choiceParticipantResps){

                    if (resp1.getAccountId().equals(resp.getAccountId())){
                        resp.setChoice(resp1.isChoice());
                        break;
                    }else {
                        resp.setChoice(false);
                    }
                }
            }
        }else {

            // When nothing has been chosen yet, every participant is cleared. This drops any flag
            // the candidate objects arrived with.
            for (TaskRelevantResp resp : participantResps){
                resp.setChoice(false);
            }
        }


        if (choiceForcepantList.size() > 0){

            for (TaskRelevantResp resp : forcepantList){
                for (TaskRelevantResp resp1 : choiceForcepantList){

                    if (resp1.getAccountId().equals(resp.getAccountId())){
                        resp.setChoice(resp1.isChoice());
                        break;
                    }else {
                        resp.setChoice(false);
                    }
                }
            }
        }else {

            for (TaskRelevantResp resp : forcepantList){
                resp.setChoice(false);
            }
        }

        // Both adapters are refreshed at once, after every flag has been set.
        forcepanAdapter.notifyDataSetChanged();
        participantAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvSubmit){
            // The posted event carries the chosen lists as edited by the click handlers during
            // this visit.
            EventBus.getDefault().post(new EbusChoiceRemindPerson(choiceForcepantList,choiceParticipantResps));
            finish();
        }
    }
}

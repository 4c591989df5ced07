/*
 * Shows reminder options fetched from LoginRankingModel, lets the user pick one and sends its type
 * id as a one-key reminder. The fetch starts in onCreate only after prepareView has registered
 * both model listeners. Each listener hides the loading indicator shown before its own request.
 * The first option is selected when the list loads, and a reminder result of state 0 or -1 closes
 * the screen with RESULT_OK.
 */
package com.beltara.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.base.BeeFrameworkApp;
import com.base.activity.BaseActivity;
import com.base.listener.OnSuccessDataListener;
import com.base.listener.OnSuccessListener;
import com.base.util.ToastUtil;
import com.base.util.statusbar.StatusBarAdapter;
import com.evlenor.propertybi.R;
import com.beltara.adapter.LoginOnekeyRemindAdapter;
import com.beltara.entity.OneKeyRemindResp;
import com.beltara.model.LoginRankingModel;
import com.calsario.ZhuGeiIoEventParams;

import java.util.ArrayList;
import java.util.List;

public class LoginOneKeyRemindActivity extends BaseActivity implements View.OnClickListener {
    private View fake_status_bar;
    private ImageView mBack;
    private TextView mTxtSubmit;
    private LoginOnekeyRemindAdapter adapter;
    private List<OneKeyRemindResp> list;
    private TextView mTitle;
    private ListView mListview;
    /**
     * The currently selected option; submit does nothing while it is null.
     */
    private OneKeyRemindResp remindResp;
    private LoginRankingModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_onekey_remind_activity);
        prepareView();
        StatusBarAdapter.updateStatusHeight(this, fake_status_bar, null);
        changeBar();
        // Must follow prepareView, because the listener that handles this request is registered
        // there.
        getPersonalRemind();
    }

    private void prepareView() {
        mBack = (ImageView) findViewById(R.id.img_back);
        mBack.setOnClickListener(this);
        mTitle = (TextView) findViewById(R.id.txt_title);
        mTitle.setText("一键提醒");
        fake_status_bar = findViewById(R.id.fake_status_bar);
        list = new ArrayList<>();
        adapter = new LoginOnekeyRemindAdapter(this, list);
        mListview = (ListView) findViewById(R.id.listview);
        mListview.setAdapter(adapter);
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter position is stored as well, so the chosen row is drawn highlighted.
                remindResp = (OneKeyRemindResp) parent.getItemAtPosition(position);
                adapter.setPos(position);
                adapter.notifyDataSetChanged();
            }
        });
        mTxtSubmit = (TextView) findViewById(R.id.txt_submit);
        mTxtSubmit.setOnClickListener(this);

        model = new LoginRankingModel(this);
        model.getRemindNumbersListener(new OnSuccessDataListener<List<OneKeyRemindResp>>() {
            @Override
            public void onSuccessData(int state, String message, List<OneKeyRemindResp> response) {
                hideLoading();
                // On state 0 the list is replaced and the first row is preselected, leaving
                // remindResp null when the response is empty. Other states leave the shown list
                // unchanged.
                if (state==0){
                    list.clear();
                    if (response!=null){
                        list.addAll(response);
                        adapter.setPos(0);
                        remindResp = list.isEmpty() ? null : list.get(0);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });

        model.putAllRemindListener(new OnSuccessListener() {
            @Override
            public void onSuccess(int state, String message) {
                hideLoading();
                // The server's message is shown for every state, but only 0 and -1 close the
                // screen; any other state keeps it open for a retry.
                ToastUtil.toastShow(LoginOneKeyRemindActivity.this,message);
                if (state==0 || state==-1){
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    private void getPersonalRemind() {
        showLoading();
        model.getALLListRemind();
    }

    private void putOneKeyRemind(String id) {
        showLoading();
        model.putOneKeyRemind(id);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_submit:
                if (remindResp != null) {
                    // Records a statistics click event before the reminder request is sent.
                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("我的-累计登录排行详情页-一键提醒-确认提醒", null));
                    putOneKeyRemind(remindResp.getTypeId());
                }
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }
}

/*
 * Lets the user view the organizations or projects they belong to, grouped in lists, and switch
 * the active one. SwitchModel loads the groups into oragnzingsListResps, which SwitchAdapter
 * displays. Tapping an item marks it as default locally and posts the change to the server. A
 * successful change updates the main activity and closes this screen after a two-second countdown.
 * A local broadcast reloads the list when a membership is agreed, and the footer controls open the
 * application form.
 */
package com.beltara.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.BeeFrameworkApp;
import com.base.activity.BaseActivity;
import com.base.listener.ItemClickListener;
import com.base.listener.OnSuccessDataListener;
import com.base.util.SharePreferenceHelper;
import com.base.util.ToastUtil;
import com.base.util.statusbar.StatusBarAdapter;
import com.evlenor.propertybi.R;
import com.beltara.adapter.SwitchAdapter;
import com.beltara.entity.OragnzingsListResp;
import com.beltara.entity.OragnzingsResp;
import com.beltara.model.SwitchModel;
import com.calsario.ZhuGeiIoEventParams;
import com.user.activity.ApplyActivity;
import com.user.entity.Account;
import com.user.entity.OrganizingsResp;

import java.util.ArrayList;
import java.util.List;

public class SwitchActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mBack;
    private TextView mTitle;
    private View fake_status_bar;
    private SwitchAdapter adapter;
    /**
     * Shared with the adapter: the load callback refills this same list in place rather than
     * replacing it, so the adapter keeps seeing the current data.
     */
    private List<OragnzingsListResp> oragnzingsListResps;
    private RelativeLayout mRlSwitchAdd;
    private ImageView mImgSwithAdd;
    private Button mBtnApply;
    private ListView mListview;
    private SwitchModel model;
    private TextView mTxtRight;
    /**
     * Two-second countdown started after a successful switch; when it finishes it hides loading
     * and closes the screen.
     */
    private CountDownTimer countSmsTimer;
    /**
     * Seconds left on countSmsTimer, for example 2 on the first tick at 2000 ms and 1 near 1000
     * ms.
     */
    private long time;
    private LocalBroadcastManager mLocalBroadcastManager;
    private BroadcastReceiver mReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.switch_activity);
        // prepareView creates model, so it must come before getOrganizingsList.
        prepareView();
        StatusBarAdapter.updateStatusHeight(this, fake_status_bar, null);
        changeBar();
        getOrganizingsList(true);
        registerNotice();
        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("我的-切换区域/项目-详情页", null));
        screenHotTitle = mTitle.getText().toString();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Residence-time tracking starts on each resume and is stopped in onStop under the same
        // page name.
        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("我的-切换区域/项目-详情页", null), "start");
    }

    @Override
    protected void onStop() {
        super.onStop();
        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("我的-切换区域/项目-详情页", null), "stop");

    }

    private void prepareView() {
        mBack = (ImageView) findViewById(R.id.img_back);
        mBack.setOnClickListener(this);
        mTitle = (TextView) findViewById(R.id.txt_title);
        mTitle.setText("切换区域/项目");
        mTxtRight = (TextView) findViewById(R.id.txt_right);
        mTxtRight.setOnClickListener(this);
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("申请记录");
        fake_status_bar = findViewById(R.id.fake_status_bar);
        oragnzingsListResps = new ArrayList<>();
        adapter = new SwitchAdapter(this, oragnzingsListResps);
        adapter.getOnClickListener(new ItemClickListener<OragnzingsResp>() {
            @Override
            public void onclick(final OragnzingsResp code) {
                code.setDefault(true);
                for (OragnzingsListResp oragnzingsListResp : oragnzingsListResps) {
                    for (int i = 0; i < oragnzingsListResp.getOrganItems().size(); i++) {
                        if (!oragnzingsListResp.getOrganItems().get(i).getOrganId().equals(code.getOrganId())) {
                            oragnzingsListResp.getOrganItems().get(i).setDefault(false);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                showLoading();
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("我的-切换区域/项目-切换操作", null));
                model.postOrganizingsChange(code.getOrganId());

            }
        });

        // The footer holds three controls that all lead to ApplyActivity. It is added before
        // setAdapter, which older Android versions require for footer views.
        View footerView = getLayoutInflater().inflate(R.layout.switch_footer, null);
        mRlSwitchAdd = (RelativeLayout) footerView.findViewById(R.id.rl_switch_add);
        mRlSwitchAdd.setOnClickListener(this);
        mImgSwithAdd = (ImageView) footerView.findViewById(R.id.img_switch_add);
        mImgSwithAdd.setOnClickListener(this);
        mBtnApply = (Button) footerView.findViewById(R.id.btn_apply);
        mBtnApply.setOnClickListener(this);
        mListview = (ListView) findViewById(R.id.listview);
        mListview.addFooterView(footerView);
        mListview.setAdapter(adapter);
        countSmsTimer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                time = millisUntilFinished / 1000;
            }

            @Override
            public void onFinish() {
                hideLoading();
                finish();
            }
        };
        model = new SwitchModel(this);
        // Loading is hidden and the list redrawn on every response. The contents are replaced only
        // for code 0 with non-null data; otherwise the previous items stay.
        model.getOrganizingsListener(new OnSuccessDataListener<List<OragnzingsListResp>>() {
            @Override
            public void onSuccessData(int code, String message, List<OragnzingsListResp> data) {
                hideLoading();
                if (code == 0 && data != null) {
                    oragnzingsListResps.clear();
                    oragnzingsListResps.addAll(data);
                }
                adapter.notifyDataSetChanged();
            }
        });

        model.getChangeOrganizingsListener(new OnSuccessDataListener<OrganizingsResp>() {
            @Override
            public void onSuccessData(int code, String message, OrganizingsResp data) {
                // On code 0 with data, the countdown starts, the main activity switches to tab 1,
                // and the user is reloaded with getUser(2); loading stays visible until the
                // countdown ends. A non-zero code hides loading and shows the server message.
                if (code == 0) {
                    if (data != null) {
                        countSmsTimer.start();
                        BeeFrameworkApp.getInstance().mainActivity.onTabSelected(1, true);
                        BeeFrameworkApp.getInstance().mainActivity.getUser(2);
                    }
                } else {
                    hideLoading();
                    ToastUtil.toastShow(SwitchActivity.this, message);
                }
            }
        });
    }

    /**
     * isShow controls only the loading indicator: it is true on the first load and false for
     * broadcast refreshes. The list callback hides loading in both cases.
     */
    private void getOrganizingsList(boolean isShow) {
        if (isShow) {
            showLoading();
        }
        model.getOrganizingsList();
    }

    private void registerNotice() {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_AGREE_MEMBER");
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Reloads the list without a loading indicator when a member request is agreed.
                if (intent.getAction().equals("ACTION_AGREE_MEMBER")) {
                    getOrganizingsList(false);
                }

            }
        };
        mLocalBroadcastManager.registerReceiver(mReceiver, intentFilter);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_switch_add:
            case R.id.img_switch_add:
            case R.id.btn_apply:
                // The account is read fresh on each click, and nothing opens when no account is
                // saved. The mobile number goes to ApplyActivity as "phone".
                Account account = SharePreferenceHelper.GetAccount(this);
                if (null != account) {
                    Intent intent = new Intent(this, ApplyActivity.class);
                    intent.putExtra("phone", account.getUserResp().getMobile());
                    startActivity(intent);
                }
                break;
            case R.id.txt_right:
                Intent intent=new Intent(this,ApplyRecordActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer keeps its onFinish from calling finish after destruction; the
        // receiver is unregistered only if registerNotice has run.
        countSmsTimer.cancel();
        if(mLocalBroadcastManager!=null&&mReceiver!=null){
            mLocalBroadcastManager.unregisterReceiver(mReceiver);
        }
        super.onDestroy();
    }
}

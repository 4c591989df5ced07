/*
 * Lists the areas and projects the signed-in user belongs to and switches the active one. On open
 * it asks AreaModel for the list, tagged with TAG, and builds a new RecyclerView adapter from each
 * matching GetOrganizingsListSearchEvent. A switch starts as an EbusProjectChange event and is
 * sent after a short delay through postOrganizingsChange. Its PostOrganizingsChangeEvent then
 * reorders the stored account, refreshes the main activity and closes this screen half a second
 * later. A local broadcast for an agreed membership reloads the list, and usage statistics record
 * the visit and how long it lasts.
 */
package com.module.mine.area.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.base.app.BeeFrameworkApp;
import com.base.util.SharePreferenceHelper;
import com.evlenor.framework.commonutils.ToastUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityMineAreaSwitchMainBinding;
import com.module.mine.area.bean.CoorperationResp;
import com.module.mine.area.bean.OragnzingsListSearchResp;
import com.module.mine.area.bean.SwitchResp;
import com.module.mine.area.event.EbusProjectChange;
import com.module.mine.area.event.GetOrganizingsListSearchEvent;
import com.module.mine.area.event.PostOrganizingsChangeEvent;
import com.module.mine.area.model.AreaModel;
import com.module.mine.area.view.adapter.SwitchAdapter;
import com.module.mine.area.view.utils.OragnzingsListDataHelper;
import com.module.mine.login.bean.Account;
import com.module.mine.login.bean.UserResp;
import com.calsario.ZhuGeiIoEventParams;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 切换区域/项目
 **/
@Route(path = "/mine/area/SwitchActivity")
public class SwitchActivity extends ToolbarBaseActivity implements View.OnClickListener {
    ActivityMineAreaSwitchMainBinding mBind;

    private static final String TAG = "SwitchActivity";
    private SwitchAdapter adapter;
    /**
     * One-shot 500 ms timer whose onFinish closes the screen after a successful switch; it is
     * cancelled in onDestroy.
     */
    private CountDownTimer countSmsTimer;
    private long time;
    private AreaModel areaModel;
    private LocalBroadcastManager mLocalBroadcastManager;
    /**
     * Kept so onDestroy can unregister the same receiver it registered.
     */
    private BroadcastReceiver mReceiver;

    public static Intent makeIntent(Context context) {
        Intent intent = new Intent(context, SwitchActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a context that is not an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.activity_mine_area_switch_main, null, false);
        screenHotTitle = "切换区域/项目";
        setCenterView(mBind.getRoot(), screenHotTitle);

        areaModel = new AreaModel(mContext.getApplicationContext());

        // initUI builds the timer before any switch event can start it.
        initUI();
        //初始化列表
        getOrganizingsList(true);

        //注册消息
        registerNotice();

        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("我的-切换区域/项目-详情页", null));
    }

    private void initUI() {
        //添加右侧文字
        setHeaderRightText("申请记录", item -> {
            startActivity(new Intent(mContext, ApplyRecordActivity.class));
            return false;
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mBind.recyclerView.setLayoutManager(manager);
        mBind.recyclerView.setNestedScrollingEnabled(false);
        mBind.btnAdd.setOnClickListener(this);
        mBind.tvSearch.setOnClickListener(this);

        // Counts 500 ms in a single tick. time holds whole seconds left, so 500 / 1000 gives 0.
        // onFinish hides the loading view and finishes.
        countSmsTimer = new CountDownTimer(500, 500) {
            public void onTick(long millisUntilFinished) {
                time = millisUntilFinished / 1000;
            }

            public void onFinish() {
                hideLoading();
                finish();
            }
        };
    }

    /**
     * 更新个人信息
     *
     * @param corpId 认证的公司
     */
    private void refreshAccount(int corpId) {
        // Moves the cooperation whose corpId matches to the front of the stored account's list and
        // saves it. corpId is compared as text, so 7 matches "7". For [A(3), B(7), C(9)] and
        // corpId 7, the list becomes [B, A, C]. Nothing is saved when there is no account, the
        // list is empty, the first entry already matches, or no entry matches.
        Account account = SharePreferenceHelper.GetAccount(this);
        if (account != null) {
            UserResp userResp = account.getUserResp();
            List<CoorperationResp> cooperations = userResp.getCooperation();
            if (cooperations != null && cooperations.size() > 0) {
                //判断第一个是不是认证通过那个
                if (!TextUtils.equals(cooperations.get(0).getCorpId(), String.valueOf(corpId))) {
                    int index = -1;
                    CoorperationResp coorperationResp = null;
                    for (int i = 0; i < cooperations.size(); i++) {
                        if (TextUtils.equals(cooperations.get(i).getCorpId(), String.valueOf(corpId))) {
                            coorperationResp = cooperations.get(i);
                            index = i;
                            break;
                        }
                    }
                    //数据位置转行
                    if (index >= 0 && coorperationResp != null) {
                        cooperations.remove(index);
                        cooperations.add(0, coorperationResp);
                        userResp.setCooperation(cooperations);
                        account.setUserResp(userResp);
                        //保存账户信息
                        SharePreferenceHelper.saveAccount(this, account);
                    }
                }
            }
        }
    }

    //重新加载数据
    private void getOrganizingsList(boolean isClickRequest) {
        // Loading is shown only for the first load; reloads triggered by the broadcast happen
        // without it.
        if (isClickRequest) {
            showLoading();
        }
        // TAG lets onGetOrganizingsListSearchEvent pick out the replies meant for this screen.
        areaModel.getOrganizingsListSearch("", TAG);
    }

    /**
     * 注册收到消息时更新列表
     */
    private void registerNotice() {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter filter = new IntentFilter();
        // 受邀-同意指定成员
        filter.addAction("ACTION_AGREE_MEMBER");
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only ACTION_AGREE_MEMBER is in the filter; this check guards the reload.
                if (intent.getAction().equals("ACTION_AGREE_MEMBER")) {
                    //重新加载列表
                    getOrganizingsList(false);
                }
            }
        };
        //注册监听
        mLocalBroadcastManager.registerReceiver(mReceiver, filter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAdd:
                //如果账号信息不存在就直接返回
                Account account = SharePreferenceHelper.GetAccount(this);
                if (account == null) {
                    return;
                }
                //跳转到添加详情页面
                startActivity(ApplyActivity.makeIntent(mContext, account.getUserResp().getMobile()));
                break;
            case R.id.tvSearch:
                //跳转到搜索界面
                startActivity(SwitchSearchActivity.makeIntent(mContext));
                break;
        }
    }

    /**
     * 成员身份切换
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final EbusProjectChange event) {
        // The Handler is created on the main thread, where this subscriber runs, so the switch
        // also runs there 300 ms later.
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {

            @Override
            public void run() {
                String organId = event.getOrganId();
                int corpId = event.getCorpId();
                // An empty organId, or a corpId of zero or less, drops the switch without any
                // message.
                if (!TextUtils.isEmpty(organId) && corpId > 0) {
                    showLoading();
                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("我的-切换区域/项目-切换操作", null));
                    areaModel.postOrganizingsChange(organId, corpId);
                }
            }
        };
        handler.postDelayed(runnable, 300);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetOrganizingsListSearchEvent(GetOrganizingsListSearchEvent event) {
        // Replies with other tags are ignored. what 1 shows loading, 2 carries the list in arg3,
        // and 3 shows arg4 as a toast.
        if (event.getRequestTag().equals(TAG)) {
            switch (event.getWhat()) {
                case 1:
                    showLoading();
                    break;
                case 2:
                    hideLoading();
                    if (event.getArg3() != null) {
                        List<OragnzingsListSearchResp> list = event.getArg3();
                        // An empty list leaves the current adapter in place.
                        if (list != null && list.size() > 0) {
                            List<SwitchResp> datas = new ArrayList<>();
                            for (OragnzingsListSearchResp item : list) {
                                SwitchResp switchResp = new SwitchResp();
                                // Each response item becomes one SwitchResp row that holds the
                                // list converted by OragnzingsListDataHelper.
                                switchResp.setList(OragnzingsListDataHelper.convert(item));
                                datas.add(switchResp);
                            }

                            // A new adapter replaces the old one on every load, so each reload
                            // starts from new row objects.
                            adapter = new SwitchAdapter(datas, this);
                            mBind.recyclerView.setAdapter(adapter);
                        }
                    } else {
                        ToastUtils.showLong(mContext, event.getMessage());
                    }
                    break;
                case 3:
                    hideLoading();
                    ToastUtils.showLong(mContext, event.getArg4());
                    break;
            }
        }
    }

    /**
     * 更新切换页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostOrganizingsChangeEvent(PostOrganizingsChangeEvent event) {
        // This handler has no request-tag check, so it acts on every PostOrganizingsChangeEvent
        // this screen receives.
        switch (event.getWhat()) {
            case 1:
                showLoading();
                break;
            case 2:
                hideLoading();
                if (event.getArg3() != null) {
                    //进行转行
                    refreshAccount(event.getArg3().getCorpId());
                    //关闭loading后关闭当前界面
                    countSmsTimer.start();
                    // Tells the app's main activity to select tab 1 and to call getUser(2); this
                    // relies on mainActivity being set.
                    BeeFrameworkApp.getInstance().mainActivity.onTabSelected(1, true);
                    BeeFrameworkApp.getInstance().mainActivity.getUser(2);
                } else {
                    hideLoading();
                    ToastUtils.showLong(mContext, event.getMessage());
                }
                break;
            case 3:
                hideLoading();
                ToastUtils.showLong(mContext, event.getArg4());
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the stop call in onStop to time how long the page is shown.
        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("我的-切换区域/项目-详情页", null), "start");
    }

    @Override
    protected void onStop() {
        super.onStop();
        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("我的-切换区域/项目-详情页", null), "stop");
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps a pending onFinish from calling hideLoading and finish after
        // destruction; the receiver is then unregistered before super.onDestroy.
        countSmsTimer.cancel();
        if (mLocalBroadcastManager != null && mReceiver != null) {
            mLocalBroadcastManager.unregisterReceiver(mReceiver);
        }
        super.onDestroy();
    }


}

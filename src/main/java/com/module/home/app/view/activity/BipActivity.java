/*
 * Shows a paged, category-filterable list of notices loaded through AppBipModel, plus an inline
 * credentials form that appears when a list load fails with code -1. Requests go out through the
 * model, and results come back as EventBus events handled on the main thread, where what 1 means
 * started, 2 means success and 3 means failure. Those handlers update the shared list, page
 * counter, category filter and cookie fields. A successful binding posts a cookie refresh and
 * reloads page 1 through mHandler. Tapping an item opens WebViewActivity, and the collected flag
 * it returns is copied onto the matching item.
 */
package com.module.home.app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.base.app.BeeFrameworkApp;
import com.base.util.StringUtils;
import com.base.util.ToastUtil;
import com.base.util.Utils;
import com.base.view.ClearEditText;
import com.base.view.IXListViewListener;
import com.evlenor.framework.commonutils.ToastUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityHomeAppBipMainBinding;
import com.module.home.app.bean.CategoryResp;
import com.module.home.app.bean.HeadquartListResp;
import com.module.home.app.bean.HeadquartersResp;
import com.module.home.app.event.GetCategoryListEvent;
import com.module.home.app.event.GetHeadquartersListEvent;
import com.module.home.app.event.PutBindingBipEvent;
import com.module.home.app.model.AppBipModel;
import com.module.home.app.view.adapter.HeadquartAdapter;
import com.module.home.recommend.event.EbusCookieRefresh;
import com.module.operate.task.view.adapter.TaskSelectPopAdapter;
import com.calsario.ZhuGeiIoEventParams;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 总部通知 -> 登录BIP后查看
 */
@Route(path = "/home/app/BipActivity")
public class BipActivity extends ToolbarBaseActivity implements View.OnClickListener {
    private static final String TAG = "BipActivity";
    ActivityHomeAppBipMainBinding mBind;
    private AppBipModel appBipModel;
    /**
     * Request codes that tell results from the detail page apart from results from the search page
     * in onActivityResult.
     */
    private static final int INTENT_DETALIS = 1;
    private static final int INTENT_Search = 2;
    /**
     * Backing list shared with headquartAdapter and mutated in place: it is cleared when a page 1
     * result arrives and appended to for later pages.
     */
    private List<HeadquartersResp> headquartListResps = new ArrayList<>();
    /**
     * 1-based page index. onLoadMore increments it before the request, and the failure branch of
     * onGetHeadquartersListEvent decrements it again.
     */
    private int headquartPage = 1;
    private int headquartPageSize = 10;
    private HeadquartAdapter headquartAdapter;
    /**
     * Category value sent with every list request. It stays empty until a category is picked from
     * the popup.
     */
    private String fdCategoryId = "";
    private PopupWindow popuTypeWindow;
    private TaskSelectPopAdapter taskSelectPopAdapter;
    private List<CategoryResp> typePopResps = new ArrayList<>();
    /**
     * Position in typePopResps of the chosen category. It marks the popup's current row and
     * selects the value copied into fdCategoryId.
     */
    private int currentType = 0;
    /**
     * Token taken from the latest successful list response and handed to the detail page.
     */
    private String cookie;
    private RelativeLayout mRlHeadquartNodata;
    private LinearLayout mLibipBinding;
    /**
     * Item tapped most recently. onActivityResult updates its collected flag when the detail page
     * returns.
     */
    private HeadquartersResp headquartersResp;
    /**
     * Only message 1 is handled. It is sent after binding succeeds, hides the filter bar and the
     * binding form, and reloads page 1 with the loading dialog.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://更新界面
                    mBind.rlPop.setVisibility(View.GONE);
                    mLibipBinding.setVisibility(View.GONE);
                    headquartPage = 1;
                    getHeadquartersList(true);
                    break;
            }
        }
    };
    private ClearEditText mEditBipUser;
    private ClearEditText mEditBipPsd;
    private TextView mTxtBipLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_home_app_bip_main, null, false);
        screenHotTitle = "通知公告";
        setCenterView(mBind.getRoot(), screenHotTitle);
        appBipModel = new AppBipModel(mContext.getApplicationContext());
        initUI();

        // 进入总部公告事件统计
        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("进入总部公告页面", null));
    }

    private void initUI() {
        // When getApplyStatus reports a blocking account state, the search icon does nothing.
        // Otherwise it opens the search page for a result. Both paths return false.
        setHeaderRightIcon(R.mipmap.common_contact_search, item -> {
            // 搜索总部公文事件统计
            BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("搜索总部公文", null));
            // 检查是否有账号注销、冻结的状态
            if (BeeFrameworkApp.getInstance().mainActivity.getApplyStatus(mContext, false)) {
                return false;
            }
            startActivityForResult(new Intent(mContext, BipSearchActivity.class), INTENT_Search);

            return false;
        });
        // Must run before the clear below, because it creates the headquartAdapter that
        // notifyDataSetChanged is called on.
        initHeadQuarters();
        headquartPage = 1;
        headquartPageSize = 10;
        if (headquartListResps != null) {
            headquartListResps.clear();
            headquartAdapter.notifyDataSetChanged();
        }
        // The request is asynchronous, so the form views found below are ready before its result
        // event can arrive.
        getHeadquartersList(true);

        mEditBipUser = (ClearEditText) findViewById(R.id.etMobile);
        mEditBipPsd = (ClearEditText) findViewById(R.id.etPassword);
        mTxtBipLogin = (TextView) findViewById(R.id.txt_login);
        mTxtBipLogin.setOnClickListener(this);
        mTxtBipLogin.setSelected(false);
        mTxtBipLogin.setClickable(false);

        // Both watchers apply the same rule, so the state is recomputed whichever field changes:
        // the login button is selected and clickable only while both fields are non-empty. For
        // example, typing a password while the account field is empty leaves the button disabled.
        mEditBipPsd.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String pps = s.toString();
                String username = mEditBipUser.getText().toString();
                if (StringUtils.isNotEmpty(pps) && StringUtils.isNotEmpty(username)) {
                    mTxtBipLogin.setSelected(true);
                    mTxtBipLogin.setClickable(true);
                } else {
                    mTxtBipLogin.setSelected(false);
                    mTxtBipLogin.setClickable(false);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void afterTextChanged(Editable s) {
            }

        });
        mEditBipUser.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String username = s.toString();
                String pps = mEditBipPsd.getText().toString();
                if (StringUtils.isNotEmpty(username) && StringUtils.isNotEmpty(pps)) {
                    mTxtBipLogin.setSelected(true);
                    mTxtBipLogin.setClickable(true);
                } else {
                    mTxtBipLogin.setSelected(false);
                    mTxtBipLogin.setClickable(false);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void afterTextChanged(Editable s) {
            }

        });

    }

    /**
     * Checks the account first, then the password, and toasts for the first empty one. It then
     * shows loading and sends the binding request, whose outcome arrives as PutBindingBipEvent.
     */
    private void putBindingBip() {
        //获取当前的登录信息
        String fdPassword = mEditBipPsd.getText().toString();
        String fdUserName = mEditBipUser.getText().toString();
        if (StringUtils.isEmpty(fdUserName)) {
            ToastUtil.toastShow(this, "请输入BIP账号");
            return;
        }
        if (StringUtils.isEmpty(fdPassword)) {
            ToastUtil.toastShow(this, "请输入BIP密码");
            return;
        }
        showLoading();
        appBipModel.putBindingBip(fdUserName, fdPassword);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_login:
                putBindingBip();
                break;
            case R.id.rlPop:
                // The filter popup opens only after categories have been loaded, since its height
                // and rows come from typePopResps.
                if (typePopResps != null && typePopResps.size() > 0) {
                    popupTypeWindow(mBind.rlPop);
                }
                break;
        }
    }

    private void initHeadQuarters() {
        mRlHeadquartNodata = (RelativeLayout) findViewById(R.id.rl_no_data);
        mLibipBinding = (LinearLayout) findViewById(R.id.li_bip_binding);
        mBind.rlPop.setOnClickListener(this);
        headquartAdapter = new HeadquartAdapter(this, headquartListResps);
        // Pull-to-load starts disabled. The list event turns it on while the current page is below
        // the reported page count.
        mBind.xlistview.setPullLoadEnable(false);
        mBind.xlistview.setPullRefreshEnable(true);
        mBind.xlistview.loadMoreHide();
        mBind.xlistview.setAdapter(headquartAdapter);
        // Refresh resets to page 1, and load-more advances the page before requesting it. Neither
        // path shows the loading dialog, because getHeadquartersList receives false.
        mBind.xlistview.setXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh(int id) {
                headquartPage = 1;
                getHeadquartersList(false);
            }

            @Override
            public void onLoadMore(int id) {
                headquartPage++;
                getHeadquartersList(false);
            }
        }, 0);
        // Items without an href are ignored. Otherwise the detail page receives the url, id,
        // collected flag and last list token, and reports back under INTENT_DETALIS.
        mBind.xlistview.setOnItemClickListener((parent, view, position, id) -> {
            headquartersResp = (HeadquartersResp) mBind.xlistview.getItemAtPosition(position);
            if (headquartersResp == null) {
                return;
            }

            // 检查是否有账号注销、冻结的状态
            if (BeeFrameworkApp.getInstance().mainActivity.getApplyStatus(this, false)) {
                return;
            }

            if (headquartersResp.getHref() != null) {
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", headquartersResp.getHref());
                intent.putExtra("title", "发文详情");
                intent.putExtra("id", headquartersResp.getId());
                intent.putExtra("collected", headquartersResp.isCollected());
                intent.putExtra("cookie", cookie);
                startActivityForResult(intent, INTENT_DETALIS);
            }
        });
    }

    /**
     * isshow controls only the loading dialog. The request always carries the current
     * fdCategoryId, headquartPage and headquartPageSize, with a fixed "no" argument.
     */
    private void getHeadquartersList(boolean isshow) {

        if (isshow) {
            showLoading();
        }
        appBipModel.getHeadquartList(fdCategoryId, headquartPage, headquartPageSize, "no");
    }

    /**
     * The popup is built on first use and reused afterwards, so later calls only refresh the
     * highlighted row. In both cases the arrow, label and backdrop are marked active before the
     * popup is shown below v.
     */
    private void popupTypeWindow(View v) {
        if (popuTypeWindow == null) {
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.layout_common_listview, null);
            taskSelectPopAdapter = new TaskSelectPopAdapter(this, typePopResps);
            taskSelectPopAdapter.setCurrentSelect(currentType);
            ListView list = (ListView) view.findViewById(R.id.listview);
            list.setAdapter(taskSelectPopAdapter);
            // Choosing a category updates the label and closes the popup. It then reloads page 1
            // filtered by that category's value, without the loading dialog.
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {//item的点击事件
                public void onItemClick(AdapterView<?> parent, View itemView,
                                        int position, long id) {
                    currentType = position;
                    mBind.tvTaskContent.setText(typePopResps.get(currentType).getText());
                    mBind.viewBackdrop.setVisibility(View.GONE);
                    popuTypeWindow.dismiss();
                    mBind.ivType.setSelected(false);
                    mBind.tvTaskContent.setSelected(false);

                    headquartPage = 1;
                    fdCategoryId = typePopResps.get(currentType).getValue();
                    getHeadquartersList(false);

                }
            });
            // Popup height is one measured row plus 1 pixel, multiplied by the category count. For
            // example, 4 categories with 48 px rows give 4 × 49 = 196 px. The height is fixed when
            // the popup is first built.
            View listitem = taskSelectPopAdapter.getView(0, null, list);
            listitem.measure(0, 0);
            int height = listitem.getMeasuredHeight() + 1;

            popuTypeWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height * typePopResps.size(), true);
            popuTypeWindow.setFocusable(true);
            popuTypeWindow.setOutsideTouchable(true);
            popuTypeWindow.setAnimationStyle(R.style.popmenu_animation);
            // Dismissing by tapping outside resets the same arrow, label and backdrop state as
            // choosing an item does.
            popuTypeWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mBind.ivType.setSelected(false);
                    mBind.tvTaskContent.setSelected(false);
                    mBind.viewBackdrop.setVisibility(View.GONE);
                }
            });
            // A background drawable together with outside-touchable lets taps outside the popup
            // dismiss it.
            popuTypeWindow.setBackgroundDrawable(new BitmapDrawable());
            popuTypeWindow.showAsDropDown(v, 0, Utils.dip2px(this, 0));

        } else {
            taskSelectPopAdapter.setCurrentSelect(currentType);
            taskSelectPopAdapter.notifyDataSetChanged();
        }
        mBind.ivType.setSelected(true);
        mBind.tvTaskContent.setSelected(true);
        mBind.viewBackdrop.setVisibility(View.VISIBLE);
        popuTypeWindow.setFocusable(true);
        popuTypeWindow.setOutsideTouchable(true);
        popuTypeWindow.setBackgroundDrawable(new BitmapDrawable());
        popuTypeWindow.showAsDropDown(v, 0, Utils.dip2px(this, 0));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // For a detail result, the returned id is compared only with the last tapped item. For a
        // search result, the first loaded item with that id gets the flag, and ids outside the
        // loaded pages change nothing.
        if (requestCode == INTENT_DETALIS) {
            if (resultCode == RESULT_OK && intent != null) {
                String title = intent.getStringExtra("id");
                boolean collected = intent.getBooleanExtra("collected", false);
                if (headquartersResp.getId().equals(title)) {
                    headquartersResp.setCollected(collected);
                }
            }
        } else if (requestCode == INTENT_Search) {
            if (resultCode == RESULT_OK && intent != null) {
                String title = intent.getStringExtra("id");
                boolean collected = intent.getBooleanExtra("collected", false);
                for (HeadquartersResp h : headquartListResps) {
                    if (h.getId().equals(title)) {
                        h.setCollected(collected);
                        break;
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 总部公文页面事件统计-开始停留
        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("进入总部公告页面", null), "start");
    }

    @Override
    protected void onStop() {
        super.onStop();

        // 离开总部公文页面事件统计-停留
        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("进入总部公告页面", null), "stop");
    }

    /**
     * Outcome of the binding request. On success, the keyboard is hidden, EbusCookieRefresh is
     * posted and mHandler triggers the reload. On failure, the message from getArg4 is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPutBindingBipEvent(PutBindingBipEvent event) {
        switch (event.getWhat()) {
            case 1:
                showLoading();
                break;
            case 2:
                hideLoading();
                dismissSoftKeyboard(mActivity);
                EventBus.getDefault().post(new EbusCookieRefresh());
                Message msg = new Message();
                msg.what = 1;
                mHandler.sendMessage(msg);
                break;
            case 3:
                hideLoading();
                ToastUtils.showLong(mContext, event.getArg4());
                break;

            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetHeadquartersListEvent(GetHeadquartersListEvent event) {
        switch (event.getWhat()) {
            case 1:
                showLoading();
                break;
            case 2:

                hideLoading();
                mBind.xlistview.stopRefresh();
                mBind.xlistview.stopLoadMore();
                // A page 1 result replaces the list, and any later page appends to it.
                if (headquartPage == 1) {
                    headquartListResps.clear();
                }

                if (event.getArg3() != null) {
                    HeadquartListResp resp = event.getArg3();
                    // The token is refreshed on every successful response, including pages after
                    // the first.
                    cookie = resp.getLRToken();
                    // Null data shows the no-data view only when nothing is loaded yet. The size
                    // check below then applies the same outcome.
                    if (resp.getData() == null) {
                        if (headquartListResps.size() == 0) {
                            mRlHeadquartNodata.setVisibility(View.VISIBLE);
                            mLibipBinding.setVisibility(View.GONE);
                        }
                    } else {
                        headquartListResps.addAll(resp.getData());
                    }


                    // Load-more stays on while the current page is below getPages. For example,
                    // page 2 of 3 keeps it on, and page 3 of 3 turns it off.
                    if (headquartPage >= resp.getPages()) {
                        mBind.xlistview.setPullLoadEnable(false);
                    } else {
                        mBind.xlistview.setPullLoadEnable(true);
                    }
                }
                headquartAdapter.notifyDataSetChanged();
                // An empty result hides the list, keeps the filter only if categories are loaded,
                // and shows the no-data view.
                if (headquartListResps.size() == 0) {
                    mBind.xlistview.setVisibility(View.GONE);
                    mBind.rlPop.setVisibility(typePopResps.size() > 0 ? View.VISIBLE : View.GONE);
                    mRlHeadquartNodata.setVisibility(View.VISIBLE);
                    mLibipBinding.setVisibility(View.GONE);
                } else {
                    mBind.xlistview.setVisibility(View.VISIBLE);
                    mRlHeadquartNodata.setVisibility(View.GONE);
                    mLibipBinding.setVisibility(View.GONE);
                    // Categories are requested lazily, only after a non-empty page has loaded and
                    // while none are held yet.
                    if (typePopResps == null || typePopResps.size() <= 0) {
                        appBipModel.getCategoryList();
                    }
                }
                break;
            case 3:
                hideLoading();
                mBind.xlistview.stopRefresh();
                mBind.xlistview.stopLoadMore();
                // Undoes the increment from onLoadMore so a retry asks for the same page again.
                // Page 1 stays at 1.
                if (headquartPage > 1) headquartPage--;
                // Code -1 swaps the no-data view for the binding form, whose login button posts
                // putBindingBip.
                if (event.getCode() == -1) {
                    mRlHeadquartNodata.setVisibility(View.GONE);
                    mLibipBinding.setVisibility(View.VISIBLE);
                }
                ToastUtils.showLong(mContext, event.getArg4());
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCategoryListEvent(GetCategoryListEvent event) {
        switch (event.getWhat()) {
            case 1:
                showLoading();
                break;
            // Success replaces the categories even when none came back, which keeps the popup
            // closed through the size check in onClick. The filter bar is shown only when a list
            // is present.
            case 2:
                hideLoading();
                typePopResps.clear();
                if (event.getArg3() != null) {
                    typePopResps.addAll(event.getArg3());
                    mBind.rlPop.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                hideLoading();
                ToastUtils.showLong(mContext, event.getArg4());
            default:
                break;
        }
    }
}

/*
 * Lets the user search their companies, regions and projects by keyword. Editing the box only
 * tracks the text; the request goes out through AreaModel when the keyboard's search action fires.
 * The answer returns as a GetOrganizingsListSearchEvent on the main thread and is accepted only
 * when its tag matches this screen. showResult turns each result group into rows with
 * OragnzingsListDataHelper and shows either the list or the no-result view.
 */
package com.module.mine.area.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.base.util.StringUtils;
import com.evlenor.framework.commonutils.ToastUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityMineAreaSwitchSearchBinding;
import com.module.mine.area.bean.OragnzingsListSearchResp;
import com.module.mine.area.bean.SwitchResp;
import com.module.mine.area.event.GetOrganizingsListSearchEvent;
import com.module.mine.area.event.PostOrganizingsChangeEvent;
import com.module.mine.area.model.AreaModel;
import com.module.mine.area.view.adapter.SwitchAdapter;
import com.module.mine.area.view.utils.OragnzingsListDataHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索区域/项目：按关键字查询用户所有的公司及三级项目，结果的样子同切换区域/项目。点中一个项目时
 * SwitchAdapter 发出 EbusProjectChange，由下层的 SwitchActivity 发起切换；切换成功后本界面关闭。
 */
@Route(path = "/mine/area/SwitchSearchActivity")
public class SwitchSearchActivity extends ToolbarBaseActivity implements View.OnClickListener {

    /**
     * Sent as the request tag and checked in the event handler. It must stay different from the
     * tag SwitchActivity uses, or each screen would show the other's answers.
     */
    private static final String TAG = SwitchSearchActivity.class.getSimpleName();

    ActivityMineAreaSwitchSearchBinding mBind;

    private AreaModel areaModel;
    private SwitchAdapter adapter;
    /**
     * Handed to SwitchAdapter by reference, so it is always cleared and refilled in place.
     * Assigning a new list here would leave the adapter showing the old one.
     */
    private List<SwitchResp> datas = new ArrayList<>();
    /**
     * Holds the raw text on each edit and the trimmed text when a search is sent.
     */
    private String keyword;

    /**
     * 跳转搜索界面
     */
    public static Intent makeIntent(Context context) {
        Intent intent = new Intent(context, SwitchSearchActivity.class);
        // NEW_TASK lets the intent be started from a non-activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached; setCenterView then places the root into the
        // base screen.
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_mine_area_switch_search, null, false);
        setCenterView(mBind.getRoot());
        hideToolbar();
        screenHotTitle = "搜索区域/项目";
        // Built with the application context, so the model keeps no reference to this activity.
        areaModel = new AreaModel(mContext.getApplicationContext());
        initUI();
    }

    private void initUI() {
        //返回
        mBind.btnBack.setOnClickListener(this);

        // The no-result view is set up once here. Its button is relabelled to go back, and onClick
        // finishes the screen when it is pressed.
        mBind.txtNoData.setText("无搜索结果");
        mBind.imgNoData.setImageResource(R.mipmap.common_search_no_data);
        mBind.btnRefresh.setOnClickListener(this);
        mBind.btnRefresh.setVisibility(View.VISIBLE);
        mBind.btnRefresh.setText("返回上一页");

        mBind.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SwitchAdapter(datas, this);
        mBind.recyclerView.setAdapter(adapter);

        showSoftKeyboard(mBind.etSearch);
        mBind.etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mBind.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Trimmed, so a box of only spaces counts as empty below.
                    keyword = mBind.etSearch.getText().toString().trim();
                    dismissSoftKeyboard(SwitchSearchActivity.this);
                    // An empty keyword would list everything, which the screen below already shows.
                    if (StringUtils.isEmpty(keyword)) {
                        // Example: "   " trims to "", datas is cleared, the no-result view appears
                        // and no request is sent.
                        showResult(null);
                        return true;
                    }
                    // The reply arrives later through onGetOrganizingsListSearchEvent, tagged with
                    // TAG.
                    areaModel.getOrganizingsListSearch(keyword, TAG);
                    return true;
                }
                // Returning false for other actions leaves them to the EditText's default
                // handling.
                return false;
            }
        });

        mBind.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box clears the results; the search itself waits for the IME action.
                keyword = s.toString();
                if (StringUtils.isEmpty(keyword)) {
                    datas.clear();
                    adapter.notifyDataSetChanged();
                    // Also hides the no-result view, so an emptied box shows a blank list rather
                    // than the no-result message.
                    mBind.rlNoData.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Shows the groups of a search answer, or the no-result view when there is none.
     */
    private void showResult(List<OragnzingsListSearchResp> list) {
        // Cleared first, so a new answer replaces the old rows instead of adding to them.
        datas.clear();
        if (list != null) {
            for (OragnzingsListSearchResp item : list) {
                SwitchResp switchResp = new SwitchResp();
                switchResp.setList(OragnzingsListDataHelper.convert(item));
                // Groups that convert to no rows are left out, so an empty answer shows the
                // no-result view.
                if (switchResp.getList().size() > 0) {
                    datas.add(switchResp);
                }
            }
        }
        adapter.notifyDataSetChanged();
        // Example: two groups arrive and one converts to no rows, so datas has size 1 and the list
        // is shown; with zero groups, or a null list, the no-result view is shown.
        mBind.rlNoData.setVisibility(datas.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // The view ids are btnBack and btn_refresh; the binding exposes btn_refresh as btnRefresh
        // through its camel-case naming.
        switch (v.getId()) {
            case R.id.btnBack:
                dismissSoftKeyboard();
                finish();
                break;
            case R.id.btn_refresh:
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetOrganizingsListSearchEvent(GetOrganizingsListSearchEvent event) {
        // SwitchActivity below asks with its own tag; only this screen's answers are shown here.
        if (!TAG.equals(event.getRequestTag())) {
            return;
        }
        // Event codes: 1 means the request started and shows the loader, 2 means success and shows
        // the groups, 3 means failure and shows the message from arg4.
        switch (event.getWhat()) {
            case 1:
                showLoading();
                break;
            case 2:
                hideLoading();
                // A null result list is handled by showResult as no results.
                showResult(event.getArg3());
                break;
            case 3:
                hideLoading();
                ToastUtils.showLong(mContext, event.getArg4());
                break;
        }
    }

    /**
     * The switch itself is made by SwitchActivity; once it succeeded, this screen closes too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostOrganizingsChangeEvent(PostOrganizingsChangeEvent event) {
        // Only a success that carries a body closes the screen. A failure leaves the search open
        // so the user can pick again.
        if (event.getWhat() == 2 && event.getArg3() != null) {
            finish();
        }
    }
}

/*
 * Lets the user search organizations by keyword and pick one as the project, returning it to the
 * caller. A request goes out through AuthModel.getOrgan only when the keyboard's search action is
 * pressed, and it is tagged with this class's TAG. The answer arrives as a GetOrganEvent on the
 * main thread and refills the list that backs the adapter. Clearing the text empties that list at
 * once, with no request. Tapping a row ends the screen with RESULT_OK and puts the chosen item in
 * the "projectResp" extra.
 */
package com.module.mine.area.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.base.util.StringUtils;
import com.base.view.IXListViewListener;
import com.evlenor.framework.commonutils.ToastUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityMineAreaAuthChoiceJobSearchBinding;
import com.module.mine.area.bean.SysOrganResp;
import com.module.mine.area.event.GetOrganEvent;
import com.module.mine.area.model.AuthModel;
import com.module.mine.area.view.adapter.ChoiceProjectAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reachable through ARouter by this path; callers read the picked organization from the result
 * extra "projectResp".
 */
@Route(path = "/mine/area/ChoiceProjectSearchActivity")
public class ChoiceProjectSearchActivity extends ToolbarBaseActivity implements View.OnClickListener {

    ActivityMineAreaAuthChoiceJobSearchBinding mBind;

    private TextView mTxtNoData;
    private ImageView mImageNoData;
    private Button mBtnBackPage;
    private ChoiceProjectAdapter adapter;
    /**
     * Backing list owned by this screen and given to the adapter, so every change to it here is
     * followed by notifyDataSetChanged.
     */
    private List<SysOrganResp> list = new ArrayList<>();
    private RelativeLayout mRlNodataView;
    /**
     * Sent with each request and compared on each incoming event, so results addressed to other
     * screens are ignored.
     */
    private static final String TAG = "ChoiceProjectSearchActivity";
    private AuthModel authModel;
    /**
     * Previously chosen project from the intent, used only to find its position among the search
     * results; may be null.
     */
    private SysOrganResp projectResp;
    private String organId;
    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, then placed in the toolbar base layout by setCenterView.
        mBind = DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.activity_mine_area_auth_choice_job_search, null, false);

        screenHotTitle = "搜索";
        setCenterView(mBind.getRoot(), screenHotTitle);

        authModel = new AuthModel(mContext.getApplicationContext());
        initUI();
        // initData runs after initUI, so organId and projectResp are only read later, when a
        // search is sent or results arrive.
        initData();
    }

    private void initData() {
        organId = getIntent().getStringExtra("organId");
        projectResp = (SysOrganResp) getIntent().getSerializableExtra("projectResp");
    }

    private void initUI() {
        mBind.rlEmpty.setOnClickListener(this);

        // These views come from the shared no-data layout and are given search-specific text, an
        // image and a back button.
        mRlNodataView = findViewById(R.id.rl_no_data);
        mTxtNoData = findViewById(R.id.txt_no_data);
        mTxtNoData.setText("无搜索结果");
        mImageNoData = findViewById(R.id.img_no_data);
        mImageNoData.setImageResource(R.mipmap.common_search_no_data);
        mBtnBackPage = findViewById(R.id.btn_refresh);
        // 无数据界面 返回上页按钮
        mBtnBackPage.setOnClickListener(this);
        mBtnBackPage.setVisibility(View.VISIBLE);
        mBtnBackPage.setText("返回上一页");

        showSoftKeyboard(mBind.etSearch);
        // Only the IME search action sends a request. An empty keyword clears the list and counts
        // as handled, with no network call. Other actions return false so the default handling
        // runs.
        mBind.etSearch.setOnEditorActionListener((view, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyword = mBind.etSearch.getText().toString();
                dismissSoftKeyboard(ChoiceProjectSearchActivity.this);
                if (StringUtils.isEmpty(keyword)) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                    return true;
                }
                //发送请求
                authModel.getOrgan(organId, keyword, TAG);
                handled = true;
            }
            return handled;
        });

        // Typing does not search. It only clears the results when the field becomes empty, so old
        // matches are not shown under an empty box.
        mBind.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                keyword = s.toString();
                if (StringUtils.isEmpty(keyword)) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });

        // The adapter is built after the listeners above, but those only fire on user input, after
        // onCreate has finished.
        adapter = new ChoiceProjectAdapter(this, list);
        // Paging and pull-to-refresh are off because each search returns its whole result set, so
        // the listener below has empty callbacks.
        mBind.xlistview.setPullLoadEnable(false);
        mBind.xlistview.setPullRefreshEnable(false);
        mBind.xlistview.loadMoreHide();
        mBind.xlistview.setAdapter(adapter);
        mBind.xlistview.setXListViewListener(new IXListViewListener() {

            @Override
            public void onRefresh(int arg0) {
            }

            @Override
            public void onLoadMore(int arg0) {
            }
        }, 0);
        mBind.xlistview.setOnItemClickListener((parent, view, position, id) -> {
            // Reads the item through the list view, so the adapter's data at the tapped position
            // is what gets returned.
            SysOrganResp coorperationResp = (SysOrganResp) mBind.xlistview.getItemAtPosition(position);
            if (coorperationResp != null) {
                Intent intent = new Intent();
                intent.putExtra("projectResp", coorperationResp);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetOrganEvent(GetOrganEvent event) {
        // The what code picks the step: 1 shows loading, 2 carries the results in arg3, and 3
        // shows the arg4 text as a toast.
        if (event.getRequestTag().equals(TAG)) {
            switch (event.getWhat()) {
                case 1:
                    showLoading();
                    break;
                case 2:
                    hideLoading();
                    mBind.xlistview.stopRefresh();
                    mBind.xlistview.stopLoadMore();
                    // A null payload leaves the previous list and the empty view as they were.
                    if (event.getArg3() != null) {
                        list.clear();
                        list.addAll((Collection<SysOrganResp>) event.getArg3());
                        // type ends as one plus the index of the last row whose organId equals the
                        // earlier choice, or 0 if none matches. For rows [A, B, C] with B chosen
                        // before, type is 2.
                        int type = 0;
                        if (null != list && null != projectResp) {
                            for (int i = 0; i < list.size(); i++) {
                                if (projectResp.getOrganId().equals(list.get(i).getOrganId())) {
                                    type = i+1;
                                }
                            }
                        }

                        adapter.setType(type);
                        adapter.notifyDataSetChanged();

                        // The no-data view, with its back button, shows only when the search
                        // returned zero rows.
                        if (list.size() > 0) {
                            mRlNodataView.setVisibility(View.GONE);
                        } else {
                            mRlNodataView.setVisibility(View.VISIBLE);
                        }

                    }

                    break;
                case 3:
                    hideLoading();
                    ToastUtils.showLong(mContext, event.getArg4());
                    break;
            }
        }
    }


    @Override
    public void onClick(View v) {
        // ivBack dismisses the keyboard before finishing. btn_refresh is the no-data view's back
        // button. A tap on rlEmpty only hides the keyboard.
        switch (v.getId()) {
            case R.id.ivBack:
                dismissSoftKeyboard();
                finish();
                break;
            case R.id.btn_refresh:
                //返回上一页
                finish();
                break;
            case R.id.rlEmpty:
                dismissSoftKeyboard(this);
                break;
        }
    }

}

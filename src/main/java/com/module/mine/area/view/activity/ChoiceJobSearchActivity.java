/*
 * Searches the jobs of one organization by keyword and returns the tapped job to the caller as a
 * "jobResp" extra with RESULT_OK. A query runs only when the keyboard's search action is pressed;
 * typing only clears the results once the box becomes empty. AuthModel answers with a GetJobsEvent
 * tagged with this class's TAG. onGetJobsEvent then refills the shared list, marks the job the
 * caller passed in and shows or hides the no-results view. Requests and replies are matched only
 * by tag, so this screen and ChoiceJobActivity can both receive the same event type without mixing
 * results.
 */
package com.module.mine.area.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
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
import com.module.mine.area.bean.JobResp;
import com.module.mine.area.event.GetJobsEvent;
import com.module.mine.area.model.AuthModel;
import com.module.mine.area.view.adapter.ChoiceJobAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/mine/area/ChoiceJobSearchActivity")
public class ChoiceJobSearchActivity extends ToolbarBaseActivity implements View.OnClickListener {
    private final static String TAG = "ChoiceJobSearchActivity";
    ActivityMineAreaAuthChoiceJobSearchBinding mBind;

    /**
     * Owned here and passed to jobAdapter by reference. Every change is made in place and followed
     * by notifyDataSetChanged.
     */
    private List<JobResp> list = new ArrayList<>();

    private AuthModel authModel;
    private JobResp jobResp;
    private ChoiceJobAdapter jobAdapter;
    /**
     * Latest text of the search box, updated on every edit and again when the search action fires.
     */
    private String keyword;
    private String organId;

    private RelativeLayout mRlNodataView;
    private TextView mTxtNoData;
    private ImageView mImageNoData;
    private Button mBtnBackPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_mine_area_auth_choice_job_search, null, false);
        screenHotTitle = "搜索";
        setCenterView(mBind.getRoot(), screenHotTitle);

        hideToolbar();
        authModel = new AuthModel(mContext.getApplicationContext());
        // initUI runs before initData. This works because organId and jobResp are read only inside
        // listeners, which fire after onCreate has returned.
        initUI();
        initData();
    }

    private void initData() {
        jobResp = (JobResp) getIntent().getSerializableExtra("jobResp");
        organId = getIntent().getStringExtra("organId");
    }

    private void initUI() {
        mBind.rlEmpty.setOnClickListener(this);

        // The no-results block is looked up by id rather than through the binding. It is given
        // search-specific text and an icon, and its button is turned into one that closes the
        // screen.
        mRlNodataView = findViewById(R.id.rl_no_data);
        mTxtNoData = findViewById(R.id.txt_no_data);
        mTxtNoData.setText("无搜索结果");
        mImageNoData = findViewById(R.id.img_no_data);
        mImageNoData.setImageResource(R.mipmap.common_search_no_data);
        mBtnBackPage = findViewById(R.id.btn_refresh);
        mBtnBackPage.setOnClickListener(this);
        mBtnBackPage.setVisibility(View.VISIBLE);
        mBtnBackPage.setText("返回上一页");

        showSoftKeyboard(mBind.etSearch);

        mBind.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Returning false for any other action leaves
                // it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = mBind.etSearch.getText().toString();
                    dismissSoftKeyboard(ChoiceJobSearchActivity.this);
                    // An empty query is not sent. The old results are cleared instead, so no stale
                    // rows stay under an empty box.
                    if (StringUtils.isEmpty(keyword)) {
                        list.clear();
                        jobAdapter.notifyDataSetChanged();
                        return true;
                    }
                    // The keyword is sent with the organization received from the caller, tagged
                    // so that only onGetJobsEvent here accepts the reply.
                    authModel.getJobs(organId, keyword, TAG);
                    return true;
                }
                return false;
            }
        });

        // Edits never start a request. They only empty the list when the text becomes empty, for
        // example after the last character is deleted.
        mBind.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                keyword = s.toString();
                if (StringUtils.isEmpty(keyword)) {
                    list.clear();
                    jobAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // jobAdapter is assigned after the text listeners are attached. The listeners only use it
        // when they fire, which is after this method finishes.
        jobAdapter = new ChoiceJobAdapter(this, list);
        // Pull-to-refresh and load-more are switched off and the listener below does nothing,
        // because each reply replaces the whole list in one event.
        mBind.xlistview.setPullLoadEnable(false);
        mBind.xlistview.setPullRefreshEnable(false);
        mBind.xlistview.loadMoreHide();
        mBind.xlistview.setAdapter(jobAdapter);
        mBind.xlistview.setXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh(int id) {

            }

            @Override
            public void onLoadMore(int id) {

            }
        }, 0);

        mBind.xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                jobResp = (JobResp) mBind.xlistview.getItemAtPosition(position);
                // A position with no item yields null and is ignored, so the caller never receives
                // a null job.
                if (jobResp == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("jobResp", jobResp);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The "back to previous page" button in the no-results view closes the screen without
            // setting a result.
            case R.id.btn_refresh:
                finish();
                break;
            case R.id.ivBack:
                dismissSoftKeyboard(ChoiceJobSearchActivity.this);
                // Backing out sets no result, so the caller sees RESULT_CANCELED and stays open.
                onBackPressed();
                break;
            case R.id.rlEmpty:
                // Tapping the empty area only hides the keyboard; the current results stay.
                dismissSoftKeyboard(ChoiceJobSearchActivity.this);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetJobsEvent(GetJobsEvent event) {
        if (event.getRequestTag().equals(TAG)) {
            switch (event.getWhat()) {
                case 1://加载动画
                    showLoading();
                    break;
                case 2://数据加载完成
                    hideLoading();
                    // Stops any refresh or load-more indicator the list may be showing before the
                    // rows change.
                    mBind.xlistview.stopRefresh();
                    mBind.xlistview.stopLoadMore();
                    // The new reply fully replaces the previous results.
                    list.clear();
                    list.addAll(event.getArg3().getItems());
                    // Same highlight rule as the job list: the 1-based index of the last row whose
                    // id equals the caller's job, or 0 when none does. For ids [A, B] and a caller
                    // job B, the adapter gets 2.
                    int type = 0;
                    if (list != null && jobResp != null) {
                        for (int i = 0; i < list.size(); i++) {
                            if (jobResp.getJobId().equals(list.get(i).getJobId())) {
                                type = i + 1;
                            }
                        }
                    }

                    jobAdapter.setType(type);
                    jobAdapter.notifyDataSetChanged();
                    // The no-results view follows the size of the new list, so an empty reply
                    // shows it and any hit hides it.
                    if (list.size() > 0) {
                        mRlNodataView.setVisibility(View.GONE);
                    } else {
                        mRlNodataView.setVisibility(View.VISIBLE);
                    }
                    break;
                case 3://网络访问、解析数据失败
                    hideLoading();
                    // On failure the previous results stay and the event's message is shown.
                    ToastUtils.showLong(mContext, event.getArg4());
                    break;
                default:
                    break;
            }
        }
    }
}

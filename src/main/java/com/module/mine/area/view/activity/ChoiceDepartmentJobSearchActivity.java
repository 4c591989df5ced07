/*
 * Lets the user search the jobs of one department by keyword and returns the tapped job to the
 * caller under the "jobResp" extra with RESULT_OK. The keyword is sent to AuthModel only when the
 * keyboard's search action fires. The reply comes back as a GetDepartmentJobsEvent tagged with
 * this class name; it refills the shared list, marks the row matching the job passed in, and shows
 * or hides the no-results view. Emptying the text clears the list locally without a request, and
 * the toolbar is hidden for this screen.
 */
package com.module.mine.area.view.activity;

import android.app.Activity;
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
import com.module.mine.area.event.GetDepartmentJobsEvent;
import com.module.mine.area.model.AuthModel;
import com.module.mine.area.view.adapter.ChoiceJobAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/mine/area/ChoiceDepartmentJobSearchActivity")
public class ChoiceDepartmentJobSearchActivity extends ToolbarBaseActivity implements View.OnClickListener {
    // 常量
    private static final String TAG = ChoiceDepartmentJobSearchActivity.class.getSimpleName();
    // 控件
    ActivityMineAreaAuthChoiceJobSearchBinding mBind;
    private Button mBtnBackPage;
    private RelativeLayout mRlNodataView;// 错误界面布局
    private TextView mTxtNoData;// 错误界面文本
    private ImageView mImageNoData;// 错误界面图片
    /**
     * Latest text of the search box, updated by both the editor action and the text watcher.
     */
    private String keyword;
    private List<JobResp> list = new ArrayList<>();

    private ChoiceJobAdapter jobAdapter;
    private JobResp jobResp;
    private AuthModel authModel;
    private String organId;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_mine_area_auth_choice_job_search, null, false);
        screenHotTitle = "搜索";
        setCenterView(mBind.getRoot(), screenHotTitle);
        hideToolbar();
        authModel = new AuthModel(mContext.getApplicationContext());
        initUI();
        // initUI runs before initData, so organId and jobResp are still unset while the listeners
        // are attached. They are read only later, when a search runs or a reply arrives.
        initData();
    }

    private void initData() {
        jobResp = (JobResp) getIntent().getSerializableExtra("jobResp");
        organId = getIntent().getStringExtra("organId");
    }

    // 初始化UI控件
    private void initUI() {
        mBind.rlEmpty.setOnClickListener(this);
        // The no-results view is looked up by id rather than through the binding. It is reused as
        // an empty-result message with a back button.
        mRlNodataView = (RelativeLayout) findViewById(R.id.rl_no_data);
        mTxtNoData = (TextView) findViewById(R.id.txt_no_data);
        mTxtNoData.setText("无搜索结果");
        mImageNoData = (ImageView) findViewById(R.id.img_no_data);
        mImageNoData.setImageResource(R.mipmap.common_search_no_data);
        mBtnBackPage = (Button) findViewById(R.id.btn_refresh);
        mBtnBackPage.setOnClickListener(this);
        mBtnBackPage.setVisibility(View.VISIBLE);
        mBtnBackPage.setText("返回上一页");
        showSoftKeyboard(mBind.etSearch);
        mBind.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for any other action leaves
                // it to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = mBind.etSearch.getText().toString();
                    dismissSoftKeyboard(ChoiceDepartmentJobSearchActivity.this);
                    // An empty keyword clears the results without calling AuthModel.
                    if (StringUtils.isEmpty(keyword)) {
                        list.clear();
                        jobAdapter.notifyDataSetChanged();
                        return true;
                    }
                    authModel.getDepartmentJobs(organId, keyword, TAG);
                    return true;
                }
                return false;
            }
        });
        mBind.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                keyword = s.toString();
                // Typing does not search. Only emptying the box drops the old results, so stale
                // rows do not stay under a blank query.
                if(StringUtils.isEmpty(keyword)) {
                    list.clear();
                    jobAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        jobAdapter = new ChoiceJobAdapter(this, list);
        // Pull-to-refresh and load-more are turned off and their listener callbacks are empty, so
        // the list shows only what one reply delivers.
        mBind.xlistview.setPullLoadEnable(false);
        mBind.xlistview.setPullRefreshEnable(false);
        mBind.xlistview.loadMoreHide();
        mBind.xlistview.setAdapter(jobAdapter);
        mBind.xlistview.setXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh(int startPosition) {
            }

            @Override
            public void onLoadMore(int startPosition) {
            }
        }, 0);
        mBind.xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A null item, meaning a row with no job behind it, is ignored and the screen
                // stays open.
                jobResp = (JobResp) mBind.xlistview.getItemAtPosition(position);
                if(jobResp == null)
                    return;
                Intent intent = new Intent();
                intent.putExtra("jobResp", jobResp);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // This is the button on the no-results view. It finishes without setting a result, so
            // the caller receives RESULT_CANCELED.
            case R.id.btn_refresh:// 返回上一页
                finish();
                break;
            // Tapping the empty area only hides the keyboard.
            case R.id.rlEmpty:
                dismissSoftKeyboard(this);
                break;
            case R.id.ivBack:
                dismissSoftKeyboard(this);
                onBackPressed();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetDepartmentJobsEvent(GetDepartmentJobsEvent event) {
        if(event.getRequestTag().equals(TAG)) {
            switch (event.getWhat()) {
                case 2:// 成功
                    hideLoading();
                    mBind.xlistview.stopRefresh();
                    mBind.xlistview.stopLoadMore();
                    list.clear();
                    list.addAll(event.getArg3().getItems());
                    int type = 0;
                    // type is the 1-based position of the last row whose job id equals the job
                    // passed in, or 0 when none matches. For example, rows with ids X, Y and a
                    // passed id Y give 2.
                    if(list != null && jobResp != null)
                        for(int i = 0; i < list.size(); i++)
                            if(jobResp.getJobId().equals(list.get(i).getJobId())) {
                                type = i + 1;
                            }
                    jobAdapter.setType(type);
                    jobAdapter.notifyDataSetChanged();
                    // The no-results view is shown only after a successful reply with zero rows;
                    // emptying the search box does not show it.
                    if(list.size() > 0) {
                        // 列表存在数据
                        mRlNodataView.setVisibility(View.GONE);
                    } else {
                        mRlNodataView.setVisibility(View.VISIBLE);
                    }
                    break;
                case 3:// 失败
                    hideLoading();
                    // On failure the previous results stay in the list, and the server message is
                    // shown in a long toast.
                    ToastUtils.showLong(mContext, event.getArg4());
                    break;
                case 1:// 加载中
                    showLoading();
                    break;
            }
        }
    }
}

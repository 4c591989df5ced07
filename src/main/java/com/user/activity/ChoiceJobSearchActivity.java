/*
 * Keyword search for jobs within the organ id passed in by the caller. Pressing the keyboard's
 * search action calls ApplyModel.getJobs with organId and the typed keyword. The jobListener
 * callback refills the shared list, marks the row that matches the incoming "jobResp", and shows
 * or hides the no-data panel. Emptying the search box clears the results without sending a
 * request. Tapping a result returns it as "jobResp" with RESULT_OK, while the back button and the
 * "返回上一页" button close the screen without setting a result.
 */
package com.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.activity.BaseActivity;
import com.base.listener.OnSuccessDataListener;
import com.base.util.StringUtils;
import com.base.util.statusbar.StatusBarAdapter;
import com.base.view.IXListViewListener;
import com.base.view.XListView;
import com.evlenor.propertybi.R;
import com.user.adapter.ChoiceJobAdapter;
import com.user.entity.ApplyJobsResp;
import com.user.entity.JobResp;
import com.user.model.ApplyModel;

import java.util.ArrayList;
import java.util.List;

public class ChoiceJobSearchActivity extends BaseActivity implements View.OnClickListener {

    private EditText et_content;
    private XListView xListView;
    private List<JobResp> list;
    private ChoiceJobAdapter jobAdapter;
    private Button btnBack;//返回按钮
    private RelativeLayout mRiTeamSearch;//空白区域
    private View fake_status_bar; //状态栏
    private String keyword; //关键词
    private String organId;
    private ApplyModel model;
    private JobResp jobResp;
    private RelativeLayout mRlNodataView;  //无数据
    private TextView mTxtNoData;  //信息提示
    private ImageView mImageNoData; //无数据图片
    private Button mBtnBackPage; //返回上一页按钮

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choice_job_search_activity);
        // prepareView runs before initData. This works because jobResp and organId are only read
        // after the user searches, by which time initData has run.
        prepareView();
        StatusBarAdapter.updateStatusHeight(this, fake_status_bar, null);
        changeBar();
        initData();
        screenHotTitle = "搜索";
    }

    /**
     * 接收上个界面传递数据
     */
    private void initData(){
        jobResp = (JobResp)getIntent().getSerializableExtra("jobResp");
        organId = getIntent().getStringExtra("organId");
    }

    /**
     * 初始化View
     */
    private void prepareView(){
        btnBack = (Button) this.findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);
        mRiTeamSearch = (RelativeLayout) this.findViewById(R.id.rl_empty);
        mRiTeamSearch.setOnClickListener(this);
        fake_status_bar = this.findViewById(R.id.fake_status_bar);
        mRlNodataView = (RelativeLayout) findViewById(R.id.rl_no_data);
        mTxtNoData = (TextView) findViewById(R.id.txt_no_data);
        mTxtNoData.setText("无搜索结果");
        mImageNoData = (ImageView) findViewById(R.id.img_no_data);
        mImageNoData.setImageResource(R.mipmap.img_search_no_data);
        mBtnBackPage = (Button) findViewById(R.id.btn_refresh);
        mBtnBackPage.setOnClickListener(this);
        mBtnBackPage.setVisibility(View.VISIBLE);
        mBtnBackPage.setText("返回上一页");
        //输入栏
        et_content = (EditText) findViewById(R.id.edit_search);
        // The keyboard opens straight away so the user can type without tapping the field first.
        showSoftKeyboard(et_content);
        et_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Only the search action is consumed (true is returned); any other editor action
                // returns false and gets the default handling.
                boolean bool = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = et_content.getText().toString();
                    dismissSoftKeyboard(ChoiceJobSearchActivity.this);
                    //布局列表
                    if (StringUtils.isEmpty(keyword)) {
                        list.clear();
                        jobAdapter.notifyDataSetChanged();
                    } else {
                        getSearchResult();
                    }
                    bool = true;
                }
                return bool;
            }
        });

        et_content.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // keyword is kept up to date on every edit, but a query is only sent on the search
                // action. Clearing the box empties the list at once, and the no-data panel's
                // visibility is left unchanged.
                keyword = s.toString();
                if (StringUtils.isEmpty(keyword)) {
                    list.clear();
                    jobAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The list and adapter are created after the text listeners are attached. This is fine
        // because those listeners only touch them in response to user input, which comes after
        // onCreate.
        list  = new ArrayList<>();
        jobAdapter = new ChoiceJobAdapter(this,list);
        xListView = (XListView) findViewById(R.id.xlistview);
        // Pull-to-refresh and load-more are both switched off and the footer is hidden, so the
        // XListView acts as a plain list and the listener below is left empty.
        xListView.setPullLoadEnable(false);
        xListView.setPullRefreshEnable(false);
        xListView.loadMoreHide();
        xListView.setAdapter(jobAdapter);
        xListView.setXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh(int id) {
            }

            @Override
            public void onLoadMore(int id) {

            }
        },0);

        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The null check skips taps whose position yields no JobResp item, so only a real
                // result ends the screen.
                jobResp = (JobResp) xListView.getItemAtPosition(i);
                if (jobResp != null) {
                    Intent intent = new Intent();
                    intent.putExtra("jobResp",jobResp);
                    setResult(RESULT_OK,intent);
                    finish();
                }

            }
        });
        model = new ApplyModel(this);
        model.jobListener(new OnSuccessDataListener<ApplyJobsResp>() {
            @Override
            public void onSuccessData(int status, String msg, ApplyJobsResp data) {
                hideLoading();
                // The refresh and load-more indicators are stopped on every response, whatever its
                // status.
                xListView.stopRefresh();
                xListView.stopLoadMore();
                if (status == 0) {
                    list.clear();
                    list.addAll(data.getItems());
                    // type is the 1-based position of the job matching the incoming jobResp, with
                    // 0 for none; a match at index 4 gives type 5, and the last match wins.
                    int type = 0;
                    if(list!=null&&jobResp!=null){
                        for (int i = 0; i < list.size(); i++) {
                            if(jobResp.getJobId().equals(list.get(i).getJobId())){
                                type = i+1;
                            }
                        }
                    }
                    jobAdapter.setType(type);
                    jobAdapter.notifyDataSetChanged();
                }
                // This check runs even when status is non-zero. A failed first search leaves the
                // list empty and shows the panel, while a failed later search keeps the earlier
                // rows and hides it.
                if (list.size() > 0) {
                    mRlNodataView.setVisibility(View.GONE);
                } else {
                    mRlNodataView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 获取搜索结果
     */
    private void getSearchResult(){
        model.getJobs(organId,keyword);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                dismissSoftKeyboard();
                finish();
                break;
            // Tapping the blank area only hides the keyboard and leaves the screen open.
            case R.id.rl_empty:
                dismissSoftKeyboard(this);
                break;
            // The no-data panel's button closes the search without a result, so the calling list
            // stays as it was.
            case R.id.btn_refresh:
                finish();
                break;
        }
    }
}

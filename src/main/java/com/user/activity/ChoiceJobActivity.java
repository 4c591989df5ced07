/*
 * Lists the jobs for the organ id passed in by the caller, marks the one that matches the incoming
 * "jobResp", and returns the tapped job as "jobResp" with RESULT_OK. onCreate reads the extras
 * first. prepareView then creates the shared list, the adapter and the ApplyModel, and registers a
 * jobListener callback. getJobAddr runs last: it shows a loading indicator and calls getJobs with
 * an empty keyword, and the callback hides the indicator and fills the list. The search bar opens
 * ChoiceJobSearchActivity, and an OK result from it is forwarded to this screen's caller.
 */
package com.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.base.activity.BaseActivity;
import com.base.listener.OnSuccessDataListener;
import com.base.util.statusbar.StatusBarAdapter;
import com.evlenor.propertybi.R;
import com.user.adapter.ChoiceJobAdapter;
import com.user.entity.ApplyJobsResp;
import com.user.entity.JobResp;
import com.user.model.ApplyModel;

import java.util.ArrayList;
import java.util.List;

public class ChoiceJobActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mBack;
    private TextView mTitle;
    private ListView mListView;//列表
    private List<JobResp> list;
    private View fake_status_bar;
    private ChoiceJobAdapter jobAdapter;
    private LinearLayout mLiSearch;//布局
    private static final int INTENT_JOBSEARCH = 1; //回退页码
    private JobResp jobResp; //jobResp
    private String organId;
    private ApplyModel  model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apply_job_activity);
        initData();
        prepareView();
        StatusBarAdapter.updateStatusHeight(this, fake_status_bar, null);
        changeBar();
        // This has to follow prepareView, because model is only created there.
        getJobAddr();
        screenHotTitle = mTitle.getText().toString();
    }

    /**
     * 获取传递数据
     */
    private void initData(){
        jobResp = (JobResp)getIntent().getSerializableExtra("jobResp");
      organId = getIntent().getStringExtra("organId");
    }

    /**
     * 初始化UI
     */
    private void prepareView(){
        mBack = (ImageView)findViewById(R.id.img_back);
        mBack.setOnClickListener(this);
        mTitle = (TextView)findViewById(R.id.txt_title);
        mTitle.setText("选择岗位");
        fake_status_bar = findViewById(R.id.fake_status_bar);
        mLiSearch = (LinearLayout) findViewById(R.id.lin_search);
        mLiSearch.setOnClickListener(this);
        list  = new ArrayList<>();
        jobAdapter = new ChoiceJobAdapter(this,list);
        mListView = (ListView)findViewById(R.id.listview);
        mListView.setAdapter(jobAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped row also overwrites the jobResp field before it is returned under the
                // "jobResp" key.
                jobResp = (JobResp) mListView.getItemAtPosition(i);
                Intent intent = new Intent();
                intent.putExtra("jobResp",jobResp);
                setResult(RESULT_OK,intent);
                finish();
            }
        });


        model = new ApplyModel(this);
        model.jobListener(new OnSuccessDataListener<ApplyJobsResp>() {
            @Override
            public void onSuccessData(int status, String msg, ApplyJobsResp data) {
                // Loading is hidden before the status check, so the indicator also closes when the
                // request fails.
                hideLoading();
                if (status == 0) {
                    // Clearing before adding keeps the list as exactly the latest response; a null
                    // data leaves the list empty. The adapter shares this list instance, so
                    // notifyDataSetChanged below is what shows the change.
                    list.clear();
                    if(data!=null){
                        list.addAll(data.getItems());
                    }
                    // type is the 1-based index of the job whose id equals the incoming jobResp's
                    // id, with 0 meaning none; a match at index 0 gives type 1, and the last match
                    // wins.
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
            }
        });
    }


    /**
     * 获取岗位列表
     */
    private void getJobAddr(){
        showLoading();
        // The empty keyword requests the unfiltered job list for organId.
        model.getJobs(organId,"");
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_search:
                Intent intent = new Intent(this, ChoiceJobSearchActivity.class);
                // The current job and organ id go to the search screen so it can scope its query
                // and mark the same job.
                intent.putExtra("jobResp",jobResp);
                intent.putExtra("organId",organId);
                startActivityForResult(intent, INTENT_JOBSEARCH);
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * activity跳转回传数据
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only INTENT_JOBSEARCH is ever started from here, so requestCode is not checked. The
        // chosen job is rewrapped under the same key and this screen closes, so the caller
        // receives the search pick directly.
        if (resultCode == RESULT_OK) {
            JobResp jobResps = (JobResp) data.getSerializableExtra("jobResp");
            Intent intent = new Intent();
            intent.putExtra("jobResp",jobResps);
            setResult(RESULT_OK,intent);
            finish();
        }
    }
}

/*
 * Shows the jobs of one organization and hands the job the user picks back to the caller as a
 * "jobResp" extra with RESULT_OK. The list fills in later: initUIData asks AuthModel for the jobs
 * of the "organId" extra, and the reply arrives as a GetJobsEvent on the main thread. That event
 * refills the shared list and marks the job chosen earlier. Keyword search is handed off to
 * ChoiceJobSearchActivity, and its successful result is passed straight through to this screen's
 * caller, so the caller needs to handle only one reply.
 */
package com.module.mine.area.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.evlenor.framework.commonutils.ToastUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityMineAreaAuthJobBinding;
import com.module.mine.area.bean.JobResp;
import com.module.mine.area.event.GetJobsEvent;
import com.module.mine.area.model.AuthModel;
import com.module.mine.area.view.adapter.ChoiceJobAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/mine/area/ChoiceJobActivity")
public class ChoiceJobActivity extends ToolbarBaseActivity implements View.OnClickListener {
    private final static String TAG = "ChoiceJobActivity";
    /**
     * Request code for opening the search screen for a result.
     */
    private final static int INTENT_JOBSEARCH = 1;

    ActivityMineAreaAuthJobBinding mBind;

    private ImageView mBack;
    private TextView mTitle;
    /**
     * The activity owns this list and passes it to jobAdapter by reference, so it is changed in
     * place and followed by notifyDataSetChanged rather than replaced.
     */
    private List<JobResp> list = new ArrayList<>();

    private AuthModel authModel;
    private JobResp jobResp;
    private ChoiceJobAdapter jobAdapter;
    private String organId;
    private View fake_status_bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_mine_area_auth_job, null, false);
        screenHotTitle = "选择岗位";
        setCenterView(mBind.getRoot(), screenHotTitle);
        authModel = new AuthModel(mContext.getApplicationContext());
        initUIData();
    }

    private void initUIData() {
        // The job chosen earlier, possibly null. It only drives the highlight after loading and is
        // overwritten when a row is tapped.
        jobResp = (JobResp) getIntent().getSerializableExtra("jobResp");
        organId = getIntent().getStringExtra("organId");
        mBind.llSearch.setOnClickListener(this);
        jobAdapter = new ChoiceJobAdapter(this, list);
        mBind.listview.setAdapter(jobAdapter);

        mBind.listview.setOnItemClickListener((parent, view, position, id) -> {
            jobResp = (JobResp) mBind.listview.getItemAtPosition(position);
            Intent intent = new Intent();
            intent.putExtra("jobResp", jobResp);
            setResult(RESULT_OK, intent);
            finish();
        });
        showLoading();
        // An empty keyword asks for the whole list. The request carries this screen's TAG so that
        // onGetJobsEvent can recognise the reply.
        authModel.getJobs(organId, "", TAG);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llSearch: {
                Intent intent = new Intent(this, ChoiceJobSearchActivity.class);
                // The earlier pick and the organization go along so the search screen can
                // highlight the same job and query the same organization.
                intent.putExtra("jobResp", jobResp);
                intent.putExtra("organId", organId);
                startActivityForResult(intent, INTENT_JOBSEARCH);
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any successful result is forwarded unchanged, whatever the request code, so the picked
        // job reaches the caller in one step. A cancelled search leaves this screen open on its
        // list.
        if (resultCode == RESULT_OK) {
            JobResp jobResp = (JobResp) data.getSerializableExtra("jobResp");
            Intent intent = new Intent();
            intent.putExtra("jobResp", jobResp);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetJobsEvent(GetJobsEvent event) {
        // Events with a different tag are ignored, including replies requested by the search
        // screen under its own TAG, so the two lists never overwrite each other.
        if (event.getRequestTag().equals(TAG)) {
            switch (event.getWhat()) {
                case 1://加载动画
                    showLoading();
                    break;
                case 2://数据加载完成
                    hideLoading();
                    list.clear();
                    // A missing payload leaves the list empty rather than keeping the old rows.
                    if (event.getArg3() != null) {
                        list.addAll(event.getArg3().getItems());
                    }
                    // type is the 1-based position of the earlier pick and 0 when nothing matches.
                    // For ids [A, B, C] and an earlier pick B it becomes 2. If an id repeats, the
                    // last match wins because the loop does not stop early.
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
                    break;
                case 3://网络访问、解析数据失败
                    hideLoading();
                    // On failure the current rows stay as they were and only the message carried
                    // by the event is shown.
                    ToastUtils.showLong(mContext, event.getArg4());
                    break;
                default:
                    break;
            }
        }
    }
}

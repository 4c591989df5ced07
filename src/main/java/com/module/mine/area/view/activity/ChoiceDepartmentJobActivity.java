/*
 * Shows the jobs of one department as a pick list and returns the chosen JobResp to its caller
 * under the "jobResp" extra with RESULT_OK. The caller supplies the department id and the current
 * choice. onCreate requests the jobs through AuthModel, tagged with this class name, and
 * onGetDepartmentJobsEvent fills the shared list and tells the adapter which row matches the
 * current choice. A search bar opens ChoiceDepartmentJobSearchActivity with the same extras, and a
 * pick made there is passed straight back through this screen to the original caller.
 */
package com.module.mine.area.view.activity;

import android.app.Activity;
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
import com.module.mine.area.event.GetDepartmentJobsEvent;
import com.module.mine.area.model.AuthModel;
import com.module.mine.area.view.adapter.ChoiceJobAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/mine/area/ChoiceDepartmentJobActivity")
public class ChoiceDepartmentJobActivity extends ToolbarBaseActivity implements View.OnClickListener {
    // 常量
    private static final String TAG = ChoiceDepartmentJobActivity.class.getSimpleName();
    private static final int INTENT_JOBSEARCH = 1;
    // 控件
    private ImageView mBack;
    private TextView mTitle;
    private View fake_status_bar;
    ActivityMineAreaAuthJobBinding mBind;
    /**
     * Job chosen before this screen opened, replaced by the tapped row; it is compared by job id
     * to mark the current choice.
     */
    private JobResp jobResp;
    private List<JobResp> list = new ArrayList<>();

    private ChoiceJobAdapter jobAdapter;
    private AuthModel authModel;
    private String organId;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_mine_area_auth_job, null, false);
        screenHotTitle = "选择岗位";
        setCenterView(mBind.getRoot(), screenHotTitle);
        authModel = new AuthModel(mContext.getApplicationContext());
        initUIData();
    }

    private void initUIData() {
        jobResp = (JobResp) getIntent().getSerializableExtra("jobResp");
        organId = getIntent().getStringExtra("organId");
        mBind.llSearch.setOnClickListener(this);
        jobAdapter = new ChoiceJobAdapter(this, list);
        mBind.listview.setAdapter(jobAdapter);
        // Tapping a row ends the screen at once with RESULT_OK and that row's job as the "jobResp"
        // extra.
        mBind.listview.setOnItemClickListener((parent, view, position, id) -> {
            jobResp = (JobResp) mBind.listview.getItemAtPosition(position);
            Intent intent = new Intent();
            intent.putExtra("jobResp", jobResp);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
        showLoading();
        // This passes an empty keyword, where the search screen passes typed text. The reply
        // arrives later as a GetDepartmentJobsEvent, and the loading indicator shown just before
        // is hidden by its success or failure branch.
        authModel.getDepartmentJobs(organId, "", TAG);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llSearch:
                Intent intent = new Intent(this, ChoiceDepartmentJobSearchActivity.class);
                intent.putExtra("jobResp", jobResp);
                intent.putExtra("organId", organId);
                startActivityForResult(intent, INTENT_JOBSEARCH);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK, whatever the request code, forwards the search screen's job to this
        // screen's caller and closes this screen. A cancelled search leaves the list open.
        switch (resultCode) {
            case RESULT_OK:
                JobResp result = (JobResp) data.getSerializableExtra("jobResp");
                Intent intent = new Intent();
                intent.putExtra("jobResp", result);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetDepartmentJobsEvent(GetDepartmentJobsEvent event) {
        // The tag check drops replies to requests from other screens, such as the search screen,
        // which use the same event type with their own class name as the tag.
        if(event.getRequestTag().equals(TAG)) {
            switch (event.getWhat()) {
                case 2:// 成功
                    hideLoading();
                    list.clear();
                    if(event.getArg3() != null)
                        list.addAll(event.getArg3().getItems());
                    // type is the 1-based position of the last row whose job id equals the current
                    // choice, or 0 when none does. For example, rows with ids A, B, C and a
                    // current id B give 2.
                    int type = 0;
                    if(list != null && jobResp != null)
                        for(int i = 0; i < list.size(); i++)
                            if(jobResp.getJobId().equals(list.get(i).getJobId())) {
                                type = i + 1;
                            }
                    jobAdapter.setType(type);
                    jobAdapter.notifyDataSetChanged();
                    break;
                case 3:// 失败
                    hideLoading();
                    ToastUtils.showLong(mContext, event.getArg4());
                    break;
                case 1:// 加载中
                    showLoading();
                    break;
            }
        }

    }
}

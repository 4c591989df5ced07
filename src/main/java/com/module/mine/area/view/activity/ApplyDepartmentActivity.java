/*
 * Lets the user pick a department: on creation it requests the department list through AuthModel,
 * tagged with this class name, and fills a header-topped ListView when the matching
 * GetDepartmentListEvent arrives. Tapping a row returns that organization to the caller with
 * RESULT_OK, flagged as coming from the department list. The search row opens a search screen
 * instead and forwards its pick. The "type" extra, kept as status, goes to the adapter and decides
 * whether a search result also returns a project.
 */
package com.module.mine.area.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.evlenor.framework.commonutils.ToastUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityMineAreaAuthApplyDepartmentBinding;
import com.module.mine.area.bean.SysOrganResp;
import com.module.mine.area.event.GetDepartmentListEvent;
import com.module.mine.area.model.AuthModel;
import com.module.mine.area.view.adapter.ChoiceDepartmentAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/mine/area/ApplyDepartmentActivity")
public class ApplyDepartmentActivity extends ToolbarBaseActivity implements View.OnClickListener {
    private static final String TAG = ApplyDepartmentActivity.class.getSimpleName();
    ActivityMineAreaAuthApplyDepartmentBinding mBind;
    private AuthModel authModel;

    private View headerView;
    /**
     * From the "type" extra, 0 if absent; the adapter's initial type, and 0 makes a search result
     * return the organization alone.
     */
    private int status;
    private SysOrganResp organResp;
    private SysOrganResp projectResp;

    private ChoiceDepartmentAdapter adapter;

    /**
     * Shared with the adapter; refilled in place and followed by notifyDataSetChanged.
     */
    private List<SysOrganResp> list = new ArrayList<>();
    private static final int INTENT_PROJECT = 1;
    private static final int INTENT_OEGANSEARCH = 2;
    private static final int INTENT_DEPART_SEARCH = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_mine_area_auth_apply_department, null, false);
        screenHotTitle = "选择部门";
        setCenterView(mBind.getRoot(), screenHotTitle);
        authModel = new AuthModel(mContext.getApplicationContext());
        initData();
        initUI();
    }

    private void initData() {
        status = getIntent().getIntExtra("type", 0);
        organResp = (SysOrganResp) getIntent().getSerializableExtra("organResp");
        projectResp = (SysOrganResp) getIntent().getSerializableExtra("projectResp");
    }

    private void initUI() {
        mBind.llSearch.setOnClickListener(this);
        // The header is added before setAdapter, so list positions are shifted by one.
        headerView = getLayoutInflater().inflate(R.layout.adapter_mine_area_department_header_item, null);
        adapter = new ChoiceDepartmentAdapter(this, list, status);
        mBind.listview.addHeaderView(headerView);
        mBind.listview.setAdapter(adapter);
        mBind.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the header view
                if (position > 0) {
                    // getItemAtPosition allows for the header, so position 1 yields list entry 0.
                    // The fromDepart flag set here makes ApplyActivity open the department job
                    // picker.
                    organResp = (SysOrganResp) mBind.listview.getItemAtPosition(position);
                    organResp.setFromDepart(true);
                    Intent intent = new Intent();
                    intent.putExtra("organResp", organResp);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        showLoading();
        // The tag lets the event handler ignore department lists requested by other screens.
        authModel.getDepartmentList("", TAG);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llSearch:
                Intent intent = new Intent(this, ChoiceDepartmentSearchActivity.class);
                intent.putExtra("organResp", organResp);
                intent.putExtra("projectResp", projectResp);
                intent.putExtra("type", status);
                startActivityForResult(intent, INTENT_OEGANSEARCH);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == INTENT_PROJECT) {
            if (resultCode == RESULT_OK) {
                // Returns the organization held here together with the project just chosen.
                projectResp = (SysOrganResp) data.getSerializableExtra("projectResp");
                Intent intent1 = new Intent();
                intent1.putExtra("organResp", organResp);
                intent1.putExtra("projectResp", projectResp);
                setResult(RESULT_OK, intent1);
                finish();
            }
        } else if (requestCode == INTENT_OEGANSEARCH) {
            if (resultCode == RESULT_OK) {
                organResp = (SysOrganResp) data.getSerializableExtra("organResp");
                // With status 0 only the organization goes back; otherwise the project found by
                // the search goes with it.
                if (status == 0) {
                    Intent intent1 = new Intent();
                    intent1.putExtra("organResp", organResp);
                    setResult(RESULT_OK, intent1);
                    finish();
                } else {
                    projectResp = (SysOrganResp) data.getSerializableExtra("projectResp");
                    Intent intent1 = new Intent();
                    intent1.putExtra("organResp", organResp);
                    intent1.putExtra("projectResp", projectResp);
                    setResult(RESULT_OK, intent1);
                    finish();

                }
            }
        } else if (requestCode == INTENT_DEPART_SEARCH) {
            if (resultCode == RESULT_OK) {
                // Returns the organization already held here; the result data is not read.
                Intent intent1 = new Intent();
                intent1.putExtra("organResp", organResp);
                setResult(RESULT_OK, intent1);
                finish();

            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetDepartmentListEvent(GetDepartmentListEvent event) {
        // Replies tagged for other screens are ignored.
        if (event.getRequestTag().equals(TAG)) {
            // what 1 shows loading, 3 hides it and toasts arg4, 2 carries the department list in
            // arg3.
            switch (event.getWhat()) {
                case 3:
                    hideLoading();
                    ToastUtils.showLong(mContext, event.getArg4());
                    break;
                case 1:
                    showLoading();
                    break;
                case 2:
                    hideLoading();
                    // Cleared before the size check, so an empty reply leaves the adapter empty
                    // and shows the no-data view.
                    list.clear();
                    if (event.getArg3().size() > 0) {
                        mBind.listview.setVisibility(View.VISIBLE);
                        findViewById(R.id.rl_no_data).setVisibility(View.GONE);
                        list.addAll((Collection) event.getArg3());
                        // Starts from status; if the organization passed in matches an entry, type
                        // becomes its index plus one for the header, e.g. a match at index 2 gives
                        // 3. A later match overwrites an earlier one.
                        int type = status;
                        if (list != null && organResp != null) {
                            for (int i = 0; i < list.size(); i++) {
                                if (organResp.getOrganId().equals(list.get(i).getOrganId())) {
                                    type = i + 1;
                                }
                            }
                        }

                        adapter.setType(type);
                        adapter.notifyDataSetChanged();
                    } else {
                        mBind.listview.setVisibility(View.GONE);
                        findViewById(R.id.rl_no_data).setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    }
}

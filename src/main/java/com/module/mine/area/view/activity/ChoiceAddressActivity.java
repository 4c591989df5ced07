/*
 * Shows area, project and, for one corpId value, department rows. Each row opens a picker for a
 * result, and the picked data is forwarded unchanged to this screen's caller. The caller's
 * organResp and projectResp extras are passed into the pickers so they can show the current
 * choice. Area and department results return with RESULT_OK and project results with code 100, so
 * the caller can tell them apart. A cancelled picker leaves this screen open.
 */
package com.module.mine.area.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityMineAreaAuthChoiceAddressBinding;
import com.module.mine.area.bean.SysOrganResp;

@Route(path = "/mine/area/ChoiceAddressActivity")
public class ChoiceAddressActivity extends ToolbarBaseActivity implements View.OnClickListener {

    private static final String TAG = ChoiceAddressActivity.class.getSimpleName();
    ActivityMineAreaAuthChoiceAddressBinding mBind;

    String corpId;

    private static final int INTENT_ORGAN = 0x001;
    private static final int INTENT_PROJECT = 0x002;
    private static final int INTENT_DEPARTMENT = 0x003;
    private SysOrganResp organResp;
    private SysOrganResp SysProjectResp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_mine_area_auth_choice_address, null, false);
        screenHotTitle = "所在地";
        setCenterView(mBind.getRoot(),screenHotTitle);
        initUIData();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity Context. No extras are added, so
     * organResp, projectResp and corpId are all null on arrival.
     */
    public static Intent makeIntent(Context activity) {
        Intent intent = new Intent(activity, ChoiceAddressActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    private void initUIData() {

        organResp = (SysOrganResp) getIntent().getSerializableExtra("organResp");
        SysProjectResp = (SysOrganResp) getIntent().getSerializableExtra("projectResp");

        corpId = getIntent().getStringExtra("corpId");
        mBind.rlDepart.setOnClickListener(this);
        mBind.rlArea.setOnClickListener(this);
        mBind.rlProject.setOnClickListener(this);
        // The department row is hidden for every corpId other than this literal, including a null
        // one.
        if (!"1853".equals(corpId)) {
            mBind.rlDepart.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlArea:
                //选择地区
                Intent intent = new Intent(this, ApplyOrganActivity.class);
                intent.putExtra("organResp", organResp);
                // Type 0 makes ApplyOrganActivity return the tapped organ directly. Type 1, used
                // for the project row, continues to the project screen.
                intent.putExtra("type", 0);
                startActivityForResult(intent, INTENT_ORGAN);
                break;
            case R.id.rlDepart:
                Intent intent1 = new Intent(this, ApplyDepartmentActivity.class);
                intent1.putExtra("organResp", organResp);
                intent1.putExtra("type", 0);
                startActivityForResult(intent1, INTENT_DEPARTMENT);
                break;
            case R.id.rlProject:
                Intent intent2 = new Intent(this, ApplyOrganActivity.class);
                intent2.putExtra("organResp", organResp);
                intent2.putExtra("projectResp", SysProjectResp);
                intent2.putExtra("type", 1);
                startActivityForResult(intent2, INTENT_PROJECT);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if(requestCode==INTENT_ORGAN||requestCode==INTENT_DEPARTMENT){
                setResult(RESULT_OK, data);
            }else {
                // Project results are returned as 100 rather than RESULT_OK; area and department
                // results keep RESULT_OK.
                setResult(100, data);
            }
            finish();
        }
    }
}

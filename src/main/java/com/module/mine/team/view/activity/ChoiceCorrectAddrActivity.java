/*
 * Lets the user pick where a member works: a region, a project inside it, or a department. The
 * caller passes the current region and project as "organResp" and "projectResp" extras. Choosing
 * the region row returns at once with RESULT_OK. The project and department rows first open a
 * child picker through startActivityForResult. onActivityResult then forwards that pick together
 * with the region, using result code 0. Callers tell the two outcomes apart only by that result
 * code.
 */
package com.module.mine.team.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.base.util.SharePreferenceHelper;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityMineAreaAuthChoiceAddressBinding;
import com.module.mine.area.bean.SysOrganResp;
import com.module.mine.area.view.activity.ApplyDepartmentActivity;
import com.module.mine.area.view.activity.ApplyProjectActivity;

/**
 * Registered with ARouter under this path, so it can also be opened by route string as well as by
 * explicit intent.
 */
@Route(path = "/mine/team/ChoiceCorrectAddrActivity")
public class ChoiceCorrectAddrActivity extends ToolbarBaseActivity implements View.OnClickListener{


    private static final String TAG = ChoiceCorrectAddrActivity.class.getSimpleName();
    private View fake_status_bar;
    private ImageView mBack;
    private TextView mTitle;
    /**
     * Request codes for the two child pickers; onActivityResult uses them to tell which picker
     * replied.
     */
    private static final int INTENT_PROJECT = 2;
    private static final int INTENT_DEPARTMENT = 3;
    ActivityMineAreaAuthChoiceAddressBinding mBind;
    private TextView mTxtOrganPro, mTxtProjectPro;
    /**
     * Both extras may be absent, in which case these stay null and a null is passed along to the
     * pickers or back to the caller.
     */
    private SysOrganResp SysProjectResp;
    private SysOrganResp organResp;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this intent be started from a non-Activity context such as the
     * application context.
     */
    public static Intent makeIntent(Context context) {
        Intent mInt = new Intent(context, ChoiceCorrectAddrActivity.class);
        mInt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return mInt;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated with no parent and its root is handed to the base class's
        // setCenterView together with the title.
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_mine_area_auth_choice_address, null, false);
        screenHotTitle = "所在地";
        setCenterView(mBind.getRoot(), screenHotTitle);
        initUIData();
    }

    private void initUIData() {
        organResp = (SysOrganResp) getIntent().getSerializableExtra("organResp");
        SysProjectResp = (SysOrganResp) getIntent().getSerializableExtra("projectResp");
        mBind.rlDepart.setOnClickListener(this);
        mBind.rlArea.setOnClickListener(this);
        mBind.rlProject.setOnClickListener(this);
        // Reads the first organizing entry of the stored account, so the account must hold at
        // least one; for corpId 1853 the department row is hidden.
        if (SharePreferenceHelper.GetAccount(getApplicationContext()).getOrganizings().get(0).getCorpId() == 1853) {
            mBind.rlDepart.setVisibility(View.GONE);
        } else {
            mBind.tvProjectPro.setText("在总部工作");
        }
        mBind.tvProjectPro.setText("在区域工作");
        mBind.tvProjectPro.setText("在项目工作");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Region choice: no child screen, the region received from the caller is returned
            // unchanged with RESULT_OK.
            case R.id.rlArea:
                Intent intent2 = new Intent();
                intent2.putExtra("organResp", organResp);
                setResult(RESULT_OK, intent2);
                finish();
                break;
            case R.id.rlProject:
                // The project picker gets the current project so it can start from it.
                Intent intent3 = new Intent(this, ApplyProjectActivity.class);
                intent3.putExtra("projectResp",SysProjectResp);
                if (organResp != null) {
                    Log.d("----->>>",organResp.getOrganId());
                    // The project picker is limited to the current region when organResp was
                    // supplied by the caller.
                    intent3.putExtra("organId",organResp.getOrganId());
                }
                startActivityForResult(intent3, INTENT_PROJECT);
                break;
            // Department picker, opened with type 0 and the current region.
            case R.id.rlDepart:
                Intent intent = new Intent(this, ApplyDepartmentActivity.class);
                intent.putExtra("organResp",organResp);
                intent.putExtra("type",0);
                startActivityForResult(intent, INTENT_DEPARTMENT);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK (for example a picker closed with back) are ignored,
        // leaving this screen open.
        if (resultCode == RESULT_OK) {
            if (requestCode == INTENT_PROJECT) {
                if (data != null) {
                    SysOrganResp projectResp = (SysOrganResp) data.getSerializableExtra("projectResp");
                    Intent intent2 = new Intent();
                    intent2.putExtra("organResp", organResp);
                    intent2.putExtra("projectResp", projectResp);
                    // Result code 0 tells the caller that a project-level place was chosen, as
                    // opposed to RESULT_OK for a region; 0 equals RESULT_CANCELED, so callers also
                    // rely on data being present.
                    setResult(0, intent2);
                    finish();
                }
            } else if (requestCode == INTENT_DEPARTMENT) {
                if (data != null) {
                    // The department picker replies under "organResp", but it is forwarded under
                    // "projectResp" so the caller handles it the same way as a project pick.
                    SysOrganResp departmentResp = (SysOrganResp) data.getSerializableExtra("organResp");
                    Intent intent2 = new Intent();
                    intent2.putExtra("organResp", organResp);
                    intent2.putExtra("projectResp", departmentResp);
                    setResult(0, intent2);
                    finish();
                }
            }
        }
    }
}

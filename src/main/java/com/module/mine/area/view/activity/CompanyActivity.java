/*
 * Shows a list of companies passed in by the caller and returns the one the user taps. The list
 * comes from the intent extra "list", and a null or empty list closes the screen at once. A tap
 * marks that company as default and stores its corpId in preferences under "CORP_ID". The screen
 * then ends with RESULT_OK and returns the company in the "coorperationResp" extra.
 */
package com.module.mine.area.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.base.util.SharePreferenceHelper;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityMineAreaAuthCompanyBinding;
import com.module.mine.area.bean.CoorperationResp;
import com.module.mine.area.view.adapter.ChoiceCompanyAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/mine/area/CompanyActivity")
public class CompanyActivity extends ToolbarBaseActivity implements View.OnClickListener {

    ActivityMineAreaAuthCompanyBinding mBind;

    private static final String TAG = "CompanyActivity";
    private List<CoorperationResp> coorperationResps = new ArrayList<>();
    private ChoiceCompanyAdapter adapter;
    private CoorperationResp coorperationResp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.activity_mine_area_auth_company, null, false);

        screenHotTitle = "选择公司";
        setCenterView(mBind.getRoot(), screenHotTitle);

        // initUI must run first so the adapter exists when initData notifies it.
        initUI();
        initData();
    }

    private void initData() {
        List<CoorperationResp> list = (List<CoorperationResp>) getIntent().getSerializableExtra("list");
        coorperationResp = (CoorperationResp) getIntent().getSerializableExtra("coorperationResp");
        if (list == null || list.size() == 0) {
            finish();
            return;
        }
        // Copied into the list the adapter already holds, then the adapter is refreshed.
        coorperationResps.addAll(list);
        adapter.notifyDataSetChanged();
    }

    private void initUI() {
        adapter = new ChoiceCompanyAdapter(this, coorperationResps);
        mBind.listview.setAdapter(adapter);
        mBind.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CoorperationResp coorperationResp = (CoorperationResp) mBind.listview.getItemAtPosition(position);
                // Sets the flag on the same object held in the adapter's list, so the refresh
                // shows the change before the screen closes.
                coorperationResp.setDefault(true);
                adapter.notifyDataSetChanged();

                //保存corpid
                SharePreferenceHelper.setCorpId(CompanyActivity.this, "CORP_ID", coorperationResp.getCorpId());

                Intent intent = new Intent();
                intent.putExtra("coorperationResp", coorperationResp);
                setResult(Activity.RESULT_OK, intent);

                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

}

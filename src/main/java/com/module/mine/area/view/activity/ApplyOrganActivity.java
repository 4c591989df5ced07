/*
 * Lets the user pick an organ from a list loaded through AuthModel. With type 0 the chosen organ
 * is returned straight away; with type 1 it is passed on to ApplyProjectActivity and the organ is
 * returned together with the chosen project. The caller supplies type, organResp and projectResp
 * as extras, and onCreate reads them before building the adapter and sending one getOrgan request
 * tagged with TAG. The matching GetOrganEvent refills the list and tells the adapter which row to
 * mark. Taps in the list and results from the search screen all end in setResult(RESULT_OK) and
 * finish.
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
import com.evlenor.propertybi.databinding.ActivityMineAreaAuthApplyOrganBinding;
import com.module.mine.area.bean.SysOrganResp;
import com.module.mine.area.event.GetOrganEvent;
import com.module.mine.area.model.AuthModel;
import com.module.mine.area.view.adapter.ChoiceOrganAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/mine/area/ApplyOrganActivity")
public class ApplyOrganActivity extends ToolbarBaseActivity implements View.OnClickListener {

    private static final String TAG = ApplyOrganActivity.class.getSimpleName();
    ActivityMineAreaAuthApplyOrganBinding mBind;

    /**
     * Backing list for organAdapter. Each successful event clears and refills it in place rather
     * than replacing it, then calls notifyDataSetChanged.
     */
    private List<SysOrganResp> list= new ArrayList<>();
    private ChoiceOrganAdapter organAdapter;
    private AuthModel authModel;
    /**
     * Request codes that onActivityResult uses to tell a project-picker result from a search
     * result.
     */
    private static final int INTENT_PROJECT = 0x001;
    private static final int INTENT_OEGANSEARCH = 0x002;

    /**
     * Starts as the caller's current organ. A tapped row or a search result overwrites it, and
     * whatever it holds is what gets returned.
     */
    private SysOrganResp organResp;
    private SysOrganResp projectResp;

    private int status;//0:表示选择大区  ；   1:表示选择项目


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_mine_area_auth_apply_organ, null, false);
        screenHotTitle = "选择区域";
        setCenterView(mBind.getRoot(),screenHotTitle);
        authModel = new AuthModel(mContext.getApplicationContext());
        // initData must run first because initUI builds the adapter with status.
        initData();
        initUI();
    }

    private void initData() {
        // A missing type defaults to 0, so the screen then acts as a plain organ picker.
        status = getIntent().getIntExtra("type",0);
        organResp = (SysOrganResp) getIntent().getSerializableExtra("organResp");
        projectResp = (SysOrganResp) getIntent().getSerializableExtra("projectResp");
    }

    private void initUI() {
        mBind.llSearch.setOnClickListener(this);
        organAdapter = new ChoiceOrganAdapter(this,list,status);
        mBind.listview.setAdapter(organAdapter);
        mBind.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row becomes organResp, so a project returned later is paired with
                // this organ in onActivityResult.
                organResp = (SysOrganResp) mBind.listview.getItemAtPosition(position);
                if (status == 0){
                    Intent intent = new Intent();
                    intent.putExtra("organResp",organResp);
                    setResult(RESULT_OK,intent);
                    finish();
                }else {

                    //可以选择项目
                    Intent intent= new Intent(mContext,ApplyProjectActivity.class);
                    // The previous project goes along so that screen can mark it. The tapped
                    // organ's id is what ApplyProjectActivity passes to getOrgan.
                    intent.putExtra("projectResp",projectResp);
                    intent.putExtra("organId",organResp.getOrganId());
                    startActivityForResult(intent,INTENT_PROJECT);

                }
            }
        });
        // Both filter arguments are empty here. The reply comes back through onGetOrganEvent,
        // which matches it by TAG.
        showLoading();
        authModel.getOrgan("","",TAG);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.llSearch:
                Intent intent = new Intent(this,ChoiceOrganSearchActivity.class);
                // The search screen receives the same organ, project and type, so it can finish
                // either kind of selection by itself.
                intent.putExtra("organResp",organResp);
                intent.putExtra("projectResp",projectResp);
                intent.putExtra("type",status);
                startActivityForResult(intent,INTENT_OEGANSEARCH);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A project was chosen for the organ tapped earlier, so both are returned. Cancelling the
        // project screen leaves this list open.
        if (requestCode == INTENT_PROJECT){
            if (resultCode == RESULT_OK){
                projectResp= (SysOrganResp) data.getSerializableExtra("projectResp");
                Intent intent = new Intent();
                intent.putExtra("organResp",organResp);
                intent.putExtra("projectResp",projectResp);
                setResult(RESULT_OK,intent);
                finish();
            }
        }else if (requestCode == INTENT_OEGANSEARCH){
            if (resultCode == RESULT_OK){
                organResp= (SysOrganResp) data.getSerializableExtra("organResp");
                if (status == 0){
                    Intent intent = new Intent();
                    // For type 0 the fromDepart flag is cleared on the searched organ before it is
                    // returned.
                    organResp.setFromDepart(false);
                    intent.putExtra("organResp",organResp);
                    setResult(RESULT_OK,intent);
                    finish();
                }else {
                    // For type 1 the search screen supplies both the organ and the project, and
                    // both are forwarded.
                    projectResp= (SysOrganResp) data.getSerializableExtra("projectResp");
                    Intent intent = new Intent();
                    intent.putExtra("organResp",organResp);
                    intent.putExtra("projectResp",projectResp);
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetOrganEvent(GetOrganEvent event) {
        // ApplyProjectActivity posts the same event type under its own TAG, so events with any
        // other tag are ignored.
        if(!event.getRequestTag().equals(TAG)){
            return;
        }

        switch (event.getWhat()) {
            case 1: // 加载中
                showLoading();
                break;
            case 2: // 成功
                hideLoading();
                list.clear();
                if(event.getArg3() != null) {
                    list.addAll((Collection<SysOrganResp>) event.getArg3());
                }
                // pos starts at status and becomes index+1 of the last row whose organId equals
                // organResp's. For example, a match at index 2 gives 3. With no match the adapter
                // type stays 0 or 1, the same as status.
                int pos = status;
                if (list!=null&&organResp!=null) {
                    for (int i = 0; i < list.size(); i++) {
                        if (organResp.getOrganId().equals(list.get(i).getOrganId())) {
                            pos = i + 1;
                        }
                    }
                }
                organAdapter.setType(pos);
                organAdapter.notifyDataSetChanged();
                break;
            case 3: // 失败
                hideLoading();
                ToastUtils.showLong(mContext, event.getArg4());
                break;
        }
    }
}

/*
 * Lists the projects fetched for the organId passed in and returns the one the user taps, or the
 * one picked on the project search screen, as projectResp with RESULT_OK. The projectResp passed
 * in is the current choice. When the GetOrganEvent carrying this TAG arrives, that project's
 * position is handed to the adapter so its row can be marked. The list is refilled in place on
 * each success, and the adapter is then notified.
 */
package com.module.mine.area.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.base.util.StringUtils;
import com.evlenor.framework.commonutils.ToastUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityMineAreaAuthApplyProjectBinding;
import com.module.mine.area.bean.SysOrganResp;
import com.module.mine.area.event.GetOrganEvent;
import com.module.mine.area.model.AuthModel;
import com.module.mine.area.view.adapter.ChoiceProjectAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/mine/area/ApplyProjectActivity")
public class ApplyProjectActivity extends ToolbarBaseActivity implements View.OnClickListener {

    private static final String TAG = ApplyProjectActivity.class.getSimpleName();
    ActivityMineAreaAuthApplyProjectBinding mBind;
    private AuthModel authModel;
    private List<SysOrganResp> list = new ArrayList<>();
    private SysOrganResp projectResp;
    /**
     * Used as the first argument to getOrgan and forwarded to the search screen.
     * ApplyOrganActivity passes an empty string in that position.
     */
    private String organId;
    private ChoiceProjectAdapter adapter;
    /**
     * Request code for ChoiceProjectSearchActivity, checked in onActivityResult.
     */
    private static final int INTENT_PROJECTSEARCH = 0x001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_mine_area_auth_apply_project, null, false);
        screenHotTitle = "选择项目";
        setCenterView(mBind.getRoot(),screenHotTitle);
        authModel = new AuthModel(mContext.getApplicationContext());
        initData();
        initUI();
    }

    private void initData() {
        organId = getIntent().getStringExtra("organId");
        projectResp = (SysOrganResp) getIntent().getSerializableExtra("projectResp");
    }

    private void initUI() {
        mBind.llSearch.setOnClickListener(this);
        adapter = new ChoiceProjectAdapter(this,list);
        if (list!=null&&projectResp!=null) {
            for (int i = 0; i < list.size(); i++) {
                if (projectResp.getOrganId().equals(list.get(i).getOrganId())) {
                    adapter.setType(i + 1);
                }
            }
        }
        mBind.listview.setAdapter(adapter);
        mBind.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the project is returned. ApplyOrganActivity adds the organ it tapped before
                // returning both to its own caller.
                SysOrganResp resp = (SysOrganResp) mBind.listview.getItemAtPosition(position);

                Intent intent = new Intent();
                intent.putExtra("projectResp",resp);
                setResult(RESULT_OK,intent);
                finish();

            }
        });
        // No loading indicator is shown before this request, unlike on the organ screen. The
        // event's case 1 can still show one.
        authModel.getOrgan(organId,"",TAG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // If data is null the result is ignored and this screen stays open. The super call runs
        // after this handling.
        if (requestCode == INTENT_PROJECTSEARCH && resultCode == RESULT_OK){
            if (data!=null) {
                SysOrganResp resp = (SysOrganResp) data.getSerializableExtra("projectResp");
                Intent intent = new Intent();
                intent.putExtra("projectResp", resp);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.llSearch:
                Intent intent = new Intent(this,ChoiceProjectSearchActivity.class);
                intent.putExtra("projectResp", projectResp);
                intent.putExtra("organId", organId);
                startActivityForResult(intent,INTENT_PROJECTSEARCH);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetOrganEvent(GetOrganEvent event) {
        // Filters out GetOrganEvent replies meant for ApplyOrganActivity, which uses the same
        // event type.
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
                // pos 0 means no row is marked. Otherwise it becomes index+1 of the last row whose
                // id matches; a match at index 0 gives 1. A projectResp with an empty id never
                // matches, because of the isNotEmpty check.
                int pos=0;
                if (list!=null&&projectResp!=null) {
                    for (int i = 0; i < list.size(); i++) {
                        if (StringUtils.isNotEmpty(projectResp.getOrganId()) && projectResp.getOrganId().equals(list.get(i).getOrganId())) {
                            pos=i+1;
                        }
                    }
                }
                adapter.setType(pos);
                adapter.notifyDataSetChanged();
                break;
            case 3: // 失败
                hideLoading();
                ToastUtils.showLong(mContext, event.getArg4());
                break;
        }
    }

}

/*
 * Shows a list of organizations and returns the user's choice to the caller. The intent's "type"
 * extra sets status. With status 0 a tapped organization is returned at once; otherwise
 * ApplyProjectActivity is opened for a project under it, and both are returned together. A search
 * screen can also return an organization directly. The list is requested in onCreate and filled by
 * the listener set up in prepareView, which also gives the adapter a type derived from the earlier
 * choice.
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
import com.user.adapter.ChoiceOrganAdapter;
import com.user.entity.SysOrganResp;
import com.user.model.ApplyModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @Title: ApplyOrganActivity.java
 * @Package com.user.activity
 * @Description: 机构选择页面
 */
public class ApplyOrganActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mBack;
    private TextView mTitle;
    private ListView mListView;
    private LinearLayout mLiSearch;
    private ApplyModel model;
    private ChoiceOrganAdapter organAdapter;
    /**
     * Request codes for the project picker and the organization search.
     */
    private static final int INTENT_PROJECT = 1,INTENT_OEGANSEARCH=2;
    private List<SysOrganResp> list;
    private SysOrganResp organResp,projectResp;
    /**
     * Copied from the "type" extra, 0 when absent. It decides between returning the organization
     * directly and going on to a project.
     */
    private int status;
    private View fake_status_bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apply_organ_activity);
        initData();
        prepareView();
        StatusBarAdapter.updateStatusHeight(this,fake_status_bar,null);
        changeBar();
        getJobAddr();
        screenHotTitle = mTitle.getText().toString();
    }

    private void initData(){
        status = getIntent().getIntExtra("type",0);
        organResp = (SysOrganResp) getIntent().getSerializableExtra("organResp");
        projectResp = (SysOrganResp) getIntent().getSerializableExtra("projectResp");
    }

    private void prepareView() {
        mBack = findViewById(R.id.img_back);
        mBack.setOnClickListener(this);
        mTitle = findViewById(R.id.txt_title);
        mTitle.setText("选择区域");
        mLiSearch = findViewById(R.id.lin_search);
        mLiSearch.setOnClickListener(this);
        list = new ArrayList<>();
        fake_status_bar = findViewById(R.id.fake_status_bar);
        organAdapter = new ChoiceOrganAdapter(this,list,status);
        mListView = findViewById(com.zhihu.matisse.R.id.listview);
        mListView.setAdapter(organAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

               // The tapped item replaces organResp, so a project result in onActivityResult is
               // paired with this organization.
               organResp = (SysOrganResp) mListView.getItemAtPosition(position);
                if (status == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("organResp", organResp);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Intent intent = new Intent(ApplyOrganActivity.this, ApplyProjectActivity.class);
                    // The earlier project and the tapped organization's id go to the project
                    // picker, whose result arrives under INTENT_PROJECT.
                    intent.putExtra("projectResp", projectResp);
                    intent.putExtra("organId", organResp.getOrganId());
                    startActivityForResult(intent, INTENT_PROJECT);
                }
            }
        });
        model = new ApplyModel(this);
        model.getOrganList(new OnSuccessDataListener<List<SysOrganResp>>() {
            @Override
            public void onSuccessData(int code ,String message, List<SysOrganResp> data) {
                hideLoading();
                // A non-zero code only hides the loading indicator and leaves the list as it was.
                if (code == 0){

                    // The list is cleared before adding, so a null data set leaves it empty rather
                    // than holding old rows.
                    list.clear();
                    if (data != null){
                        list.addAll(data);
                    }


                    // type is status unless the earlier organization's id matches a row. In that
                    // case it is that row's position plus one, and the last match wins; e.g. a
                    // match at position 2 gives 3.
                    int type = status;
                    if (list!=null&&organResp!=null){
                        for (int i=0;i<list.size();i++){
                            if (organResp.getOrganId().equals(list.get(i).getOrganId())){
                                type = i+1;
                            }
                        }

                    }

                    organAdapter.setType(type);
                    organAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void getJobAddr() {
        showLoading();
        // The response goes to the listener registered in prepareView, which hides the loading
        // indicator.
        model.getOrgan("", "");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_search:
                Intent intent = new Intent(this, ChoiceOrganSearchActivity.class);
                // The current organization goes to the search screen. Its pick is returned
                // directly, without a project step, whatever status is.
                intent.putExtra("organResp", organResp);
                startActivityForResult(intent, INTENT_OEGANSEARCH);
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are forwarded; otherwise the user stays on this list.
        if (requestCode == INTENT_PROJECT) {
            if (resultCode == RESULT_OK) {
                // The project is returned together with the organization tapped before the project
                // picker opened.
                projectResp = (SysOrganResp) data.getSerializableExtra("projectResp");
                Intent intent = new Intent();
                intent.putExtra("organResp", organResp);
                intent.putExtra("projectResp", projectResp);
                setResult(RESULT_OK, intent);
                finish();
            }
        } else if (requestCode == INTENT_OEGANSEARCH) {
            if (resultCode == RESULT_OK) {
                organResp = (SysOrganResp) data.getSerializableExtra("organResp");
                Intent intent = new Intent();
                intent.putExtra("organResp", organResp);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }
}

/*
 * Shows the projects under the organ id passed in by the caller, marks the one that matches the
 * incoming "projectResp", and returns the tapped project to the caller as "projectResp" with
 * RESULT_OK. onCreate reads the extras first. prepareView then builds an empty list shared with
 * the adapter, creates the ApplyModel and registers a getOrganList listener. getProjectList runs
 * last and calls model.getOrgan. The listener refills the same list when status is 0. Tapping the
 * search bar opens ChoiceProjectSearchActivity, and its result is forwarded unchanged to this
 * screen's caller.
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
import com.base.util.StringUtils;
import com.base.util.statusbar.StatusBarAdapter;
import com.evlenor.propertybi.R;
import com.user.adapter.ChoiceProjectAdapter;
import com.user.entity.SysOrganResp;
import com.user.model.ApplyModel;

import java.util.ArrayList;
import java.util.List;

public class ApplyProjectActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mBack;
    private TextView mTitle;
    private ListView mListView;//列表
    private List<SysOrganResp> list;
    private View fake_status_bar;
    private ChoiceProjectAdapter adapter;
    private ApplyModel  model;//Model
    private LinearLayout mLiSearch;//布局
    private static final int INTENT_PROJECTSEARCH = 1; //回退页码
    private SysOrganResp projectResp;
    private String organId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apply_project_activity);
        // initData has to come first because prepareView's selection matching reads projectResp
        // and getProjectList sends organId.
        initData();
        prepareView();
        StatusBarAdapter.updateStatusHeight(this, fake_status_bar, null);
        changeBar();
        // This must run after prepareView, because that is where model is created; calling it
        // earlier would use a null model.
        getProjectList();
        // Read after prepareView has set the title, so screenHotTitle becomes "选择项目".
        screenHotTitle = mTitle.getText().toString();
    }

    /**
     * 获取传递数据
     */
    private void initData(){
        organId = getIntent().getStringExtra("organId");
        // projectResp is null when the caller passes no current project; in that case no row is
        // marked.
        projectResp = (SysOrganResp)getIntent().getSerializableExtra("projectResp");
    }

    /**
     * 初始化UI
     */
    private void prepareView(){
        mBack = (ImageView)findViewById(R.id.img_back);
        mBack.setOnClickListener(this);
        mTitle = (TextView)findViewById(R.id.txt_title);
        mTitle.setText("选择项目");
        fake_status_bar = findViewById(R.id.fake_status_bar);
        mLiSearch = (LinearLayout) findViewById(R.id.lin_search);
        mLiSearch.setOnClickListener(this);
        list  = new ArrayList<>();
        adapter = new ChoiceProjectAdapter(this,list);
        if(list!=null&&projectResp != null){
            for (int i = 0; i < list.size(); i++) {
                if(projectResp.getOrganId().equals(list.get(i).getOrganId())){
                    adapter.setType(i+1);
                }
            }
        }
        mListView = (ListView)findViewById(R.id.listview);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped row's entity is read back through the list view and handed to the
                // caller under the same "projectResp" key used for input.
                SysOrganResp organResp = (SysOrganResp) mListView.getItemAtPosition(i);
                Intent intent = new Intent();
                intent.putExtra("projectResp",organResp);
                setResult(RESULT_OK,intent);
                finish();
            }
        });

        //model层
        model = new ApplyModel(this);
        model.getOrganList(new OnSuccessDataListener<List<SysOrganResp>>() {
            @Override
            public void onSuccessData(int status, String msg, List<SysOrganResp> data) {
                // A non-zero status leaves both the list and the adapter untouched, so the
                // previous rows stay on screen.
                if (status == 0) {
                    // The adapter holds this same list instance, so clearing and refilling it here
                    // and then calling notifyDataSetChanged is what updates the screen; a null
                    // data leaves the list empty.
                    list.clear();
                    if(data!=null){
                        list.addAll(data);
                    }
                    // type is the 1-based position of the matching project, with 0 meaning no
                    // match; a match at index 2 gives type 3, and if several rows match, the last
                    // one wins.
                    int type = 0;
                    if(list!=null&&projectResp != null){
                        for (int i = 0; i < list.size(); i++) {
                            // A current project with an empty organ id is never matched, so type
                            // stays 0.
                            if(StringUtils.isNotEmpty(projectResp.getOrganId())&&projectResp.getOrganId().equals(list.get(i).getOrganId())){
                                type = i+1;
                            }
                        }
                    }
                    adapter.setType(type);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 获取项目列表
     */
    private void getProjectList(){
        model.getOrgan(organId,"");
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
        // Only the search request is handled. A picked project is rewrapped and this screen
        // closes, so the caller receives the search choice directly; a cancelled search leaves
        // this list open.
        if (requestCode == INTENT_PROJECTSEARCH) {// 点击搜索事件
            if (resultCode == RESULT_OK && data != null) {
                SysOrganResp organResp = (SysOrganResp) data.getSerializableExtra("projectResp");
                Intent intent = new Intent();
                intent.putExtra("projectResp", organResp);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_search:
                Intent intent = new Intent(this, ChoiceProjectSearchActivity.class);
                // The current selection and organ id are passed on so the search screen can scope
                // its query and mark the same project.
                intent.putExtra("projectResp",projectResp);
                intent.putExtra("organId",organId);
                startActivityForResult(intent, INTENT_PROJECTSEARCH);
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }
}

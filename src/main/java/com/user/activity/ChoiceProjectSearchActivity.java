/*
 * Lets the user search projects by keyword within the organization named by the "organId" extra,
 * and returns the one tapped. prepareView sets up the search box, result list and ApplyModel. The
 * keyboard's search action stores the text in keyword, and getProjectList sends it with organId
 * through getOrgan. The model listener refills the shared list, marks the project passed in the
 * "projectResp" extra and shows or hides the no-data view. Tapping a row returns it under
 * "projectResp" with RESULT_OK.
 */
package com.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.activity.BaseActivity;
import com.base.listener.OnSuccessDataListener;
import com.base.util.StringUtils;
import com.base.util.statusbar.StatusBarAdapter;
import com.base.view.IXListViewListener;
import com.base.view.XListView;
import com.evlenor.propertybi.R;
import com.user.adapter.ChoiceProjectAdapter;
import com.user.entity.SysOrganResp;
import com.user.model.ApplyModel;

import java.util.ArrayList;
import java.util.List;

public class ChoiceProjectSearchActivity extends BaseActivity implements View.OnClickListener {

    private Button btnBack;
    private XListView xListView;
    private EditText et_content;
    private Button mBtnBackPage;


    private RelativeLayout mRiTeamSearch;
    private RelativeLayout mRlNodataView;
    private TextView mTxtNoData;
    private ImageView mImageNoData;
    /**
     * Set from the "organId" intent extra in initDate. It is null when the extra is absent, and it
     * goes with every keyword request.
     */
    private String organId;
    /**
     * Last text from the search box. The text watcher and the search action write it, and
     * getProjectList reads it.
     */
    private String keyword;
    private ChoiceProjectAdapter adapter;
    /**
     * Backing list shared with the adapter. It is cleared and refilled in place so the adapter
     * keeps the same reference.
     */
    private List<SysOrganResp> list;
    /**
     * The project chosen earlier, from the intent extra, used only to mark its row in the results.
     */
    private SysOrganResp projectResp;
    private View fake_status_bar;

    private ApplyModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choice_job_search_activity);
        // prepareView must run before initData, because it creates the list and adapter that the
        // text listeners and search callback use. No request is sent until a keyword is searched.
        prepareView();
        StatusBarAdapter.updateStatusHeight(this, fake_status_bar, null);
        changeBar();
        initData();
        screenHotTitle = "搜索";
    }

    private void initData() {
        organId = getIntent().getStringExtra("organId");
        projectResp = (SysOrganResp) getIntent().getSerializableExtra("projectResp");
    }

    private void prepareView() {
        btnBack = (Button) findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);
        mRiTeamSearch = (RelativeLayout) findViewById(R.id.rl_empty);
        mRiTeamSearch.setOnClickListener(this);
        mRlNodataView = (RelativeLayout) findViewById(R.id.rl_no_data);
        mTxtNoData = (TextView) findViewById(R.id.txt_no_data);
        mTxtNoData.setText("无搜索结果");
        mImageNoData = (ImageView) findViewById(R.id.img_no_data);
        mImageNoData.setImageResource(R.mipmap.img_search_no_data);
        mBtnBackPage = (Button) findViewById(R.id.btn_refresh);
        mBtnBackPage.setOnClickListener(this);
        mBtnBackPage.setVisibility(View.VISIBLE);
        mBtnBackPage.setText("返回上一页");
        fake_status_bar = findViewById(R.id.fake_status_bar);
        et_content = (EditText) findViewById(R.id.edit_search);
        showSoftKeyboard(et_content);
        et_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Only the search key is handled and consumed. An empty keyword clears the list
                // locally; any other text sends a request.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = et_content.getText().toString();
                    dismissSoftKeyboard(ChoiceProjectSearchActivity.this);
                    if (StringUtils.isEmpty(keyword)) {
                        list.clear();
                        adapter.notifyDataSetChanged();
                    } else {
                        getProjectList();
                    }

                    flag = true;
                }
                return flag;
            }
        });
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing only updates keyword without searching. Erasing the text to empty clears
                // the shown rows at once.
                keyword = s.toString();
                if (StringUtils.isEmpty(keyword)) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        list = new ArrayList<>();
        adapter = new ChoiceProjectAdapter(this, list);
        xListView = (XListView) findViewById(R.id.xlistview);
        // Pull refresh and load more are disabled and the listener's callbacks are empty, so
        // results come only from keyword searches.
        xListView.setPullLoadEnable(false);
        xListView.setPullRefreshEnable(false);
        xListView.loadMoreHide();
        xListView.setAdapter(adapter);
        xListView.setXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh(int id) {

            }

            @Override
            public void onLoadMore(int id) {

            }

        }, 0);
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A local variable holds the tapped row, so the projectResp field keeps the
                // preselected item. A null item is ignored and the screen stays open.
                SysOrganResp projectResp = (SysOrganResp) xListView.getItemAtPosition(position);
                if (projectResp != null) {
                    Intent intent = new Intent();
                    intent.putExtra("projectResp", projectResp);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        model=new ApplyModel(this);
        model.getOrganList(new OnSuccessDataListener<List<SysOrganResp>>() {
            @Override
            public void onSuccessData(int code, String msg, List<SysOrganResp> data) {
                xListView.stopRefresh();
                xListView.stopLoadMore();
                // On a non-zero code the list keeps its previous rows, and the size check below
                // still sets the no-data view from them.
                if (code == 0) {
                    list.clear();
                    list.addAll(data);
                    // type is the 1-based position of the preselected project, or 0 when it is
                    // absent. Without a break, the last matching id wins. Example: a match at
                    // index 0 gives type 1.
                    int type = 0;
                    if (list != null && projectResp != null) {
                        for (int i = 0; i < list.size(); i++) {
                            if (projectResp.getOrganId().equals(list.get(i).getOrganId())) {
                                type = i + 1;
                            }
                        }
                    }
                    adapter.setType(type);
                    adapter.notifyDataSetChanged();
                }
                // This runs for any code, so an empty successful response shows the no-results
                // view.
                if (list.size() > 0) {
                    mRlNodataView.setVisibility(View.GONE);
                } else {
                    mRlNodataView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void getProjectList() {
        // Sends the keyword with organId; the rows come back through the listener registered in
        // prepareView.
        model.getOrgan(organId,keyword);
    }

    @Override
    public void onClick(View v) {
        // The back and return buttons finish without a result, so the caller receives
        // RESULT_CANCELED. Tapping rl_empty just hides the keyboard.
        switch (v.getId()) {
            case R.id.btnBack:
                dismissSoftKeyboard();
                finish();
                break;
            case R.id.rl_empty:
                dismissSoftKeyboard(this);
                break;
            case R.id.btn_refresh:
                finish();
                break;
            default:
                break;
        }

    }

}

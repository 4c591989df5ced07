/*
 * Lets the user search organizations by keyword and returns the one tapped to the calling screen.
 * prepareView sets up the search box, the result list and an ApplyModel. Pressing the keyboard's
 * search action stores the text in keyword, and getSearchResult sends it with organId through
 * getOrgan; clearing the text empties the list instead. The listener given to the model refills
 * the shared list, marks the organ passed in the "organResp" extra and shows or hides the no-data
 * view. Tapping a row puts that organ in the result intent under "organResp" with RESULT_OK and
 * finishes.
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
import com.user.adapter.ChoiceOrganAdapter;
import com.user.entity.SysOrganResp;
import com.user.model.ApplyModel;

import java.util.ArrayList;
import java.util.List;

public class ChoiceOrganSearchActivity extends BaseActivity implements View.OnClickListener {

    private ApplyModel model;

    private Button btnBack;
    private XListView xListView;
    private EditText et_content;
    private Button mBtnBackPage;


    private RelativeLayout mRiTeamSearch;
    private RelativeLayout mRlNodataView;
    private TextView mTxtNoData;
    private ImageView mImageNoData;
    /**
     * Nothing in this class assigns it again, so every search sends an empty organId along with
     * the keyword.
     */
    private String organId = "";
    /**
     * Last text from the search box. Both the text watcher and the search action write it, and
     * getSearchResult reads it.
     */
    private String keyword;
    private ChoiceOrganAdapter organAdapter;
    /**
     * Backing list shared with organAdapter. It is cleared and refilled in place, so the adapter
     * keeps seeing the same list object.
     */
    private List<SysOrganResp> list;
    /**
     * Starts as the organ chosen earlier, taken from the intent extra. A row click reassigns it to
     * the tapped item before returning it.
     */
    private SysOrganResp organResp;
    private View fake_status_bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choice_job_search_activity);
        // prepareView must run before initData, because it creates the list and adapter that the
        // text listeners and search callback use.
        prepareView();
        StatusBarAdapter.updateStatusHeight(this, fake_status_bar, null);
        changeBar();
        initData();
        screenHotTitle = "搜索";
    }

    private void initData() {
        organResp = (SysOrganResp) getIntent().getSerializableExtra("organResp");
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
                // Only the search key is handled. Returning true consumes it, and any other action
                // returns false so default handling goes on. An empty keyword clears the results
                // locally instead of sending a request.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = et_content.getText().toString();
                    dismissSoftKeyboard(ChoiceOrganSearchActivity.this);
                    if (StringUtils.isEmpty(keyword)) {
                        list.clear();
                        organAdapter.notifyDataSetChanged();
                    } else {
                        getSearchResult();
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
                // Typing only updates keyword, and requests go out only from the search action.
                // Erasing the text to empty clears the shown results at once.
                keyword = s.toString();
                if (StringUtils.isEmpty(keyword)) {
                    list.clear();
                    organAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        list = new ArrayList<>();
        organAdapter = new ChoiceOrganAdapter(this, list, 0);
        xListView = (XListView) findViewById(R.id.xlistview);
        // Pull refresh and load more are both off and the listener callbacks do nothing, so each
        // search shows one result set.
        xListView.setPullLoadEnable(false);
        xListView.setPullRefreshEnable(false);
        xListView.loadMoreHide();
        xListView.setAdapter(organAdapter);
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
                // A null item is ignored, so the screen stays open and no result is set.
                organResp = (SysOrganResp) xListView.getItemAtPosition(position);
                if (organResp != null) {
                    Intent intent = new Intent();
                    intent.putExtra("organResp", organResp);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        model=new ApplyModel(this);
        // Despite its name, getOrganList only sets the listener, which answers each keyword
        // search that getOrgan sends.
        model.getOrganList(new OnSuccessDataListener<List<SysOrganResp>>() {
            @Override
            public void onSuccessData(int code, String msg, List<SysOrganResp> data) {
                // This listener runs for each search response; it stops any loading indicator and
                // list animations before looking at the code.
                hideLoading();
                xListView.stopRefresh();
                xListView.stopLoadMore();
                // On a non-zero code the list keeps its previous rows, and the size check below
                // still decides the no-data view from them.
                if (code == 0) {
                    list.clear();
                    list.addAll(data);
                    // type is the 1-based position of the previously chosen organ, or 0 when it is
                    // not in the results. The loop never breaks, so with duplicate ids the last
                    // match wins. Example: a match at index 2 gives type 3.
                    int type = 0;
                    if (list != null && organResp != null) {
                        for (int i = 0; i < list.size(); i++) {
                            if (organResp.getOrganId().equals(list.get(i).getOrganId())) {
                                type = i + 1;
                            }
                        }
                    }
                    organAdapter.setType(type);
                    organAdapter.notifyDataSetChanged();
                }
                // This runs whatever the code is, so an empty successful result shows the
                // no-results view.
                if (list.size() > 0) {
                    mRlNodataView.setVisibility(View.GONE);
                } else {
                    mRlNodataView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void getSearchResult() {
        // Sends the current keyword; the rows arrive through the listener registered in
        // prepareView.
        model.getOrgan(organId,keyword);
    }

    @Override
    public void onClick(View v) {
        // Both the back button and the return-to-previous-page button finish without setting a
        // result, so the caller gets RESULT_CANCELED. Tapping rl_empty only hides the keyboard.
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

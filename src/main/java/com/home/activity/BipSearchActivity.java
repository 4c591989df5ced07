/*
 * Search screen that sends the typed text to HeadquartModel and pages the matches into a list
 * shown by a pull-to-refresh XListView. The search action and pull-to-refresh both reset page to 1
 * and send a request; load-more advances page first. One success listener, registered in
 * prepareView, handles every response: it replaces the list on page 1, appends on later pages, and
 * turns load-more on or off from the reported page count. A tapped result opens in WebViewActivity
 * for a result, and a returned change to its collected flag is passed back to this screen's caller
 * when the screen closes.
 */
package com.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.activity.BaseActivity;
import com.base.listener.OnSuccessDataListener;
import com.base.util.InputMethodHelper;
import com.base.util.StringUtils;
import com.base.util.statusbar.StatusBarAdapter;
import com.base.view.ClearEditText;
import com.base.view.IXListViewListener;
import com.base.view.XListView;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.activity.WebViewActivity;
import com.home.adapter.HeadquartAdapter;
import com.home.entry.HeadquartListResp;
import com.home.entry.HeadquartersResp;
import com.home.model.HeadquartModel;

import java.util.ArrayList;
import java.util.List;

public class BipSearchActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code used when a result is opened in WebViewActivity.
     */
    private static final int INTENT_SEARCH = 1;
    private ClearEditText et_content;
    /**
     * Becomes true only when a returned result matches the last tapped item; both back paths check
     * it before setting a result.
     */
    private boolean isChange = false;
    /**
     * Values from the latest matching result, forwarded unchanged to this screen's caller.
     */
    private String id;
    private boolean collected;
    private Button btnBack;
    private RelativeLayout mRiTeamSearch;
    private RelativeLayout mRlNodataView;
    private ImageView mImageNoData;
    private Button mBtnBackPage;
    private TextView mTxtSearchHint;
    private TextView mTxtNoData;
    /**
     * 1-based page index shared by the request side and the success callback; a failed load-more
     * steps it back.
     */
    private int page = 1;
    private int pageSize = 10;
    private HeadquartModel headquartModel;
    private View fake_status_bar;
    private XListView xListView;
    private List<HeadquartersResp> list;
    /**
     * Key from the last search action; load-more and putstr read it, but pull-to-refresh does not
     * update it.
     */
    private String searchKey;
    /**
     * Token taken from the latest response and passed to WebViewActivity along with each opened
     * item.
     */
    private String cookie;
    /**
     * Last tapped item; onActivityResult compares the returned id with it and updates it in place.
     */
    private HeadquartersResp headquartersResp;
    private HeadquartAdapter headquartAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bip_search_activity);
        // Must run before updateStatusHeight, because prepareView is what assigns fake_status_bar.
        prepareView();
        StatusBarAdapter.updateStatusHeight(this, fake_status_bar, null);
        changeBar();
        screenHotTitle = "\u641C\u7D22";
    }

    private void prepareView() {
        btnBack = (Button) findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);
        mRiTeamSearch = findViewById(R.id.rl_empty);
        mRiTeamSearch.setOnClickListener(this);
        mRlNodataView = findViewById(R.id.rl_no_data);
        mTxtNoData = findViewById(R.id.txt_no_data);
        mTxtNoData.setText("\u65E0\u641C\u7D22\u7ED3\u679C");
        mImageNoData = findViewById(R.id.img_no_data);
        mImageNoData.setImageResource(R.mipmap.img_search_no_data);
        mBtnBackPage = findViewById(R.id.btn_refresh);
        mBtnBackPage.setOnClickListener(this);
        mBtnBackPage.setVisibility(View.VISIBLE);
        mBtnBackPage.setText("\u8FD4\u56DE\u4E0A\u4E00\u9875");
        mTxtSearchHint = findViewById(R.id.txt_search_hint);
        fake_status_bar = findViewById(R.id.fake_status_bar);
        et_content = findViewById(R.id.edit_search);
        showSoftKeyboard(et_content);
        et_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the hint only while there are no results; list is created later in
                // prepareView, but clicks can only arrive after prepareView has finished.
                if (list.size() > 0) {
                    mTxtSearchHint.setVisibility(View.GONE);
                } else {
                    mTxtSearchHint.setVisibility(View.VISIBLE);
                }
            }
        });
        et_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action is consumed; returning false for other actions lets the
                // editor handle them normally.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchKey = et_content.getText().toString();
                    dismissSoftKeyboard(BipSearchActivity.this);
                    mTxtSearchHint.setVisibility(View.GONE);
                    // An empty key clears the results locally and sends no request, so an empty
                    // search never reaches the server.
                    if (StringUtils.isEmpty(searchKey)) {
                        list.clear();
                        headquartAdapter.notifyDataSetChanged();
                        xListView.setPullLoadEnable(false);
                    } else {
                        // A new key starts again at page 1, so the callback replaces the old
                        // results instead of appending.
                        page = 1;
                        getSearchResult(false);
                    }
                    return true;
                }
                return false;
            }
        });
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Clearing the field empties the results at once; non-empty edits do not start a
                // search until the search action is pressed.
                if (StringUtils.isEmpty(charSequence.toString())) {
                    list.clear();
                    page = 1;
                    xListView.setPullLoadEnable(false);
                    headquartAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        list = new ArrayList<HeadquartersResp>();
        headquartAdapter = new HeadquartAdapter(this, list);
        xListView = (XListView) findViewById(R.id.xlistview);
        // Load-more stays off until a response reports more than one page.
        xListView.setPullLoadEnable(false);
        xListView.setPullRefreshEnable(true);
        xListView.loadMoreHide();
        xListView.setAdapter(headquartAdapter);
        xListView.setXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh(int id) {
                page = 1;
                getSearchResult(false);
            }

            @Override
            public void onLoadMore(int id) {
                // page is advanced before the request, and the response callback reads the same
                // field to decide whether to append or replace. The next page is asked for the key
                // already shown, not the field text.
                page++;
                if (StringUtils.isNotEmpty(searchKey)) {
                    headquartModel.getHeadquartSearchList("", searchKey, page, pageSize, "no");
                } else {
                    getSearchResult(false);
                }
            }
        }, 0);
        // Only items with a non-null href are opened, and they are opened for a result so a
        // changed collected flag can come back.
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                headquartersResp = (HeadquartersResp) xListView.getItemAtPosition(position);
                if (headquartersResp != null) {
                    if (headquartersResp.getHref() != null) {
                        Intent intent = new Intent(BipSearchActivity.this, WebViewActivity.class);
                        intent.putExtra("url", headquartersResp.getHref());
                        intent.putExtra("title", "\u53D1\u6587\u8BE6\u60C5");
                        intent.putExtra("cookie", cookie);
                        intent.putExtra("collected", headquartersResp.isCollected());
                        intent.putExtra("id", headquartersResp.getId());
                        startActivityForResult(intent, INTENT_SEARCH);
                    }
                }
            }
        });
        //初始化数据
        headquartModel = new HeadquartModel(BipSearchActivity.this);
        // This one listener serves initial searches, refreshes and load-more, so its branches
        // depend only on the current page value.
        headquartModel.getHeadquartSearchListListener(new OnSuccessDataListener<HeadquartListResp>() {
            @Override
            public void onSuccessData(int resultCode, String responseString, HeadquartListResp response) {
                hideLoading();
                dismissSoftKeyboard(BipSearchActivity.this);
                xListView.stopRefresh();
                xListView.stopLoadMore();
                if (resultCode == 0) {
                    // Page 1 replaces the list and later pages append to it; e.g. page 2 adds its
                    // ten rows after the first ten.
                    if (page == 1) {
                        list.clear();
                    }
                    if (response != null) {
                        cookie = response.getLRToken();
                        list.addAll(response.getData());
                        // With getPages() = 3, the responses for pages 1 and 2 keep load-more
                        // enabled and the response for page 3 disables it.
                        if (page >= response.getPages()) {
                            xListView.setPullLoadEnable(false);
                        } else {
                            xListView.setPullLoadEnable(true);
                        }
                    }
                    headquartAdapter.notifyDataSetChanged();
                } else if (page > 1) {
                    page--;
                }
                // The empty view depends only on the list size, so it also appears after a failed
                // first search.
                if (list.size() > 0) {
                    mRlNodataView.setVisibility(View.GONE);
                } else {
                    mRlNodataView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Colours every non-overlapping occurrence of searchKey in strtext. Each new search starts at
     * the end of the previous match, so for "aaa" with key "aa" only the first two characters are
     * coloured.
     */
    public SpannableStringBuilder putstr(String strtext) {
        String tempKey = searchKey;
        String docInfo = strtext;
        int keywordIndex = strtext.indexOf(tempKey);
        SpannableStringBuilder style = new SpannableStringBuilder(docInfo);
        while (keywordIndex != -1) {
            style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)), keywordIndex,
                    keywordIndex + tempKey.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            int tempkeywordTempIndex = (keywordIndex + tempKey.length());
            // The index found in the substring is relative, so the offset is added back; e.g.
            // "abcab" with key "ab": the first match is 0 to 2, the rest "cab" gives 1, plus 2 is
            // 3, so the second span is 3 to 5, and the empty remainder ends the loop.
            keywordIndex = docInfo.substring(tempkeywordTempIndex, docInfo.length())
                    .indexOf(tempKey);
            if (keywordIndex != -1) {
                keywordIndex += tempkeywordTempIndex;
            }
        }
        return style;
    }

    /**
     * The request sends the current field text rather than searchKey, so a refresh uses whatever is
     * typed now. Load-more calls it only when no key has been searched.
     */
    private void getSearchResult(boolean hasDialog) {
        // Every caller in this class passes false, so this path never shows the loading dialog.
        if (hasDialog) {
            showLoading();
        }
        String search = et_content.getText().toString();
        headquartModel.getHeadquartSearchList("", search, page, pageSize, "no");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                // Hides the keyboard before finishing.
                InputMethodHelper inputMethodHelper = new InputMethodHelper();
                inputMethodHelper.inputMethod(BipSearchActivity.this);
                // A result is set only when a collected flag changed; otherwise the caller
                // receives the default result.
                if (isChange) {
                    Intent intent = new Intent();
                    intent.putExtra("id", id);
                    intent.putExtra("collected", collected);
                    setResult(RESULT_OK, intent);
                }
                finish();
                break;
            case R.id.rl_empty:
                // Tapping the empty area only dismisses the keyboard.
                dismissSoftKeyboard(this);
                break;
            // The button on the no-data view works as "go back" and finishes without setting a
            // result, even if isChange is true.
            case R.id.btn_refresh:
                finish();
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        dismissSoftKeyboard();
        // Any OK result with data is handled, whatever the requestCode.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                id = data.getStringExtra("id");
                collected = data.getBooleanExtra("collected", false);
                // Only the last tapped item is updated, and the change is made to that object
                // inside list.
                if (headquartersResp.getId().equals(id)) {
                    isChange = true;
                    headquartersResp.setCollected(collected);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Mirrors the toolbar back button, so the system back key reports the same result.
        if (isChange) {
            Intent intent = new Intent();
            intent.putExtra("id", id);
            intent.putExtra("collected", collected);
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }
}

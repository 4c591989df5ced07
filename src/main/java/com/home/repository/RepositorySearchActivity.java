/*
 * Runs the repository search screen: before a search it lists the saved keywords for the current
 * functionType, and a search started from the keyboard's search key or a tapped keyword sends a
 * paged request through RepostitoryModel. Every reply arrives in the one listener registered in
 * prepareView, which moves the keyword to the front of the history, fills or extends the shared
 * result list and picks between the list and the empty view. Tapping a result opens file details
 * or a folder screen, and an OK result from a folder screen is passed back to this screen's caller
 * before it closes.
 */
package com.home.repository;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.activity.BaseActivity;
import com.base.listener.OnSuccessDataListener;
import com.base.util.NetworkUtil;
import com.base.util.SharePreferenceHelper;
import com.base.util.StringUtils;
import com.base.util.ToastUtil;
import com.base.util.statusbar.StatusBarAdapter;
import com.base.view.ClearEditText;
import com.base.view.EditDialog;
import com.base.view.IXListViewListener;
import com.base.view.XListView;
import com.evlenor.propertybi.R;
import com.home.adapter.HomeSelectPopAdapter;
import com.home.entry.RepositoryFileInfo;
import com.home.entry.RepositoryFileListResp;
import com.home.model.RepostitoryModel;

import java.util.ArrayList;
import java.util.List;

public class RepositorySearchActivity extends BaseActivity implements View.OnClickListener {


    private LinearLayout mLiRepostiory;//整个布局

    private TextView mTxtCancel;//取消
    private Button mBtnBackPage;//返回上一页
    private ImageView mImageNoData;
    private TextView mTxtNoData;//暂无数据
    private RelativeLayout mRlNodataView;//暂无数据布局

    private HomeSelectPopAdapter keywordAdapter;
    private ClearEditText mEditSearch;//编辑框
    /**
     * Shared with searchAdapter, which reads this same list, so it is cleared or filled in place
     * and never replaced.
     */
    private List<RepositoryFileInfo> mSearchList;//搜索结果列表
    /**
     * Newest keyword first, at most 5 entries after each save; backs keywordAdapter and is written
     * to SharePreferenceHelper per functionType.
     */
    private List<String> mKeywordList;//搜索关键字列表
    private EditDialog mEditDialog;//流量提示框
    private RepostitoryModel model;//网络请求类
    private View fake_status_bar;

    private ListView mListSeachKey;//关键字列表
    private TextView mTxtClearKey;//清空关键字
    private XListView xListView;//图文列表
    /**
     * One-based page number, shared by first searches, pull-to-refresh and load-more; reset to 1
     * for each new search.
     */
    private int page = 1;//页数
    private int pagesize = 10;//每页条数
    /**
     * Taken from the search box each time getRepositoryFileList runs, then reused by load-more, by
     * the history save in the reply listener and by putstr for highlighting.
     */
    private String searchKey;//搜索关键字
    private View mkeyFooterView;//清空关键字
    private TextView mTxtSearchHint;//左上搜索文字
    private RepositorySearchAdapter searchAdapter;//文件夹和图文适配器
    /**
     * Read from the launching intent, defaulting to 0; it selects which stored history is used and
     * is passed to every request and child screen.
     */
    private int functionType;

    private static final int INTENT_DETAILS = 1; //图文详情
    private static final int INTENT_FILE_DETALIS = 2; //文件夹详情

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.repository_search_activity);
        prepareView();
        StatusBarAdapter.updateStatusHeight(this, fake_status_bar, null);
        changeBar();
        screenHotTitle = "搜索";
        // Must run before the history is loaded on the next line, because the stored keywords are
        // read per functionType.
        initDate();
        //获取搜索历史
        getRepositorySearchKeywordList();
    }

    private void initDate() {
        functionType = getIntent().getIntExtra("functionType", 0);
    }

    /**
     * 赋值控件变量信息
     **/
    private void prepareView() {
        mLiRepostiory = (LinearLayout) findViewById(R.id.li_repostiory);
        mLiRepostiory.setOnClickListener(this);

        mTxtCancel = (TextView) findViewById(R.id.tv_cancel);
        mTxtCancel.setOnClickListener(this);

        mSearchList = new ArrayList<>();
        mKeywordList = new ArrayList<>();
        fake_status_bar = (View) findViewById(R.id.fake_status_bar);
        mRlNodataView = (RelativeLayout) findViewById(R.id.rl_no_data);
        mTxtNoData = (TextView) findViewById(R.id.txt_no_data);
        mTxtNoData.setText("无搜索结果");
        mImageNoData = (ImageView) findViewById(R.id.img_no_data);
        mImageNoData.setImageResource(R.mipmap.img_search_no_data);

        mBtnBackPage = (Button) findViewById(R.id.btn_refresh);
        mBtnBackPage.setOnClickListener(this);
        mBtnBackPage.setVisibility(View.VISIBLE);
        mBtnBackPage.setText("返回上一页");

        mTxtSearchHint = (TextView) findViewById(R.id.txt_search_hint);
        mEditSearch = (ClearEditText) findViewById(R.id.edit_search);
        showSoftKeyboard(mEditSearch);
        // Tapping the box leaves the results and returns to the history or hint view.
        mEditSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVisibilityView();
            }
        });
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A keyboard search always starts again from page 1, so the reply listener
                    // clears the old results.
                    page = 1;
                    mListSeachKey.setVisibility(View.GONE);
                    xListView.setVisibility(View.VISIBLE);
                    mTxtSearchHint.setVisibility(View.GONE);
                    mRlNodataView.setVisibility(View.GONE);
                    dismissSoftKeyboard(RepositorySearchActivity.this);
                    getRepositoryFileList();
                    return true;
                }
                return false;
            }
        });

        model = new RepostitoryModel(RepositorySearchActivity.this);
        model.getRepositoryFileListLisListener(new OnSuccessDataListener<RepositoryFileListResp>() {
            @Override
            public void onSuccessData(int code, String msg, RepositoryFileListResp data) {
                xListView.stopRefresh();
                xListView.stopLoadMore();
                //关键字保存
                if (StringUtils.isNotEmpty(searchKey)) {
                    // Removing inside the for-each loop is only valid because the loop breaks at
                    // once; iterating further after remove would throw
                    // ConcurrentModificationException.
                    for (String key : mKeywordList) {
                        if (key.equals(searchKey)) {
                            mKeywordList.remove(key);
                            break;
                        }
                    }
                    mKeywordList.add(0, searchKey);
                    mTxtClearKey.setVisibility(View.VISIBLE);
                    // Adding at the front can leave 6 entries; dropping the last keeps the 5
                    // newest, e.g. with a,b,c,d,e stored, searching f gives f,a,b,c,d.
                    if (mKeywordList.size() > 5) {
                        mKeywordList.remove(mKeywordList.get(mKeywordList.size() - 1));
                    }
                    keywordAdapter.notifyDataSetChanged();
                    SharePreferenceHelper.saveRepositorySearchKeyword(RepositorySearchActivity.this, mKeywordList, functionType);
                }
                if (code == 0) {
                    // Page 1 replaces the results; later pages are appended to them.
                    if (page == 1) mSearchList.clear();
                    if (data != null) {
                        mSearchList.addAll(data.getData());
                        // Load-more stays enabled only while pages remain, e.g. with 3 pages
                        // reported it is turned off once page reaches 3.
                        if (page >= data.getPages()) {
                            xListView.setPullLoadEnable(false);
                        } else {
                            xListView.setPullLoadEnable(true);
                        }
                    }
                    searchAdapter.notifyDataSetChanged();
                } else if (page > 1) {
                    // Undoes the page++ done by onLoadMore, so the next load-more asks for the
                    // same page again.
                    page--;
                }
                // With no results the list and its pull-to-refresh are hidden and the no-result
                // view is shown instead.
                if (mSearchList.size() == 0) {
                    xListView.setVisibility(View.GONE);
                    xListView.setPullRefreshEnable(false);
                    mRlNodataView.setVisibility(View.VISIBLE);
                } else {
                    // With results, the no-result view ends up hidden and pull-to-refresh is
                    // enabled.
                    mRlNodataView.setVisibility(View.VISIBLE);
                    xListView.setPullRefreshEnable(true);
                    mRlNodataView.setVisibility(View.GONE);
                }
            }
        });
        // The clear-history row sits below the keywords as a list footer; it is added before
        // setAdapter, which older Android versions require.
        mkeyFooterView = getLayoutInflater().inflate(R.layout.repostitory_clear_text, null);
        mTxtClearKey = (TextView) mkeyFooterView.findViewById(R.id.txt_clear);
        mTxtClearKey.setOnClickListener(this);

        mListSeachKey = (ListView) findViewById(R.id.list_seach_key);
        mListSeachKey.addFooterView(mkeyFooterView);
        keywordAdapter = new HomeSelectPopAdapter(this, mKeywordList);
        keywordAdapter.setCurrentSelect(-1);
        mListSeachKey.setAdapter(keywordAdapter);

        //搜索关键字点击
        mListSeachKey.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String keyword = (String) mListSeachKey.getItemAtPosition(position);
                dismissSoftKeyboard(RepositorySearchActivity.this);
                // The empty check skips rows with no keyword text, such as the footer row.
                if (StringUtils.isNotEmpty(keyword)) {
                    mEditSearch.setText(keyword);
                    mEditSearch.setSelection(mEditSearch.getText().length());
                    page = 1;
                    mListSeachKey.setVisibility(View.GONE);
                    xListView.setVisibility(View.VISIBLE);
                    mTxtSearchHint.setVisibility(View.GONE);
                    mRlNodataView.setVisibility(View.GONE);
                    getRepositoryFileList();
                }
            }
        });

        searchAdapter = new RepositorySearchAdapter(this, mSearchList);
        xListView = (XListView) findViewById(R.id.xlistview);
        // Both pull gestures start disabled and are turned on only by the reply listener once
        // results exist.
        xListView.setPullLoadEnable(false);
        xListView.setPullRefreshEnable(false);
        xListView.loadMoreHide();
        xListView.setAdapter(searchAdapter);
        xListView.setXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh(int id) {
                page = 1;
                getRepositoryFileList();
            }

            @Override
            public void onLoadMore(int id) {
                // The page is raised before the request and is rolled back if the server returns
                // a non-zero code. The next page is requested for the key already shown, not
                // the box text.
                page++;
                if (StringUtils.isNotEmpty(searchKey)) {
                    model.getSearchRepositoryFileList(page, pagesize, searchKey, functionType);
                } else {
                    getRepositoryFileList();
                }
            }
        }, 0);

        //文件夹和图文列表item的点击事件
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RepositoryFileInfo repositoryFileInfo = (RepositoryFileInfo) xListView.getItemAtPosition(position);
                dismissSoftKeyboard(RepositorySearchActivity.this);
                // Rows with no item behind them, such as header or footer rows, give null and are
                // ignored.
                if (repositoryFileInfo != null) {
                    if (!repositoryFileInfo.isDir()) {//图文详情
                        // A result of -1 means no network, 0 means a mobile connection and any
                        // other value is taken as WiFi, as the branches below show.
                        if (NetworkUtil.isNetworkEnabled(RepositorySearchActivity.this) == -1) {
                            ToastUtil.toastShow(RepositorySearchActivity.this, "网络连接失败，请检查网络");
                        } else if (!repositoryFileInfo.getSupportType()) {//不支持
                            ToastUtil.toastShow(RepositorySearchActivity.this, "暂不支持查看该文件类型");
                        } else if (NetworkUtil.isNetworkEnabled(RepositorySearchActivity.this) == 0) {//当前是移动网络
                            // getSize is divided by 1048576 to give megabytes, e.g. 3145728 bytes
                            // gives 3.0 and asks first, while 1048576 gives 1.0 and opens at once.
                            if (repositoryFileInfo.getSize() / (1024.0 * 1024) >= 2.0) {//大于2M
                                loadwWarningDialog(3, repositoryFileInfo);
                            } else {
                                Intent intent = new Intent(RepositorySearchActivity.this, RepositoryDetailsActivity.class);
                                intent.putExtra("title", "");
                                intent.putExtra("id", repositoryFileInfo.getId());
                                intent.putExtra("functionType", functionType);
                                startActivityForResult(intent, INTENT_DETAILS);
                            }
                        } else {//WiFi
                            Intent intent = new Intent(RepositorySearchActivity.this, RepositoryDetailsActivity.class);
                            intent.putExtra("title", "");
                            intent.putExtra("id", repositoryFileInfo.getId());
                            intent.putExtra("functionType", functionType);
                            startActivityForResult(intent, INTENT_DETAILS);
                        }

                    } else {//文件夹详情
                        Intent intent = new Intent(RepositorySearchActivity.this, RepositoryActivity.class);
                        intent.putExtra("path", repositoryFileInfo.getFullPath());
                        intent.putExtra("functionType", functionType);
                        intent.putExtra("type", 1);
                        // Only this folder request is handled in onActivityResult; a RESULT_OK
                        // from it closes this screen as well.
                        startActivityForResult(intent, INTENT_FILE_DETALIS);
                    }
                }
            }
        });
    }

    /**
     * dialog提示
     */
    private void loadwWarningDialog(final int type, final RepositoryFileInfo fileInfo) {
        // One dialog is reused; both button listeners are set again on each call so they act on
        // the file passed this time.
        if (mEditDialog == null)
            mEditDialog = new EditDialog(RepositorySearchActivity.this);
        mEditDialog.show();
        mEditDialog.left_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditDialog.dismiss();
            }
        });
        mEditDialog.tv.setText("您当前处于移动网络，该操作会消耗" + fileInfo.getFormatSize() + "流量，是否继续？");
        mEditDialog.right_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditDialog.dismiss();
                switch (type) {
                    case 3:
                        Intent intent = new Intent(RepositorySearchActivity.this, RepositoryDetailsActivity.class);
                        intent.putExtra("title", "");
                        intent.putExtra("id", fileInfo.getId());
                        intent.putExtra("functionType", functionType);
                        // Opened with startActivity, so unlike the direct paths no result comes
                        // back to onActivityResult.
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * 获取本地搜索历史
     */
    private void getRepositorySearchKeywordList() {
        // Stored keywords replace the in-memory list in place, so keywordAdapter keeps the same
        // list object.
        List<String> list = SharePreferenceHelper.getRepositorySearchKeyword(this, functionType);
        mKeywordList.clear();
        if (list != null) {
            mKeywordList.addAll(list);
        }
        initVisibilityView();
        keywordAdapter.notifyDataSetChanged();
    }

    /**
     * 获取搜索结果列表
     */
    private void getRepositoryFileList() {

        // The box text becomes the shared searchKey before the empty check, so an empty box also
        // clears the key that load-more and highlighting use.
        searchKey = mEditSearch.getText().toString();
        if (StringUtils.isEmpty(searchKey)) {
            ToastUtil.toastShow(RepositorySearchActivity.this, "搜索不能为空哦~");
        } else {
            model.getSearchRepositoryFileList(page, pagesize, searchKey, functionType);
        }
    }

    /**
     * 初始化显示控件数据
     */
    private void initVisibilityView() {
        // Hides both result views and shows the history list with its clear footer, or just the
        // hint when no keywords are stored.
        xListView.setVisibility(View.GONE);
        mRlNodataView.setVisibility(View.GONE);
        if (mKeywordList.size() == 0) {
            mTxtSearchHint.setVisibility(View.VISIBLE);
            mListSeachKey.setVisibility(View.GONE);
            mTxtClearKey.setVisibility(View.GONE);
        } else {//显示搜索历史
            mTxtSearchHint.setVisibility(View.GONE);
            mListSeachKey.setVisibility(View.VISIBLE);
            mTxtClearKey.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置文字颜色
     */
    public SpannableStringBuilder putstr(String strtext) {
        String docInfo = strtext;
        // 创建一个 SpannableStringBuilder 对象，然后将原始文本和要改变颜色的文字添加到 SpannableStringBuilder 对象中
        SpannableStringBuilder style = new SpannableStringBuilder(docInfo);
        // 空关键字无需高亮
        if (StringUtils.isEmpty(searchKey)) {
            // A zero-length key must return here, since indexOf of an empty string is 0 and the
            // loop below would never advance.
            return style;
        }
        int keywordIndex = strtext.indexOf(searchKey);
        while (keywordIndex != -1) {
            // 设置所选文字的色彩, 创建一个 ForegroundColorSpan 对象，并以 colorAccent 作为参数
            style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)), keywordIndex, keywordIndex + searchKey.length(),
                    android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            int tempkeywordTempIndex = keywordIndex + searchKey.length();
            // The search restarts just after the previous match and the offset is added back, e.g.
            // "abab" with key "ab" colours 0-2, then 2-4, then the empty tail gives -1 and ends.
            keywordIndex = docInfo.substring(tempkeywordTempIndex, docInfo.length()).indexOf(searchKey);
            if (keywordIndex != -1) {
                keywordIndex += tempkeywordTempIndex;
            }
        }

        return style;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel://取消
                finish();
                break;
            case R.id.btn_refresh://返回上一页
                finish();
                break;
            case R.id.li_repostiory://整个布局
                dismissSoftKeyboard(this);
                break;
            case R.id.txt_clear://清空关键字
                mKeywordList.clear();
                initVisibilityView();
                // Saving the empty list also clears the stored history for this functionType.
                SharePreferenceHelper.saveRepositorySearchKeyword(this, mKeywordList, functionType);
                keywordAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        dismissSoftKeyboard();
        // Only an OK result from a folder screen is forwarded to this screen's caller before
        // closing; other results just return here.
        if (requestCode == INTENT_FILE_DETALIS && resultCode == RESULT_OK) {
            setResult(resultCode, data);
            finish();
        }
    }
}

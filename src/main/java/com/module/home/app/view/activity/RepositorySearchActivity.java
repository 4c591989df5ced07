/*
 * Lets the user search repository files by keyword, keeps a history of recent keywords, and opens
 * the file or folder the user picks. A search is started from the keyboard's search action or from
 * a history entry; either way it reads the search box into searchKey and asks RepositoryModel for
 * one page of results. Results come back as GetSearchRepositoryFileListEvent on the main thread,
 * filtered by TAG. The success branch rebuilds or extends the result list, records the keyword in
 * the history, and decides whether more pages can be loaded. The shared fields page, searchKey,
 * mSearchList and mKeywordList link the request side to the event handler, so they must stay in
 * step.
 */
package com.module.home.app.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.BaseActivity;
import com.base.util.NetworkUtil;
import com.base.util.SharePreferenceHelper;
import com.base.util.StringUtils;
import com.base.util.statusbar.StatusBarAdapter;
import com.base.view.EditDialog;
import com.base.view.IXListViewListener;
import com.evlenor.framework.commonutils.ToastUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityHomeAppRepositorySearchBinding;
import com.module.home.app.bean.RepositoryFileInfo;
import com.module.home.app.bean.RepositoryFileListResp;
import com.module.home.app.event.GetSearchRepositoryFileListEvent;
import com.module.home.app.model.RepositoryModel;
import com.module.home.app.view.adapter.RepositorySearchAdapter;
import com.module.home.ranking.view.adapter.HomeSelectPopAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/home/app/RepositorySearchActivity")
public class RepositorySearchActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "RepositorySearchActivity";
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult:
     * INTENT_DETAILS for a single file, INTENT_FILE_DETALIS for a folder.
     */
    private static final int INTENT_DETAILS = 1;
    private static final int INTENT_FILE_DETALIS = 2;

    ActivityHomeAppRepositorySearchBinding mBind;
    /**
     * One-based page of the current search. It is reset to 1 for each new keyword, raised by
     * load-more and lowered again when a request fails, so the event handler can tell a first page
     * (replace the list) from a later one (append).
     */
    private int page = 1;
    private int pagesize = 10;
    /**
     * Read from the launching intent and passed on with every request, history read or write and
     * child screen, so each function type keeps its own search history.
     */
    private int functionType;
    private String rootFileName;    //  根目录文件夹名称
    RepositoryModel repositoryModel;

    private EditDialog mEditDialog;

    private View fake_status_bar;
    private View mkeyFooterView;

    private RelativeLayout mRlNodataView;
    private TextView mTxtNoData;
    private ImageView mImageNoData;
    private Button mBtnBackPage;
    private HomeSelectPopAdapter keywordAdapter;
    private RepositorySearchAdapter searchAdapter;
    /**
     * Keyword of the last request sent. The event handler uses it to update the history, and
     * putstr uses it for highlighting.
     */
    private String searchKey;            //  搜索关键字
    private List<RepositoryFileInfo> mSearchList = new ArrayList<>();  // 搜索列表
    /**
     * Recent keywords, newest first, at most five. The list is shared with keywordAdapter, so
     * every change must be followed by notifyDataSetChanged.
     */
    private List<String> mKeywordList = new ArrayList<>();        // 关键字列表
    private TextView mTxtClearKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.setContentView(this, R.layout.activity_home_app_repository_search);
        screenHotTitle = "搜索";
        repositoryModel = new RepositoryModel(mContext.getApplicationContext());
        initUI();
        // This must run after initUI, because fake_status_bar is only looked up there.
        StatusBarAdapter.updateStatusHeight(this, fake_status_bar, null);
        changeBar();
        // This runs last because it calls initVisibilityView and keywordAdapter, which both depend
        // on views and the adapter created in initUI.
        getRepositorySearchKeywordList();
    }

    private void initUI() {
        functionType = getIntent().getIntExtra("functionType", 0);
        rootFileName = getIntent().getStringExtra("rootFileName");

        mBind.llRepostiory.setOnClickListener(this);
        mBind.tvCancel.setOnClickListener(this);
        fake_status_bar = findViewById(R.id.fake_status_bar);

        mRlNodataView = (RelativeLayout) findViewById(R.id.rl_no_data);
        mTxtNoData = (TextView) findViewById(R.id.txt_no_data);
        mTxtNoData.setText("无搜索结果");
        mImageNoData = (ImageView) findViewById(R.id.img_no_data);
        mImageNoData.setImageResource(R.mipmap.common_search_no_data);
        mBtnBackPage = (Button) findViewById(R.id.btn_refresh);
        mBtnBackPage.setOnClickListener(this);
        mBtnBackPage.setVisibility(View.VISIBLE);
        mBtnBackPage.setText("返回上一页");
        // The keyboard opens at once, and tapping the box brings the history view back, hiding any
        // earlier results.
        showSoftKeyboard(mBind.etSearch);
        mBind.etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initVisibilityView();
            }
        });
        mBind.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action starts a request. Returning false for other actions
                // leaves them to the default handling. The steps below switch from history to
                // results and set page to 1, so the response replaces the list instead of
                // appending to it.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    mBind.listviewKey.setVisibility(View.GONE);
                    mBind.xlistview.setVisibility(View.VISIBLE);
                    mBind.tvSearchHint.setVisibility(View.GONE);

                    mRlNodataView.setVisibility(View.GONE);
                    dismissSoftKeyboard(RepositorySearchActivity.this);
                    getRepositoryFileList();
                    return true;
                }
                return false;
            }
        });
        // The clear-history text is a footer of the history list, not a list item. It is shown or
        // hidden together with the history in initVisibilityView.
        mkeyFooterView = getLayoutInflater().inflate(R.layout.layout_home_app_repostitory_clear_text, null);
        mTxtClearKey = (TextView) mkeyFooterView.findViewById(R.id.txt_clear);
        mTxtClearKey.setOnClickListener(this);
        mBind.listviewKey.addFooterView(mkeyFooterView);
        keywordAdapter = new HomeSelectPopAdapter(this, mKeywordList);
        // A value of -1 means no history entry is drawn as selected.
        keywordAdapter.setCurrentSelect(-1);
        mBind.listviewKey.setAdapter(keywordAdapter);
        mBind.listviewKey.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read through getItemAtPosition, so the footer position does not
                // break the lookup. An empty key does nothing.
                String key = (String) mBind.listviewKey.getItemAtPosition(position);
                dismissSoftKeyboard(RepositorySearchActivity.this);
                if (StringUtils.isNotEmpty(key)) {
                    // The chosen keyword is put into the box first, because getRepositoryFileList
                    // reads the search key from the box, not from the history entry.
                    mBind.etSearch.setText(key);
                    mBind.etSearch.setSelection(mBind.etSearch.getText().length());
                    page = 1;
                    mBind.listviewKey.setVisibility(View.GONE);
                    mBind.xlistview.setVisibility(View.VISIBLE);
                    mBind.tvSearchHint.setVisibility(View.GONE);

                    mRlNodataView.setVisibility(View.GONE);

                    getRepositoryFileList();
                }
            }
        });

        searchAdapter = new RepositorySearchAdapter(this, mSearchList);
        // Both pull-to-refresh and load-more start off. The success handler turns them on once
        // there are results or more pages.
        mBind.xlistview.setPullLoadEnable(false);
        mBind.xlistview.setPullRefreshEnable(false);
        mBind.xlistview.loadMoreHide();
        mBind.xlistview.setAdapter(searchAdapter);
        mBind.xlistview.setXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh(int id) {
                page = 1;
                getRepositoryFileList();
            }

            @Override
            public void onLoadMore(int id) {
                // The page number is raised before the request, so the response handler sees the
                // page it asked for. The next page is requested for the key already shown, not
                // the box text.
                page++;
                if (StringUtils.isNotEmpty(searchKey)) {
                    repositoryModel.getSearchRepositoryFileList(page, pagesize, searchKey, functionType, TAG);
                } else {
                    getRepositoryFileList();
                }
            }
        }, 0);
        // Files and folders take different paths. A file is opened in the details screen only when
        // there is a network and its type is supported. A folder opens in the repository browser,
        // and its result is handled in onActivityResult.
        mBind.xlistview.setOnItemClickListener((parent, view, position, id) -> {
            RepositoryFileInfo fileInfo = (RepositoryFileInfo) mBind.xlistview.getItemAtPosition(position);
            dismissSoftKeyboard(RepositorySearchActivity.this);
            if (fileInfo != null) {
                if (!fileInfo.isDir()) {
                    // A value of -1 from isNetworkEnabled is handled as no network. The check
                    // comes before the type check, so the network message wins when both fail.
                    if (NetworkUtil.isNetworkEnabled(RepositorySearchActivity.this) == -1) {
                        ToastUtils.showLong(RepositorySearchActivity.this, "网络连接失败，请检查网络");
                        return;
                    }
                    if (!fileInfo.getSupportType()) {
                        ToastUtils.showLong(RepositorySearchActivity.this, "暂不支持查看该文件类型");
                        return;
                    }
                    // A value of 0 marks a mobile network. The size is divided by 1024*1024 and
                    // compared with 2.0. For example, a size of 3145728 gives 3.0, which shows the
                    // data-use warning first, while 1048576 gives 1.0, which opens the details
                    // screen directly.
                    if (NetworkUtil.isNetworkEnabled(RepositorySearchActivity.this) == 0) {
                        //  移动网络
                        if (fileInfo.getSize() / (1024.0 * 1024.0) >= 2.0) {
                            loadwWarningDialog(3, fileInfo);
                        } else {
                            Intent intent = new Intent(RepositorySearchActivity.this, RepositoryDetailsActivity.class);
                            intent.putExtra("title", "");
                            intent.putExtra("fileId", fileInfo.getId());
                            intent.putExtra("functionType", functionType);
                            startActivityForResult(intent, INTENT_DETAILS);
                        }
                    } else {
                        Intent intent = new Intent(RepositorySearchActivity.this, RepositoryDetailsActivity.class);
                        intent.putExtra("title", "");
                        intent.putExtra("fileId", fileInfo.getId());
                        intent.putExtra("functionType", functionType);
                        startActivityForResult(intent, INTENT_DETAILS);
                    }
                } else {
                    //  文件夹
                    Intent intent = new Intent(RepositorySearchActivity.this, RepositoryActivity.class);
                    intent.putExtra("path", fileInfo.getFullPath());
                    intent.putExtra("functionType", functionType);
                    intent.putExtra("rootFileName", rootFileName);
                    // Opens the folder in the browser with its full path and the root folder name.
                    // The browser's OK result is handled by onActivityResult.
                    intent.putExtra("type", 1);
                    startActivityForResult(intent, INTENT_FILE_DETALIS);
                }
            }
        });
    }

    /**
     * 加载移动网络下提示用户弹框
     */
    private void loadwWarningDialog(final int type, final RepositoryFileInfo fileInfo) {
        // A single dialog is created once and reused. Its button listeners and text are set again
        // on each call, so they always refer to the current file.
        if (mEditDialog == null) {
            mEditDialog = new EditDialog(this);
        }
        mEditDialog.show();
        mEditDialog.left_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEditDialog.dismiss();
            }
        });
        mEditDialog.tv.setText("您当前处于移动网络，该操作会消耗" + fileInfo.getFormatSize() + "流量，是否继续？");
        mEditDialog.right_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEditDialog.dismiss();
                // Only type 3, the large file on a mobile network, has an action on confirm. It
                // opens the details screen with startActivity, so no result comes back for this
                // path.
                if (type == 3) {
                    Intent intent = new Intent(RepositorySearchActivity.this, RepositoryDetailsActivity.class);
                    intent.putExtra("title", "");
                    intent.putExtra("fileId", fileInfo.getId());
                    intent.putExtra("functionType", functionType);
                    startActivity(intent);
                }
            }
        });
    }

    private void getRepositorySearchKeywordList() {
        // Loads the saved history for the current functionType. A null result leaves the list
        // empty, which shows the search hint instead of the history.
        List<String> values = SharePreferenceHelper.getRepositorySearchKeyword(this, functionType);
        mKeywordList.clear();
        if (values != null) {
            mKeywordList.addAll(values);
        }
        initVisibilityView();
        keywordAdapter.notifyDataSetChanged();

    }

    private void getRepositoryFileList() {
        // searchKey is overwritten from the box before it is checked. After an empty attempt it
        // holds the empty text, so the success handler then skips updating the history.
        searchKey = mBind.etSearch.getText().toString();
        if (StringUtils.isEmpty(searchKey)) {
            ToastUtils.showLong(this, "搜索不能为空哦~");
            return;
        }
        repositoryModel.getSearchRepositoryFileList(page, pagesize, searchKey, functionType, TAG);
    }

    /**
     * Switches to the history view. It always hides the results and the no-data panel, then shows
     * the history and the clear footer when there are saved keywords, or the hint text when there
     * are none.
     */
    private void initVisibilityView() {
        mBind.xlistview.setVisibility(View.GONE);
        mRlNodataView.setVisibility(View.GONE);
        if (mKeywordList.size() == 0) {
            mBind.tvSearchHint.setVisibility(View.VISIBLE);
            mBind.listviewKey.setVisibility(View.GONE);
            mTxtClearKey.setVisibility(View.GONE);
        } else {
            mBind.tvSearchHint.setVisibility(View.GONE);
            mBind.listviewKey.setVisibility(View.VISIBLE);
            mTxtClearKey.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Builds a copy of text in which each non-overlapping match of searchKey is coloured. For text
     * "abcab" and key "ab", the first match spans 0 to 2. The search then continues in "cab",
     * finds index 1 and adds the offset 2, giving a span from 3 to 5, after which no further match
     * is found.
     */
    public SpannableStringBuilder putstr(String text) {
        int start = text.indexOf(searchKey);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        while (start != -1) {
            ForegroundColorSpan redSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent));// 高亮关键字
            builder.setSpan(redSpan, start, start + searchKey.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            int end = start + searchKey.length();
            start = text.substring(end, text.length()).indexOf(searchKey);
            if (start != -1) {
                start += end;
            }
        }
        return builder;
    }

    @Override
    public void onClick(View v) {
        // Cancel and the no-data panel's "back" button both close the screen. Tapping the outer
        // layout only hides the keyboard.
        switch (v.getId()) {
            case R.id.tvCancel:
                finish();
                break;
            case R.id.llRepostiory:
                dismissSoftKeyboard(RepositorySearchActivity.this);
                break;
            case R.id.btn_refresh:
                //  返回上一个页面
                finish();
                break;
            case R.id.txt_clear:
                //  清除历史搜索
                mKeywordList.clear();
                initVisibilityView();
                SharePreferenceHelper.saveRepositorySearchKeyword(this, mKeywordList, functionType);
                keywordAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        dismissSoftKeyboard();
        switch (requestCode) {
            case INTENT_FILE_DETALIS:
                // When the folder browser returns OK, its result and data are passed on unchanged
                // to this screen's caller and this screen closes. Any other result leaves the
                // search open.
                if (resultCode == RESULT_OK) {
                    setResult(resultCode, data);
                    finish();
                }
                break;
            case INTENT_DETAILS:
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetSearchRepositoryFileListEvent(GetSearchRepositoryFileListEvent event) {
        // Only events tagged with this screen's TAG are handled. A value of 1 means the request
        // started, 2 means success and 3 means failure.
        if (event.getRequestTag().equals(TAG)) {
            switch (event.getWhat()) {
                case 1:
                    showLoading();
                    break;

                case 2:
                    hideLoading();
                    mBind.xlistview.stopRefresh();
                    mBind.xlistview.stopLoadMore();
                    if (StringUtils.isNotEmpty(searchKey)) {
                        // The history is updated as most-recent-first. An existing entry equal to
                        // the key is removed, the key is added at the front, and a sixth entry is
                        // dropped. For example, [a,b,c,d,e] searched with "f" becomes
                        // [f,a,b,c,d,e] and then [f,a,b,c,d].
                        for (String mKey : mKeywordList) {
                            if (mKey.equals(searchKey)) {
                                mKeywordList.remove(mKey);
                                break;
                            }
                        }
                        mKeywordList.add(0, searchKey);
                        mTxtClearKey.setVisibility(View.VISIBLE);
                        if (mKeywordList.size() > 5) {
                            mKeywordList.remove(mKeywordList.get(mKeywordList.size() - 1));
                        }
                        keywordAdapter.notifyDataSetChanged();
                        SharePreferenceHelper.saveRepositorySearchKeyword(this, mKeywordList, functionType);
                    }
                    // On page 1 the old results are replaced, and on later pages the new ones are
                    // appended. This is why page has to be reset to 1 before each new keyword.
                    if (page == 1) {
                        mSearchList.clear();
                    }
                    if (event.getArg3() != null) {
                        RepositoryFileListResp fileListResp = event.getArg3();
                        mSearchList.addAll(fileListResp.getData());
                        // Load-more stays on only while the page just received is below the total
                        // page count. For example, page 2 of 3 keeps it on, and page 3 of 3 turns
                        // it off.
                        if (page >= fileListResp.getPages()) {
                            mBind.xlistview.setPullLoadEnable(false);
                        } else {
                            mBind.xlistview.setPullLoadEnable(true);
                        }
                    }
                    searchAdapter.notifyDataSetChanged();
                    // An empty result hides the list and shows the "no search results" panel, and
                    // pull-to-refresh is turned off. Otherwise refresh is turned on and the panel
                    // is hidden.
                    if (mSearchList.size() == 0) {
                        mBind.xlistview.setVisibility(View.GONE);
                        mBind.xlistview.setPullRefreshEnable(false);
                        mRlNodataView.setVisibility(View.VISIBLE);
                    } else {
                        mRlNodataView.setVisibility(View.VISIBLE);
                        mBind.xlistview.setPullRefreshEnable(true);
                        mRlNodataView.setVisibility(View.GONE);
                    }
                    break;

                case 3:
                    hideLoading();
                    mBind.xlistview.stopRefresh();
                    mBind.xlistview.stopLoadMore();
                    // A failed load-more takes page back by one, so the next load-more asks for
                    // the same page again. For example, a failure on page 3 resets page to 2, and
                    // the next load-more requests 3. A failed first page stays at 1.
                    if (page > 1) {
                        page--;
                    }
                    ToastUtils.showLong(mContext, event.getArg4());
                    break;
            }
        }
    }
}

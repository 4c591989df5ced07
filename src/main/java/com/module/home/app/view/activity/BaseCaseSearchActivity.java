/*
 * Search screen for repository base-case files. It lists recent keywords stored per functionType,
 * sends a paged search through RepositoryModel, and shows the results it gets back as an EventBus
 * event. A search starts from the keyboard's search action or a tap on a keyword. Each sets page
 * to 1 and calls getRepositoryFileList, which copies the box text into searchKey and sends the
 * request. When the tagged result event arrives, the handler adds searchKey to the keyword
 * history, then replaces or appends the result list depending on page. initUI must run before
 * getRepositorySearchKeywordList because it creates keywordAdapter and the clear-history footer.
 */
package com.module.home.app.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.base.util.SharePreferenceHelper;
import com.base.util.StringUtils;
import com.base.util.ToastUtil;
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
import com.module.home.app.view.adapter.BaseCaseAdapter;
import com.module.home.ranking.view.adapter.HomeSelectPopAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 资料库搜索基地案例界面
 */
@Route(path = "/home/app/BaseCaseSearchActivity")
public class BaseCaseSearchActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Sent with every request and checked in the event handler, so this screen ignores search
     * responses from other requesters.
     */
    private static final String TAG = "BaseCaseSearchActivity";
    /**
     * Request code used when opening a result's detail screen. onActivityResult only reacts to
     * INTENT_FILE_DETALIS.
     */
    private static final int INTENT_DETAILS = 1;
    private static final int INTENT_FILE_DETALIS = 2;
    ActivityHomeAppRepositorySearchBinding mBind;
    private View fake_status_bar;
    //清空关键字
    private TextView mTxtClearKey;
    //脚
    private View mkeyFooterView;
    //无数据
    private RelativeLayout mRlNodataView;
    //无数据提示文字
    private TextView mTxtNoData;
    //失败提示的图片
    private ImageView mImageNoData;
    //返回上一页按钮
    private Button mBtnBackPage;
    /**
     * mEditDialog is declared here.
     */
    private EditDialog mEditDialog;
    //页码
    private int page = 1;
    //每页数量
    private int pagesize = 10;
    //查询搜索
    private List<RepositoryFileInfo> mSearchList = new ArrayList<>();
    //查询关键字
    private List<String> mKeywordList = new ArrayList<>();
    //适配器
    private HomeSelectPopAdapter keywordAdapter;
    private BaseCaseAdapter searchAdapter;
    //关于请求的内容
    RepositoryModel repositoryModel;
    /**
     * The query that was last sent. Load-more, the keyword history and the putstr highlighting all
     * read this value instead of the live box text.
     */
    private String searchKey;
    /**
     * Comes from the launching intent, defaulting to 4. It selects which stored keyword list is
     * used and is passed on to every search request and to the detail screen.
     */
    private int functionType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.setContentView(this, R.layout.activity_home_app_repository_search);
        screenHotTitle = "搜索";
        // Built on the application context rather than the activity.
        repositoryModel = new RepositoryModel(mContext.getApplicationContext());
        initUI();
        // fake_status_bar is assigned inside initUI, so this call must come after it.
        StatusBarAdapter.updateStatusHeight(BaseCaseSearchActivity.this, fake_status_bar, null);
        changeBar();
        // Fills the history list and picks between the hint and the history before any search has
        // run.
        getRepositorySearchKeywordList();
    }

    private void initUI() {
        // A caller that passes no functionType gets type 4.
        functionType = getIntent().getIntExtra("functionType", 4);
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
        showSoftKeyboard(mBind.etSearch);
        mBind.etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the search box returns to the keyword view and hides any results or the
                // no-data view.
                initVisibilityView();
            }
        });
        //搜索监听
        mBind.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled. Returning false for other actions leaves
                // them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Resetting to page 1 makes the result handler clear the old results instead
                    // of appending to them.
                    page = 1;
                    mBind.listviewKey.setVisibility(View.GONE);
                    mBind.xlistview.setVisibility(View.VISIBLE);
                    mBind.tvSearchHint.setVisibility(View.GONE);
                    mRlNodataView.setVisibility(View.GONE);
                    dismissSoftKeyboard(BaseCaseSearchActivity.this);
                    getRepositoryFileList();
                    return true;
                }
                return false;
            }
        });
        // The footer holds the clear-history text. initVisibilityView hides or shows that text
        // together with the history list.
        mkeyFooterView = getLayoutInflater().inflate(R.layout.layout_home_app_repostitory_clear_text, null);
        mTxtClearKey = mkeyFooterView.findViewById(R.id.txt_clear);
        mTxtClearKey.setOnClickListener(this);
        mBind.listviewKey.addFooterView(mkeyFooterView);
        keywordAdapter = new HomeSelectPopAdapter(this, mKeywordList);
        keywordAdapter.setCurrentSelect(-1);
        mBind.listviewKey.setAdapter(keywordAdapter);
        mBind.listviewKey.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                String key = (String) mBind.listviewKey.getItemAtPosition(position);
                dismissSoftKeyboard(BaseCaseSearchActivity.this);
                if (StringUtils.isNotEmpty(key)) {
                    // The key is written into the box because getRepositoryFileList reads the
                    // query from the box, not from the tapped item.
                    mBind.etSearch.setText(key);
                    // Moves the cursor to the end of the inserted keyword.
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
        //初始化没有数据 隐藏
        searchAdapter = new BaseCaseAdapter(this,mSearchList);
        // Paging and pull-to-refresh stay off until a response shows whether more pages or any
        // results exist.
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
                // page is incremented before the request. Failure rolls it back.
                // The next page is requested for the key already shown, not the box text.
                page++;
                if (StringUtils.isNotEmpty(searchKey)) {
                    repositoryModel.getSearchRepositoryFileList(page, pagesize, searchKey, functionType, TAG);
                } else {
                    getRepositoryFileList();
                }
            }
        }, 0);
        //列表点击事件
        mBind.xlistview.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            // The tapped row is read as a RepositoryFileInfo. Nothing opens if the position yields
            // no item.
            RepositoryFileInfo enbty3 = (RepositoryFileInfo) mBind.xlistview.getItemAtPosition(position);
            dismissSoftKeyboard(this);
            if (enbty3 != null) {
                Intent intent = new Intent(this, BaseCaseDetailsActivity.class);
                intent.putExtra("collection", enbty3.getCollection());
                intent.putExtra("fileId", enbty3.getId());
                // Marks the detail screen as opened from this search screen.
                intent.putExtra("enterFrom", "1");
                intent.putExtra("functionType", functionType);
                startActivityForResult(intent, INTENT_DETAILS);
            }
        });
    }

    private void getRepositorySearchKeywordList() {
        // A null stored list is treated as empty.
        List<String> keywords = SharePreferenceHelper.getRepositorySearchKeyword(this, functionType);
        mKeywordList.clear();
        if (keywords != null) {
            mKeywordList.addAll(keywords);
        }
        initVisibilityView();
        keywordAdapter.notifyDataSetChanged();
    }

    //进行查询请求
    private void getRepositoryFileList() {
        // An empty query shows a toast and sends no request. In that case searchKey and page keep
        // whatever values the caller left them with.
        searchKey = mBind.etSearch.getText().toString();
        if (StringUtils.isEmpty(searchKey)){
            ToastUtil.toastShow(this, "搜索不能为空哦~");
            return;
        }
        repositoryModel.getSearchRepositoryFileList(page, pagesize, searchKey, functionType, TAG);
    }

    //进行显示UI的控制
    private void initVisibilityView() {
        mBind.xlistview.setVisibility(View.GONE);
        mRlNodataView.setVisibility(View.GONE);
        // With no history, the hint text is shown instead of the list and the clear footer.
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

    //所有满足的搜索内容均进行加色
    public SpannableStringBuilder putstr(String content) {
        // Colors every non-overlapping occurrence of searchKey. For example, with content "abcab"
        // and key "ab", it colors 0–2, then searches "cab" and finds the key at offset 1, so pos
        // becomes 3 and 3–5 is colored. The remaining text is "", which gives -1 and ends the
        // loop.
        int pos = content.indexOf(searchKey);
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        while (pos != -1) {
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)), pos, pos + searchKey.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            pos += searchKey.length();
            // pos1 is measured from the start of the remaining text, so it is added to pos to get
            // the index in the full content.
            int pos1 = content.substring(pos, content.length()).indexOf(searchKey);
            if (pos1 != -1) {
                pos = pos + pos1;
            } else {
                pos = pos1;
            }
        }
        return builder;
    }

    //点击事件
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_clear:
                // The emptied list is saved too, so the history stays cleared the next time the
                // screen opens.
                mKeywordList.clear();
                initVisibilityView();
                SharePreferenceHelper.saveRepositorySearchKeyword(this, mKeywordList, functionType);
                keywordAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_refresh:
                // The no-data view's button leaves the screen.
                finish();
                break;
            case R.id.llRepostiory:
                dismissSoftKeyboard(this);
                break;
            default:
                break;
        }
    }

    //更新回退
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // dismissSoftKeyboard is called here with no argument.
        dismissSoftKeyboard();
        // An OK result from request code 2 is passed on to this screen's caller, and this screen
        // then closes.
        if (requestCode == INTENT_FILE_DETALIS && resultCode == Activity.RESULT_OK) {
            setResult(resultCode, data);
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetSearchRepositoryFileListEvent(GetSearchRepositoryFileListEvent event) {
        // Events whose request tag is not TAG are ignored entirely.
        if (event.getRequestTag().equals(TAG)) {
            switch (event.getWhat()) {
                // 请求开始
                case 1:
                    showLoading();
                    break;
                // 请求完成
                case 2:
                    hideLoading();
                    mBind.xlistview.stopRefresh();
                    mBind.xlistview.stopLoadMore();
                    // Every successful response, load-more pages included, moves searchKey to the
                    // front of the history. For example, [a,b,c,d,e] becomes [f,a,b,c,d,e] after
                    // searching f, and the sixth entry e is then removed. Searching c gives
                    // [c,a,b,d,e].
                    if (StringUtils.isNotEmpty(searchKey)) {
                        for (String key : mKeywordList){
                            if (key.equals(searchKey)){
                                // Breaking right after remove ends the loop before the iterator is
                                // used again on the changed list.
                                mKeywordList.remove(key);
                                break;
                            }
                        }
                        // 搜索框的内容不为空做本地存储
                        mKeywordList.add(0,searchKey);
                        mTxtClearKey.setVisibility(View.VISIBLE);
                        // The earlier duplicate removal means the value removed here is the last
                        // entry.
                        if (mKeywordList.size() > 5 ){
                            // 大于5个就删除
                            mKeywordList.remove(mKeywordList.get(mKeywordList.size()-1));
                        }
                        keywordAdapter.notifyDataSetChanged();
                        // 存入本地
                        SharePreferenceHelper.saveRepositorySearchKeyword(this, mKeywordList, functionType);
                    }
                    // Page 1 replaces the list; later pages append to it.
                    if (page == 1){
                        mSearchList.clear();
                    }
                    //数据设置与友情提示
                    if (event.getArg3() != null) {
                        RepositoryFileListResp result = event.getArg3();
                        mSearchList.addAll(result.getData());
                        // Load-more is turned off once the current page reaches the reported
                        // total. For example, with pages = 3, page 3 disables it.
                        if (page >= result.getPages()){
                            mBind.xlistview.setPullLoadEnable(false);
                        }else {
                            mBind.xlistview.setPullLoadEnable(true);
                        }
                    }
                    searchAdapter.notifyDataSetChanged();
                    // An empty result hides the list, turns off pull-to-refresh and shows the
                    // no-data view with its back button.
                    if (mSearchList.size() == 0){
                        mBind.xlistview.setVisibility(View.GONE);
                        mBind.xlistview.setPullRefreshEnable(false);
                        mRlNodataView.setVisibility(View.VISIBLE);
                    }else{
                        mRlNodataView.setVisibility(View.VISIBLE);
                        mBind.xlistview.setPullRefreshEnable(true);
                        mRlNodataView.setVisibility(View.GONE);
                    }
                    break;
                // 请求出错
                case 3:
                    hideLoading();
                    mBind.xlistview.stopRefresh();
                    mBind.xlistview.stopLoadMore();
                    // Undoes the page++ from onLoadMore, so a failed page 2 is requested again as
                    // page 2. Page 1 is left unchanged.
                    if (page > 1) {
                        page--;
                    }
                    // Shows the event's error text for a long duration.
                    ToastUtils.showLong(mContext,event.getArg4());
                    break;
            }


        }
    }
}

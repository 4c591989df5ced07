/*
 * Runs a keyword search screen whose paged results come back as events rather than return values.
 * Submitting the search box resets `page` to 1 and asks `AppBipModel` for results.
 * `onGetHeadquartersSearchListEvent` then fills the shared `list` behind the adapter and decides
 * whether more pages can be loaded. Load-more and pull-to-refresh both work by changing `page`
 * before the request. Tapping a row opens `WebViewActivity`; any collected flag it returns is
 * written into that row and handed back to this screen's caller on exit.
 */
package com.module.home.app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.base.util.InputMethodHelper;
import com.base.util.StringUtils;
import com.base.view.IXListViewListener;
import com.evlenor.framework.commonutils.ToastUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityHomeAppBipSearchBinding;
import com.module.home.app.bean.HeadquartListResp;
import com.module.home.app.bean.HeadquartersResp;
import com.module.home.app.event.GetHeadquartersSearchListEvent;
import com.module.home.app.model.AppBipModel;
import com.module.home.app.view.adapter.HeadquartAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Details：BIP搜索
 */
@Route(path = "/home/app/BipSearchActivity")
public class BipSearchActivity extends ToolbarBaseActivity implements View.OnClickListener {
    /**
     * Inflated in `onCreate` and handed to `setCenterView`, so the base toolbar activity hosts
     * this layout.
     */
    ActivityHomeAppBipSearchBinding mBind;
    private Button mBtnBackPage;
    private ImageView mImageNoData;
    private TextView mTxtNoData;

    /**
     * Backs `headquartAdapter` directly, so every change to it must be followed by
     * `notifyDataSetChanged` for the list view to update.
     */
    private List<HeadquartersResp> list = new ArrayList<>();
    private HeadquartAdapter headquartAdapter;
    private AppBipModel appBipModel;

    /**
     * Turns true once a detail screen reports a collected change for the tapped row, and never
     * resets; it decides whether back navigation sets a result.
     */
    private boolean isChange = false;

    /**
     * One-based page index, shared by the request calls and the response handler, which treats
     * page 1 as a replace and higher pages as an append.
     */
    private int page = 1;
    private int pageSize = 10;

    /**
     * The last tapped row, kept so `onActivityResult` can update its collected flag in place.
     */
    private HeadquartersResp headquartersResp;
    private String id;
    private boolean collected = false;
    /**
     * Token from the latest search response, forwarded to the detail screen.
     */
    private String cookie;
    /**
     * The key of the last submitted search; `putstr` highlights it and load-more reuses it.
     */
    private String searchKey;
    private static final int INTENT_SEARCH = 1;
    private RelativeLayout mRlNodataView;

    /**
     * `FLAG_ACTIVITY_NEW_TASK` lets this intent be started from a non-activity context.
     */
    public static Intent makeIntent(Context context) {
        Intent intent = new Intent(context, BipSearchActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_home_app_bip_search, null, false);
        screenHotTitle = "搜索";
        setCenterView(mBind.getRoot(), screenHotTitle);
        // The model is given the application context so it does not hold on to this activity.
        appBipModel = new AppBipModel(mContext.getApplicationContext());
        initUI();
    }

    private void initUI() {
        mBind.btnBack.setOnClickListener(this);
        mBind.rlEmpty.setOnClickListener(this);
        mRlNodataView = findViewById(R.id.rl_no_data);
        mTxtNoData = findViewById(R.id.txt_no_data);
        // The shared empty-state layout is relabelled for search: it says there are no results,
        // and its refresh button becomes a back button that simply finishes.
        mTxtNoData.setText("无搜索结果");
        mImageNoData = findViewById(R.id.img_no_data);
        mImageNoData.setImageResource(R.mipmap.common_search_no_data);
        mBtnBackPage = findViewById(R.id.btn_refresh);
        mBtnBackPage.setOnClickListener(this);
        mBtnBackPage.setVisibility(View.VISIBLE);
        mBtnBackPage.setText("返回上一页");
        showSoftKeyboard(mBind.etSearch);
        // Tapping the box shows the hint only while there are no results on screen.
        mBind.etSearch.setOnClickListener(v -> {
            if (list.size() > 0) mBind.tvSearchHint.setVisibility(View.GONE);
            else
                mBind.tvSearchHint.setVisibility(View.VISIBLE);
        });
        // On the keyboard's search action, an empty key clears the results and disables load-more
        // without a request. Any other key restarts from page 1; returning true consumes the
        // action either way.
        mBind.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchKey = mBind.etSearch.getText().toString();
                dismissSoftKeyboard(this);
                mBind.tvSearchHint.setVisibility(View.GONE);
                if (StringUtils.isEmpty(searchKey)) {
                    list.clear();
                    headquartAdapter.notifyDataSetChanged();
                    mBind.xlistview.setPullLoadEnable(false);
                    return true;
                }
                page = 1;
                getSearchResult(false);
                return true;
            }
            return false;
        });
        /**
         * EditText监听
         */
        mBind.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box empties the results locally and resets paging, but sends no
                // request.
                if (StringUtils.isEmpty(s.toString())) {
                    list.clear();
                    page = 1;
                    mBind.xlistview.setPullLoadEnable(false);
                    headquartAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        headquartAdapter = new HeadquartAdapter(this, list);
        // Load-more stays off until a response reports more pages than the current one.
        mBind.xlistview.setPullLoadEnable(false);
        mBind.xlistview.setPullRefreshEnable(true);
        mBind.xlistview.loadMoreHide();
        mBind.xlistview.setAdapter(headquartAdapter);
        mBind.xlistview.setXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh(int position) {
                // Pull-to-refresh restarts at page 1 using whatever text is currently in the box.
                page = 1;
                getSearchResult(false);
            }

            @Override
            public void onLoadMore(int position) {
                // The page is advanced before the request; the response handler treats any page
                // above 1 as an append. The next page is requested for the key already shown,
                // not the box text.
                page++;
                if (StringUtils.isNotEmpty(searchKey)) {
                    appBipModel.getHeadquartersSearchList("", searchKey, page, pageSize, "no");
                } else {
                    getSearchResult(false);
                }
            }
        }, 0);
        mBind.xlistview.setOnItemClickListener((parent, view, position, id2) -> {
            // The row is read through the list view rather than `list`, and is kept for
            // `onActivityResult`.
            headquartersResp = (HeadquartersResp) mBind.xlistview.getItemAtPosition(position);
            if (headquartersResp != null && headquartersResp.getHref() != null) {
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", headquartersResp.getHref());
                intent.putExtra("title", "发文详情");
                intent.putExtra("cookie", cookie);
                intent.putExtra("collected", headquartersResp.isCollected());
                intent.putExtra("id", headquartersResp.getId());
                // Started for a result so the detail screen can report a changed collected state.
                startActivityForResult(intent, INTENT_SEARCH);
            }
        });
    }

    // 字符串处理方法
    public SpannableStringBuilder putstr(String str) {
        // Colours each non-overlapping occurrence of `searchKey` in `str` with `colorAccent`. For
        // `str` "abcab" and key "ab": the first hit is 0, giving span 0–2; `offset` becomes 2 and
        // the remainder "cab" gives a hit at 1, which maps back to 3 and gives span 3–5; the
        // remainder is then empty, so the loop ends.
        String target = str;
        String key = searchKey;
        int offset = 0;
        //首次出现的位置
        int hit = target.indexOf(key);
        //转成可变字符串
        SpannableStringBuilder builder = new SpannableStringBuilder(target);
        //循环
        while (hit != -1) {
            //设置颜色
            ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent));
            builder.setSpan(span, hit, hit + key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            offset = hit + key.length();
            target = str.substring(offset, str.length());
            hit = target.indexOf(key);
            if (hit != -1)
                hit = offset + hit;
        }
        return builder;
    }

    /**
     * 获取搜索结果
     */
    private void getSearchResult(boolean showProgress) {
        if (showProgress)
            showLoading();
        // Reads the live box text rather than `searchKey`, so a refresh follows any edits made
        // since the last submit.
        String searchInfo = mBind.etSearch.getText().toString();
        appBipModel.getHeadquartersSearchList("", searchInfo, page, pageSize, "no");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                // The keyboard is hidden before finishing. The result is set only when a detail
                // screen changed the collected state.
                new InputMethodHelper().inputMethod(this);
                if (isChange) {
                    Intent intent = new Intent();
                    intent.putExtra("id", id);
                    intent.putExtra("collected", collected);
                    setResult(RESULT_OK, intent);
                }
                finish();
                break;
            // Finishes without setting a result, even if `isChange` is true.
            case R.id.btn_refresh:
                finish();
                break;
            case R.id.rlEmpty:
                dismissSoftKeyboard(this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        dismissSoftKeyboard();
        if (resultCode == RESULT_OK && data != null) {
            // `id` and `collected` always take the latest returned values, but the row is updated
            // only when the id matches the tapped row.
            id = data.getStringExtra("id");
            collected = data.getBooleanExtra("collected", false);
            if (headquartersResp.getId().equals(id)) {
                isChange = true;
                headquartersResp.setCollected(collected);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // the result has to be set before finishing
        if (isChange) {
            Intent intent = new Intent();
            intent.putExtra("id", id);
            intent.putExtra("collected", collected);
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    //******************************EventBus消息*****************************************//

    /**
     * EventBus消息
     * 在UI线程执行，如果是不耗时的操作，不要搞太复杂了
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetHeadquartersSearchListEvent(GetHeadquartersSearchListEvent event) {
        // Event codes as handled here: 1 shows loading, 3 is the error path, and 2 delivers a
        // response.
        switch (event.getWhat()) {
            case 1:
                showLoading();
                break;
            case 3:
                hideLoading();
                mBind.xlistview.stopRefresh();
                mBind.xlistview.stopLoadMore();
                // Undoes the increment made in `onLoadMore`, so the next load-more asks for the
                // same page again; page 1 is never lowered.
                if (page > 1) page--;
                ToastUtils.showLong(mContext, event.getArg4());
                break;
            case 2:
                hideLoading();
                dismissSoftKeyboard(this);
                mBind.xlistview.stopRefresh();
                mBind.xlistview.stopLoadMore();
                // Page 1 replaces the list, while later pages append to it.
                if (page == 1) list.clear();
                if (event.getArg3() != null) {
                    HeadquartListResp headquartListResp = event.getArg3();
                    cookie = headquartListResp.getLRToken();
                    List<HeadquartersResp> data = headquartListResp.getData();
                    list.addAll(data);
                    // With `getPages()` = 3, pages 1 and 2 leave load-more on and page 3 turns it
                    // off.
                    if (page >= headquartListResp.getPages()) {
                        mBind.xlistview.setPullLoadEnable(false);
                    } else
                        mBind.xlistview.setPullLoadEnable(true);
                }
                headquartAdapter.notifyDataSetChanged();
                // The empty state follows the final list size, including when the response carried
                // no data.
                if (list.size() > 0) mRlNodataView.setVisibility(View.GONE);
                else
                    mRlNodataView.setVisibility(View.VISIBLE);
                break;
        }
    }
}

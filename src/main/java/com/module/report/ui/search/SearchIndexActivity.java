/*
 * Runs a keyword search over indexes, with saved search history, live suggestions and paged
 * results, and lets the user subscribe to or unsubscribe from each result. Requests go out through
 * IndexModel tagged with this screen's fixed type, and replies arrive as events handled on the
 * main thread; each handler ignores replies whose index type differs. The page counter and the
 * isPushOrLoadMore flag are shared between the list listener that asks for pages and the result
 * handler that clears, appends or rolls back. operationIndex holds the row last tapped so the
 * later subscribe or cancel reply can be shown against it.
 */
package com.module.report.ui.search;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import com.base.activity.BaseActivity;
import com.base.util.GrowingIOHelper;
import com.base.util.ToastUtil;
import com.base.util.statusbar.StatusBarAdapter;
import com.base.util.statusbar.StatusBarUtil;
import com.base.view.IXListViewListener;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivitySearchIndexBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.module.report.bean.IndexBean;
import com.module.report.event.CancelSubscribeIndexEvent;
import com.module.report.event.IndexAllListEvent;
import com.module.report.event.SubscribeIndexEvent;
import com.module.report.model.IndexModel;
import com.module.report.model.IndexSearchModel;
import com.module.report.ui.adapter.IndexAdapter;
import com.module.report.ui.adapter.SearchFilterAdapter;
import com.module.report.ui.dialog.IndexNoticeDialog;
import com.module.report.ui.dialog.SubscribeSucceedDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * 指标搜索
 */
public class SearchIndexActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Also sent as the request tag with cancel requests and checked in
     * onCancelSubscribeIndexEvent, so only cancel replies for requests made here are handled.
     */
    private static final String TAG = "SearchIndexActivity";
    private ActivitySearchIndexBinding mBind;
    private IndexAdapter indexAdapter;

    private SearchFilterAdapter filterAdapter;
    private IndexModel indexModel;
    private IndexSearchModel searchModel;
    private SubscribeSucceedDialog mDialog;

    private View mFooterView;
    private TextView mTxtMoreHide;
    private List<String> recordList = new ArrayList<>();

    /**
     * Backing list handed to IndexAdapter; it is changed in place and then announced with
     * notifyDataSetChanged.
     */
    private List<IndexBean> indexList = new ArrayList<>();
    private IndexBean operationIndex;//操作的指标
    private IndexNoticeDialog mCancelSubcribeDialog;// 取消订阅提示框


    /**
     * One-based page number of the last page requested; a page-1 reply replaces the list and any
     * later page is appended.
     */
    private int page = 1;
    private int pageSize = 20;

    /**
     * Sent with every request and compared with each reply's index type, so replies meant for
     * other screens are dropped.
     */
    private final String indexType = "搜索";
    /**
     * True while a pull refresh or load-more request is pending; it keeps the loading overlay
     * hidden and lets a failed load-more roll the page back.
     */
    private boolean isPushOrLoadMore;

    /**
     * Latest field text, set by the text watcher and used in the no-results message.
     */
    private String searchText;

    public static void start(Context context) {
        Intent intent = new Intent(context, SearchIndexActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBind = DataBindingUtil.setContentView(this, R.layout.activity_search_index);
        StatusBarUtil.setLightMode(this);

        setContentView(mBind.getRoot());

        indexModel = new IndexModel(this);

        init();
    }

    private void init() {
        // Inflated with no parent and added once; the footer text stays hidden until the last page
        // has been reached.
        mFooterView = getLayoutInflater().inflate(R.layout.layout_common_list_morehode_view, null);
        mTxtMoreHide = mFooterView.findViewById(R.id.txt_morehide);
        mBind.indexRecyclerView.addFooterView(mFooterView);
        mTxtMoreHide.setVisibility(View.GONE);

        StatusBarAdapter.updateStatusHeight(this, mBind.fakeStatusBar, null);

        searchModel = new IndexSearchModel(this);
        indexAdapter = new IndexAdapter(this, indexList, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes indexList directly, and only clicks on the subscribe button
                // are acted on.
                operationIndex = indexList.get(position);
                switch (view.getId()) {
                    case R.id.btn_subscribe:
                        // The status is a boxed value, so it is null-checked before the
                        // comparison; 1 counts as subscribed and asks for confirmation to cancel,
                        // while null or any other value subscribes at once.
                        if (operationIndex.getSubscribeStatus() != null && operationIndex.getSubscribeStatus() == 1) {
                            showCancelSubscribeDialog("确定不再订阅【" + operationIndex.getIndexName() + "】指标报告吗？");
                        } else {
                            indexModel.subscribeIndex(operationIndex, indexType);

                            GrowingIOHelper.subscribeIndexEvent(operationIndex.getIndexName(), operationIndex.getIndexClassification(), "搜索结果订阅");
                        }
                        break;
                }
            }
        });

        mBind.indexRecyclerView.setAdapter(indexAdapter);
        mBind.indexRecyclerView.setXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh(int type) {
                // A refresh restarts at page 1 so the reply clears old rows; it reads the field's
                // current text, not the last submitted keyword.
                page = 1;
                indexModel.searchIndex(page, pageSize, mBind.editSearch.getText().toString(), indexType);

                isPushOrLoadMore = true;
            }

            @Override
            public void onLoadMore(int type) {
                // The page is advanced before the request; if the request fails, the failure case
                // steps it back, e.g. 2 becomes 3 and then returns to 2.
                page += 1;
                indexModel.searchIndex(page, pageSize, mBind.editSearch.getText().toString(), indexType);

                isPushOrLoadMore = true;
            }
        }, 0);

        //初始化更新历史记录
        if (searchModel.getRecordList().size() == 0) {
            mBind.viewRecord.setVisibility(View.GONE);
        }
        // Tags are built from the history list; each history change is followed by
        // flRecord.onChanged() to redraw them.
        mBind.flRecord.setAdapter(new TagAdapter<String>(searchModel.getRecordList()) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(SearchIndexActivity.this).inflate(R.layout.item_search_record, null);

                tv.setText(s);
                return tv;
            }
        });
        //点击历史更新记录
        mBind.flRecord.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The position is looked up in the history list as it stands at click time.
                String word = searchModel.getRecordList().get(position);

                mBind.editSearch.setText(word);

                searchModel.add(word);
                mBind.flRecord.onChanged();
                // setText above has already fired the text watcher, which shows suggestions;
                // searchIndex then hides them and the history again.
                searchIndex();
                return false;
            }
        });
        mBind.imgDelete.setVisibility(View.GONE);
        mBind.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBind.editSearch.setText("");
            }
        });
        //设置搜索响应
        mBind.editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key runs a query; other actions return false and keep their
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword=mBind.editSearch.getText().toString();

                    //存入搜索记录
                    if(!TextUtils.isEmpty(keyword)){
                        searchModel.add(mBind.editSearch.getText().toString());
                    }

                    mBind.flRecord.onChanged();
                    searchIndex();

                    GrowingIOHelper.searchIndexEvent(keyword);
                    return true;
                }
                return false;
            }
        });
        //设置关键字变化时列表的显示与数据填充
        mBind.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text hides suggestions, the delete button and the no-data view and shows
                // history; any text does the opposite for suggestions and history.
                searchText = editable.toString();
                mBind.filterRecyclerView.setVisibility(editable.toString().length() == 0 ? View.GONE : View.VISIBLE);

                mBind.imgDelete.setVisibility(editable.toString().length() == 0 ? View.GONE : View.VISIBLE);
                mBind.viewRecord.setVisibility(editable.toString().length() != 0 ? View.GONE : View.VISIBLE);

                // 及时修改 无数据 提示语
                if(editable.toString().length() == 0){
                    mBind.viewNoData.setVisibility(View.GONE);
                }

                //如果没有搜索历史记录，隐藏搜索历史记录
                if(searchModel.getRecordList().size() == 0){
                    mBind.viewRecord.setVisibility(View.GONE);
                }
                //自动更新下拉列表
                filterAdapter.setNewData(searchModel.filterKey(editable.toString()));

            }
        });
        //自动筛选控件
        filterAdapter = new SearchFilterAdapter();
        mBind.filterRecyclerView.setAdapter(filterAdapter);
        filterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The clicked item is turned into text with String.valueOf before it fills the
                // field.
                String word = String.valueOf(baseQuickAdapter.getItem(i));
                // The tapped suggestion's text is put into the field and searched.
                mBind.editSearch.setText(word);
                searchModel.add(word);
                mBind.flRecord.onChanged();
                searchIndex();
            }
        });

        mBind.btnClear.setOnClickListener(this);
        mBind.searchCancel.setOnClickListener(this);
    }

    /**
     * 查询
     */
    private void searchIndex(){
        // Starts a fresh search at page 1 and hides suggestions and history; isPushOrLoadMore is
        // left as it is, so the loading overlay appears when the list is empty.
        page = 1;
        mBind.filterRecyclerView.setVisibility(View.GONE);
        mBind.viewRecord.setVisibility(View.GONE);
        indexModel.searchIndex(page, pageSize, mBind.editSearch.getText().toString(), indexType);
    }

    /**
     * 指标列表
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIndexAllListEvent(IndexAllListEvent event) {
        // what 1 marks a request start, 2 a reply with data, 3 a failure with a message in arg4.
        switch (event.getWhat()) {
            case 1:
                // The overlay is shown only for a first load into an empty list; pull and
                // load-more requests show their own list indicators.
                if (indexList.size() == 0 && !isPushOrLoadMore) {
                    showLoading();
                }
                break;
            case 2:
                hideLoading();

                if (event.getArg3() != null) {
                    // Returning here skips the flag reset below, though the overlay is already
                    // hidden.
                    if(!TextUtils.equals(event.getArg3().getIndexType(), indexType)){
                        return;
                    }

                    if (page == 1) {
                        indexList.clear();
                    }

                    List<IndexBean> recordInnerList = event.getArg3().getData();

                    indexList.addAll(recordInnerList);
                    indexAdapter.notifyDataSetChanged();
                    mBind.indexRecyclerView.stopRefresh();
                    mBind.indexRecyclerView.stopLoadMore();

                    // The no-data view follows only the rows of this page, so an empty later page
                    // shows it above rows already listed.
                    if (recordInnerList.size() == 0) {
                        mBind.viewNoData.setVisibility(View.VISIBLE);

                        mBind.txtNoData.setText("暂无发现与“" + searchText + "”相关的内容");
                    } else {
                        mBind.viewNoData.setVisibility(View.GONE);
                    }

                    // Reaching the reported page count ends paging, e.g. with 3 pages, page 3
                    // hides load-more and shows the footer; a count of 0 also ends it at page 1.
                    if (page >= event.getArg3().getPages()) {
                        mBind.indexRecyclerView.setPullLoadEnable(false);
                        mTxtMoreHide.setVisibility(View.VISIBLE);
                        mBind.indexRecyclerView.loadMoreHide();
                    } else {
                        mBind.indexRecyclerView.setPullLoadEnable(true);
                        mTxtMoreHide.setVisibility(View.GONE);
                        mBind.indexRecyclerView.loadMoreShow();
                    }

                }
                isPushOrLoadMore = false;
                break;
            case 3:
                hideLoading();
                ToastUtil.toastShow(this, event.getArg4());
                mBind.indexRecyclerView.stopRefresh();
                mBind.indexRecyclerView.stopLoadMore();
                // Only a failed load-more is rolled back; a failed refresh or plain search stays
                // at page 1 because of the page > 1 check.
                if (isPushOrLoadMore && page > 1) {
                    page -= 1;
                }
                isPushOrLoadMore = false;
                break;
        }
    }

    /**
     * 指标订阅
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeIndexEvent(SubscribeIndexEvent event) {
        switch (event.getWhat()) {
            case 1:
                showLoading();
                break;
            case 2:
                hideLoading();
                IndexBean bean=event.getArg3();

                if(bean!=null){
                    if(!TextUtils.equals(bean.getIndexType(), indexType)){
                        return;
                    }

                    // Missing frequency and hour values are replaced with empty text so the
                    // message never shows a null.
                    if(TextUtils.isEmpty(bean.getUpdateFrequencyName())) {
                        bean.setUpdateFrequencyName("");
                    }

                    // Suffixes are added only when a value is present, e.g. day "5" and no hour
                    // gives the frequency name followed by the day with its suffix and nothing for
                    // the hour.
                    String sendDay="";
                    if(!TextUtils.isEmpty(bean.getSendDay())) {
                        sendDay = bean.getSendDay()+"号";
                    }

                    String sendHour="";
                    if(TextUtils.isEmpty(bean.getSendHour())) {
                        bean.setSendHour("");
                    }

                    if(!TextUtils.isEmpty(bean.getSendHour())) {
                        sendHour = bean.getSendHour()+"点";
                    }

                    // The index name comes from operationIndex, the row last tapped, not from the
                    // reply.
                    showSubscribeSucceedDialog(operationIndex.getIndexName() + "指标报告于" + bean.getUpdateFrequencyName() + sendDay + sendHour + "进行推送 ，敬请关注！");

                    // The row with the reply's id takes the new status and subscription id; the
                    // loop stops at the first match.
                    for (int i = 0; i < indexList.size(); i++) {
                        IndexBean rankBean = indexList.get(i);
                        if (bean.getId() == rankBean.getId()) {
                            rankBean.setSubscribeStatus(bean.getSubscribeStatus());
                            rankBean.setSubscribeId(bean.getSubscribeId());

                            indexAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
                break;
            case 3:
                hideLoading();
                ToastUtil.toastShow(this, event.getArg4());
                break;
        }
    }

    /**
     * 指标取消订阅
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelSubscribeIndexEvent(CancelSubscribeIndexEvent event) {
        // Cancel replies sent under another tag are ignored entirely, including their loading and
        // toast handling.
        if (TAG.equals(event.getRequestTag())) {
            switch (event.getWhat()) {
                case 1:
                    showLoading();
                    break;
                case 2:
                    hideLoading();
                    ToastUtil.toastShow(this, "取消订阅成功");
                    if(event.getArg3() != null){
                        if(!TextUtils.equals(event.getArg3().getIndexType(), indexType)){
                            return;
                        }

                        // The reply's bean has its status and subscription id cleared, then the
                        // whole list is redrawn.
                        IndexBean indexBean=event.getArg3().getIndexBean();

                        indexBean.setSubscribeStatus(null);
                        indexBean.setSubscribeId(null);

                        Log.e("==============", "indexBean = " + indexBean);
                        Log.e("==============", "operationIndex = " + operationIndex);

                        indexAdapter.notifyDataSetChanged();
                    }
                    break;
                case 3:
                    hideLoading();
                    ToastUtil.toastShow(this, event.getArg4());
                    break;
            }

        }

    }

    /**
     * 显示取消订阅dialog
     *
     * @param content
     */
    private void showCancelSubscribeDialog(String content) {
        // Created lazily and shared with showDelSearchHistoryDialog; every call replaces the
        // content and the button listener, so the button does whatever the most recent caller set.
        if (mCancelSubcribeDialog == null) {
            mCancelSubcribeDialog = new IndexNoticeDialog(this);
        }
        mCancelSubcribeDialog.setContent(content);
        mCancelSubcribeDialog.show();
        mCancelSubcribeDialog.setOnBtnListener(view -> {
            // operationIndex is read when the button is pressed, so it is the row tapped before
            // the dialog opened.
            indexModel.cancelSubscribeIndex(operationIndex, operationIndex.getSubscribeId(), indexType, TAG);

            GrowingIOHelper.cancelSubscribeIndexEvent(operationIndex);
        });
    }

    /**
     * 删除搜索历史
     */
    private void showDelSearchHistoryDialog(String content) {
        if (mCancelSubcribeDialog == null) {
            mCancelSubcribeDialog = new IndexNoticeDialog(this);
        }
        mCancelSubcribeDialog.setContent(content);
        mCancelSubcribeDialog.show();
        mCancelSubcribeDialog.setOnBtnListener(view -> {
            // Clears all history, hides its section and redraws the tags.
            searchModel.removeAll();
            mBind.viewRecord.setVisibility(View.GONE);
            mBind.flRecord.onChanged();
        });
    }

    /**
     * 显示订阅成功dialog
     *
     * @param content
     */
    private void showSubscribeSucceedDialog(String content) {
        // Created once and reused; each success only replaces its text.
        if (mDialog == null) {
            mDialog = new SubscribeSucceedDialog(this);
        }
        mDialog.setContent(content);
        mDialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_clear:
                showDelSearchHistoryDialog("确定删除历史搜索记录吗？");
                break;
            case R.id.searchCancel:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dialogs still showing are dismissed so they do not outlive the activity's window.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (mCancelSubcribeDialog != null && mCancelSubcribeDialog.isShowing()) {
            mCancelSubcribeDialog.dismiss();
        }
    }
}

/*
 * Searches organizations by keyword and either returns the tapped one or, in project mode, goes on
 * to ApplyProjectActivity before returning. The "type" extra sets the mode. With 0, the organ is
 * returned at once as "organResp". With any other value, the project screen opens for the tapped
 * organ. When that screen succeeds, the organ is returned together with the chosen "projectResp".
 * Replies arrive as a GetOrganEvent carrying this class's TAG; they refill the shared list, mark
 * the organ the caller passed in and show or hide the no-results view. The layout and its binding
 * class are the same as the job search screen's.
 */
package com.module.mine.area.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.base.util.StringUtils;
import com.base.view.IXListViewListener;
import com.evlenor.framework.commonutils.ToastUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityMineAreaAuthChoiceJobSearchBinding;
import com.module.mine.area.bean.SysOrganResp;
import com.module.mine.area.event.GetOrganEvent;
import com.module.mine.area.model.AuthModel;
import com.module.mine.area.view.adapter.ChoiceOrganAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/mine/area/ChoiceOrganSearchActivity")
public class ChoiceOrganSearchActivity extends ToolbarBaseActivity implements View.OnClickListener {
    private final static String TAG = "ChoiceOrganSearchActivity";
    /**
     * Request code of the project screen. onActivityResult acts only on results with this code.
     */
    private final static int INTENT_PROJECT = 1;

    ActivityMineAreaAuthChoiceJobSearchBinding mBind;

    /**
     * Shared with organAdapter by reference, so it is refilled in place and followed by
     * notifyDataSetChanged.
     */
    private List<SysOrganResp> list = new ArrayList<>();

    private AuthModel authModel;
    /**
     * Starts as the organ passed in by the caller and is replaced by each tapped row. It is the
     * organ that onActivityResult sends back with the project.
     */
    private SysOrganResp organResp;//选择的部门
    private ChoiceOrganAdapter organAdapter;
    private String keyword;
    /**
     * Never reassigned in this class, so every search sends this initial value and only the
     * keyword changes.
     */
    private String organId = "";
    /**
     * Mode read from the "type" extra; it is 0 when the extra is absent, which means the organ is
     * returned directly.
     */
    private int status;
    /**
     * Project passed in by the caller. It is forwarded to ApplyProjectActivity and replaced by
     * that screen's result.
     */
    private SysOrganResp projectResp;//选择的项目

    private RelativeLayout mRlNodataView;
    private TextView mTxtNoData;
    private ImageView mImageNoData;
    private Button mBtnBackPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_mine_area_auth_choice_job_search, null, false);
        screenHotTitle = "搜索";
        setCenterView(mBind.getRoot(), screenHotTitle);
        authModel = new AuthModel(mContext.getApplicationContext());
        initUI();
        // initUI before initData is fine: the listeners read organResp, status and projectResp
        // only when they fire, after both calls are done.
        initData();
    }

    private void initData() {
        organResp = (SysOrganResp) getIntent().getSerializableExtra("organResp");
        status = getIntent().getIntExtra("type", 0);
        projectResp = (SysOrganResp) getIntent().getSerializableExtra("projectResp");
    }

    private void initUI() {
        mBind.rlEmpty.setOnClickListener(this);

        mRlNodataView = findViewById(R.id.rl_no_data);
        mTxtNoData = findViewById(R.id.txt_no_data);
        mTxtNoData.setText("无搜索结果");
        mImageNoData = findViewById(R.id.img_no_data);
        mImageNoData.setImageResource(R.mipmap.common_search_no_data);
        mBtnBackPage = findViewById(R.id.btn_refresh);
        mBtnBackPage.setOnClickListener(this);
        mBtnBackPage.setVisibility(View.VISIBLE);
        mBtnBackPage.setText("返回上一页");

        showSoftKeyboard(mBind.etSearch);

        mBind.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; any other action returns false and gets the
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = mBind.etSearch.getText().toString();
                    dismissSoftKeyboard(ChoiceOrganSearchActivity.this);
                    // An empty query is not sent; the list is just cleared so no stale rows
                    // remain.
                    if (StringUtils.isEmpty(keyword)) {
                        list.clear();
                        organAdapter.notifyDataSetChanged();
                        return true;
                    }
                    // Tagged with TAG so that onGetOrganEvent here accepts only the reply to this
                    // screen's request.
                    authModel.getOrgan(organId, keyword, TAG);
                    return true;
                }
                return false;
            }
        });

        // Typing never searches. It only clears the results when the box is emptied, and a new
        // query needs the search action again.
        mBind.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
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
        // Assigned after the listeners above, which use it only once the user acts.
        organAdapter = new ChoiceOrganAdapter(this, list, 0);
        // Paging and pull-to-refresh are off and the listener is empty, because each reply
        // replaces the whole list.
        mBind.xlistview.setPullLoadEnable(false);
        mBind.xlistview.setPullRefreshEnable(false);
        mBind.xlistview.loadMoreHide();
        mBind.xlistview.setAdapter(organAdapter);
        mBind.xlistview.setXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh(int id) {

            }

            @Override
            public void onLoadMore(int id) {

            }
        }, 0);

        mBind.xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row becomes the current organ. A position with no item gives null,
                // and the tap then does nothing more.
                organResp = (SysOrganResp) mBind.xlistview.getItemAtPosition(position);
                if (organResp == null) {
                    return;
                }

                // In mode 0 the result goes back at once. Otherwise the tapped organ's id scopes
                // the project screen, and the answer comes back through onActivityResult.
                if (status == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("organResp", organResp);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Intent intent = new Intent(mContext, ApplyProjectActivity.class);
                    intent.putExtra("projectResp", projectResp);
                    intent.putExtra("organId", organResp.getOrganId());
                    startActivityForResult(intent, INTENT_PROJECT);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh:
                // The no-results button closes the screen without setting a result.
                finish();
                break;
            case R.id.ivBack:
                dismissSoftKeyboard();
                // Backing out sets no result, so the caller receives RESULT_CANCELED.
                finish();
                break;
            case R.id.rlEmpty:
                dismissSoftKeyboard(ChoiceOrganSearchActivity.this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled project screen keeps this one open, so the user can tap another organ.
        if (requestCode == INTENT_PROJECT && resultCode == RESULT_OK) {
            projectResp = (SysOrganResp) data.getSerializableExtra("projectResp");
            Intent intent = new Intent();
            // organResp is still the row tapped just before the project screen opened, so the
            // caller gets a matching pair of organ and project.
            intent.putExtra("organResp", organResp);
            intent.putExtra("projectResp", projectResp);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetOrganEvent(GetOrganEvent event) {
        // Replies to other screens' requests carry a different tag and are ignored.
        if (event.getRequestTag().equals(TAG)) {
            switch (event.getWhat()) {
                case 1://加载动画
                    showLoading();
                    break;
                case 2://数据加载完成
                    hideLoading();
                    mBind.xlistview.stopRefresh();
                    mBind.xlistview.stopLoadMore();
                    list.clear();
                    // Here arg3 is the collection of organs itself and is cast to it, not
                    // unwrapped through an items getter.
                    list.addAll((Collection<? extends SysOrganResp>) event.getArg3());
                    // Highlight rule: the 1-based index of the last organ whose organId equals the
                    // caller's, or 0 when none does. For ids [X, Y, Z] and a caller organ Z, the
                    // adapter gets 3.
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
                    // The no-results view shows only when the reply produced no rows.
                    if (list.size() > 0) {
                        mRlNodataView.setVisibility(View.GONE);
                    } else {
                        mRlNodataView.setVisibility(View.VISIBLE);
                    }
                    break;
                case 3://网络访问、解析数据失败
                    // On failure the previous rows stay and only the event's message is shown.
                    hideLoading();
                    ToastUtils.showLong(mContext, event.getArg4());
                    break;
                default:
                    break;
            }
        }
    }
}

/*
 * Lets the user search departments by keyword and returns the tapped SysOrganResp to the caller
 * under the "organResp" extra with RESULT_OK, first marking it as a department pick. It reuses the
 * job search layout. The keyword goes to AuthModel when the keyboard's search action fires, and
 * the reply comes back as a GetDepartmentListEvent tagged with this class name. That reply refills
 * the shared list, marks the row matching the organ passed in, and shows or hides the no-results
 * view. Emptying the text clears the list without a request.
 */
package com.module.mine.area.view.activity;

import android.app.Activity;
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
import com.module.mine.area.event.GetDepartmentListEvent;
import com.module.mine.area.model.AuthModel;
import com.module.mine.area.view.adapter.ChoiceDepartmentAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/mine/area/ChoiceDepartmentSearchActivity")
public class ChoiceDepartmentSearchActivity extends ToolbarBaseActivity implements View.OnClickListener {
    // 常量
    private static final String TAG = ChoiceDepartmentSearchActivity.class.getSimpleName();
    private static final int INTENT_PROJECT = 1;
    // 控件
    ActivityMineAreaAuthChoiceJobSearchBinding mBind;
    private Button mBtnBackPage;
    private RelativeLayout mRlNodataView;// 错误界面布局
    private TextView mTxtNoData;// 错误界面文本
    private ImageView mImageNoData;// 错误界面图片

    private AuthModel authModel;

    private String keyword;
    private List<SysOrganResp> list = new ArrayList<>();

    private ChoiceDepartmentAdapter adapter;
    /**
     * Organ passed in by the caller; it is compared by organ id to mark the current choice, then
     * replaced by the tapped row.
     */
    private SysOrganResp organResp;

    private int status;
    private String organId = "";

    private SysOrganResp projectResp;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_mine_area_auth_choice_job_search, null, false);
        screenHotTitle = "搜索";
        setCenterView(mBind.getRoot(), screenHotTitle);
        authModel = new AuthModel(mContext.getApplicationContext());
        initUI();
        // initUI runs before initData, so organResp is still unset while the listeners are
        // attached. It is read only when a reply or a tap arrives.
        initData();
    }

    private void initData() {
        organResp = (SysOrganResp) getIntent().getSerializableExtra("organResp");
        // The caller's "type" extra is read into status and defaults to 0 when absent.
        status = getIntent().getIntExtra("type", 0);
    }

    // 初始化UI控件
    private void initUI() {
        mBind.rlEmpty.setOnClickListener(this);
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
        mBind.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; other editor actions return false and get
                // their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = mBind.etSearch.getText().toString();
                    dismissSoftKeyboard(ChoiceDepartmentSearchActivity.this);
                    // An empty keyword clears the shown departments and sends no request.
                    if (StringUtils.isEmpty(keyword)) {
                        list.clear();
                        adapter.notifyDataSetChanged();
                        return true;
                    }
                    // Unlike the job search, no organ id is sent; only the keyword and this
                    // screen's tag go with the request.
                    authModel.getDepartmentList(keyword, TAG);
                    return true;
                }
                return false;
            }
        });
        mBind.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                keyword = s.toString();
                // Editing the text does not search by itself. Only emptying the box drops the old
                // rows.
                if(StringUtils.isEmpty(keyword)) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        adapter = new ChoiceDepartmentAdapter(this, list, 0);
        mBind.xlistview.setPullLoadEnable(false);
        mBind.xlistview.setPullRefreshEnable(false);
        mBind.xlistview.loadMoreHide();
        mBind.xlistview.setAdapter(adapter);
        mBind.xlistview.setXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh(int startPosition) {
            }

            @Override
            public void onLoadMore(int startPosition) {
            }
        }, 0);
        mBind.xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A null item is ignored, so the screen never returns a result without an organ.
                organResp = (SysOrganResp) mBind.xlistview.getItemAtPosition(position);
                if(organResp == null)
                    return;
                Intent intent = new Intent();
                // setFromDepart(true) is called on the chosen organ before it is put into the
                // intent, so the caller receives the object with that flag set.
                organResp.setFromDepart(true);
                intent.putExtra("organResp", organResp);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back button on the no-results view. Finishing without setResult leaves the caller
            // with RESULT_CANCELED.
            case R.id.btn_refresh:// 返回上一页
                finish();
                break;
            case R.id.rlEmpty:
                dismissSoftKeyboard(this);
                break;
            case R.id.ivBack:
                dismissSoftKeyboard();
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetDepartmentListEvent(GetDepartmentListEvent event) {
        // The tag filter keeps replies to other screens' department requests out of this list.
        if(event.getRequestTag().equals(TAG)) {
            switch (event.getWhat()) {
                case 2:// 成功
                    hideLoading();
                    mBind.xlistview.stopRefresh();
                    mBind.xlistview.stopLoadMore();
                    list.clear();
                    // The event payload is cast to a collection of organs before it is appended.
                    list.addAll((Collection<? extends SysOrganResp>) event.getArg3());
                    // type is the 1-based position of the last row whose organ id equals the one
                    // passed in, or 0 when none does. For example, ids P, Q, Q with a passed id Q
                    // give 3, because later matches overwrite earlier ones.
                    int type = 0;
                    if(list != null && organResp != null)
                        for(int i = 0; i < list.size(); i++)
                            if(organResp.getOrganId().equals(list.get(i).getOrganId()))
                                type = i + 1;
                    adapter.setType(type);
                    adapter.notifyDataSetChanged();
                    // Visibility of the no-results view changes only here, so emptying the box
                    // leaves it as the last reply set it.
                    if(list.size() > 0) {
                        // 列表存在数据
                        mRlNodataView.setVisibility(View.GONE);
                    } else {
                        mRlNodataView.setVisibility(View.VISIBLE);
                    }
                    break;
                case 3:// 失败
                    hideLoading();
                    // A failed request keeps the previous rows and shows the server message in a
                    // long toast.
                    ToastUtils.showLong(mContext, event.getArg4());
                    break;
                case 1:// 加载中
                    showLoading();
                    break;
            }
        }
    }
}

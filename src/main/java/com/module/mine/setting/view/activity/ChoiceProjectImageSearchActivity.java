/*
 * Lets the user search organizations by keyword and open the resource-image editor for a chosen
 * result. Pressing the keyboard's search action sends the keyword, with the organ id of the stored
 * account's first organizing entry, to AuthModel.getOrgan, using TAG as the request tag.
 * onGetOrganEvent accepts only events carrying that tag, refills the result list and toggles the
 * no-data view. Tapping a row builds extras for UpdateResourceActivity from the row's organ type
 * and starts it for result; a RESULT_OK reply is passed back to this screen's caller and both
 * screens close. Clearing the input empties the results without sending a request.
 */
package com.module.mine.setting.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.base.util.SharePreferenceHelper;
import com.base.util.StringUtils;
import com.base.view.IXListViewListener;
import com.evlenor.framework.commonutils.ToastUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityMineAreaAuthChoiceJobSearchBinding;
import com.module.mine.area.bean.SysOrganResp;
import com.module.mine.area.event.GetOrganEvent;
import com.module.mine.area.model.AuthModel;
import com.module.mine.area.view.adapter.ChoiceProjectAdapter;
import com.module.mine.login.bean.Account;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 搜索项目/区域，跳转修改资源位图片
 */

@Route(path = "/mine/team/ChoiceProjectImageSearchActivity")
public class ChoiceProjectImageSearchActivity extends ToolbarBaseActivity implements View.OnClickListener {

    private static final String TAG = ChoiceProjectImageSearchActivity.class.getSimpleName();
    /**
     * Request code for UpdateResourceActivity; onActivityResult reacts only to this code.
     */
    private final static int INTENT_UPDATE_PHOTO = 0x001;
    private RelativeLayout mRlNodataView;
    private TextView mTxtNoData;
    private ImageView mImageNoData;
    private Button mBtnBackPage;

    ActivityMineAreaAuthChoiceJobSearchBinding mBind;
    /**
     * Read from the "type" intent extra, 0 when absent, and forwarded unchanged to
     * UpdateResourceActivity for every tapped row.
     */
    private int type;
    private String keyword;
    private Account account;
    /**
     * Backing data for the adapter; it is only cleared and refilled in place, never reassigned,
     * and the adapter is notified after each change.
     */
    private List<SysOrganResp> list = new ArrayList<>();
    private ChoiceProjectAdapter adapter;
    private AuthModel authModel;

    @Override
    protected void onCreate(Bundle sazedInstanceState) {
        super.onCreate(sazedInstanceState);
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_mine_area_auth_choice_job_search, null, false);
        screenHotTitle = "搜索";
        setCenterView(mBind.getRoot(), screenHotTitle);
        hideToolbar();
        authModel = new AuthModel(ChoiceProjectImageSearchActivity.this.mContext.getApplicationContext());
        initUI();
    }

    private void initUI() {
        type = getIntent().getIntExtra("type", 0);

        // The search reads the first organizing entry of this account, so it needs a stored
        // account with at least one entry.
        account = SharePreferenceHelper.GetAccount(this);
        mBind.btnBack.setOnClickListener(v -> {
            finish();
        });
        mBind.rlEmpty.setOnClickListener(this);
        mRlNodataView = findViewById(R.id.rl_no_data);
        mTxtNoData = findViewById(R.id.txt_no_data);
        mTxtNoData.setText("无搜索结果");
        mImageNoData = findViewById(R.id.img_no_data);
        mImageNoData.setImageResource(R.mipmap.common_search_no_data);
        mBtnBackPage = findViewById(R.id.btn_refresh);
        mBtnBackPage.setOnClickListener(this);
        // On the no-data view this button is relabelled to go back; onClick finishes the screen
        // for btn_refresh.
        mBtnBackPage.setVisibility(View.VISIBLE);
        mBtnBackPage.setText("返回上一页");
        //打开输入法
        showSoftKeyboard(mBind.etSearch);
        //软件盘点击搜索
        mBind.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled; returning false for other actions leaves
                // them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = mBind.etSearch.getText().toString();
                    dismissSoftKeyboard(ChoiceProjectImageSearchActivity.this);
                    // An empty keyword clears the shown results instead of sending a request;
                    // adapter is assigned later in initUI, but before any key press can reach this
                    // listener.
                    if (StringUtils.isEmpty(keyword)) {
                        list.clear();
                        adapter.notifyDataSetChanged();
                        return true;
                    }
                    // Searches under the first organizing entry's organ id; TAG is the request tag
                    // that onGetOrganEvent matches before using a reply.
                    authModel.getOrgan(account.getOrganizings().get(0).getOrganId(), keyword, TAG);
                    return true;
                }
                return false;
            }
        });

        //输入清空时清除结果
        mBind.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Typing only tracks the keyword and clears the results when it becomes empty; a
                // new search is sent only from the keyboard search action.
                keyword = charSequence.toString();
                if (StringUtils.isEmpty(keyword)) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        //adapter的初始化
        adapter = new ChoiceProjectAdapter(this, list);

        //xlist的初始化
        mBind.xlistview.setPullLoadEnable(false);
        mBind.xlistview.setPullRefreshEnable(false);
        mBind.xlistview.loadMoreHide();
        mBind.xlistview.setAdapter(adapter);
        mBind.xlistview.setXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh(int id) {
            }

            @Override
            public void onLoadMore(int id) {

            }
        }, 0);

        mBind.xlistview.setOnItemClickListener((parent, view, position, id) -> {
            final int pos = position;
            SysOrganResp sysOrganResp = (SysOrganResp) mBind.xlistview.getItemAtPosition(pos);

            Intent intent = new Intent(mContext, UpdateResourceActivity.class);
            intent.putExtra("type", type);
            // Project rows send isOrgan 1 with the row as the community and its parent as the
            // organization; any other type is treated as a region, with isOrgan 0, empty community
            // fields and the row itself as the organization. E.g. a project row with organId P and
            // parentId R sends commId P and organCode R, while a region row with organId R sends
            // commId "" and organCode R.
            if (sysOrganResp.getOrganType().equals("project")) {//项目
                intent.putExtra("isOrgan", 1);
                intent.putExtra("commId", sysOrganResp.getOrganId());
                intent.putExtra("commName", sysOrganResp.getOrganName());
                intent.putExtra("organCode", sysOrganResp.getParentId());
                intent.putExtra("organName", sysOrganResp.getParentName());
                intent.putExtra("title", sysOrganResp.getOrganName());
            } else {//区域
                intent.putExtra("isOrgan", 0);
                intent.putExtra("commId", "");
                intent.putExtra("commName", "");
                intent.putExtra("organCode", sysOrganResp.getOrganId());
                intent.putExtra("organName", sysOrganResp.getOrganName());
                intent.putExtra("title", sysOrganResp.getOrganName());
            }
            // Started for result so that a successful update can also close this search screen.
            startActivityForResult(intent, INTENT_UPDATE_PHOTO);
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                dismissSoftKeyboard();
                finish();
                break;
            case R.id.rlEmpty://点击空白处关闭软键盘
                dismissSoftKeyboard(this);
                break;
            case R.id.btn_refresh://无数据页面
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            case INTENT_UPDATE_PHOTO:
                // When the editor reports success, RESULT_OK is forwarded to whoever opened this
                // screen and it closes; any other result keeps the search open.
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetOrganEvent(GetOrganEvent event) {
        // Events raised for other request tags are ignored, so replies meant for other requesters
        // are not shown here.
        if (!event.getRequestTag().equals(TAG)) {
            return;
        }
        // what 1 shows the loading indicator, 3 hides it and toasts the message in arg4, and 2
        // carries the result list in arg3.
        switch (event.getWhat()) {
            case 1:
                showLoading();
                break;
            case 3:
                hideLoading();
                ToastUtils.showLong(mContext, event.getArg4());
                break;
            case 2:
                hideLoading();
                mBind.xlistview.stopRefresh();
                mBind.xlistview.stopLoadMore();
                // New results replace earlier ones rather than being appended; the no-data view is
                // shown only when the new list is empty.
                list.clear();
                List<SysOrganResp> result = event.getArg3();
                list.addAll(result);
                adapter.notifyDataSetChanged();
                if (list.size() > 0) {
                    mRlNodataView.setVisibility(View.GONE);
                } else {
                    mRlNodataView.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}

/*
 * Asks AuthModel for the organs and shows them through ChoiceProjectImageAdapter. The request is
 * fired from onCreate, and the replies come back as GetOrganEvent posts, filtered by TAG, which
 * fill the shared list in place. A row opens the picture editor and the search bar opens the
 * search screen, both for a result. Whenever either one returns RESULT_OK, this screen also
 * returns RESULT_OK and closes, so the whole chain unwinds once a picture is saved.
 */
package com.module.mine.setting.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.BaseActivity;
import com.base.util.SharePreferenceHelper;
import com.base.util.statusbar.StatusBarAdapter;
import com.evlenor.framework.commonutils.ToastUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityMineSettingUpdateProjectImageBinding;
import com.module.mine.area.bean.SysOrganResp;
import com.module.mine.area.event.GetOrganEvent;
import com.module.mine.area.model.AuthModel;
import com.module.mine.login.bean.Account;
import com.module.mine.team.view.adapter.ChoiceProjectImageAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 选择项目/区域，跳转修改资源位图片 (region admins: organType "1"). Lists the
 * organs under the account's first organization; a row opens UpdateResourceActivity for it, the
 * search bar opens ChoiceProjectImageSearchActivity. "type" (0 ranking image, 1 page resource)
 * is passed on to both.
 */
@Route(path = "/mine/setting/ChoicePrejectImageActivity")
public class ChoicePrejectImageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * TAG is used as the request tag. A reply carrying any other tag is ignored, so this value
     * must not clash with the tags of other screens that ask for organs.
     */
    private static final String TAG = ChoicePrejectImageActivity.class.getSimpleName();
    /**
     * Request codes of the picture editor and of the search; a RESULT_OK from either closes this
     * screen too.
     */
    private final static int INTENT_UPDATE_PHOTO = 0x001;
    private final static int INTENT_SEARCH = 0x002;

    ActivityMineSettingUpdateProjectImageBinding mBind;
    /**
     * type is read once in initUI from the "type" extra, defaults to 0 when the extra is absent,
     * and is forwarded unchanged.
     */
    private int type;
    private Account account;
    /**
     * The list is created once and never replaced, because the adapter keeps this same instance.
     * Updates must therefore clear it and add to it rather than assign a new list.
     */
    private List<SysOrganResp> list = new ArrayList<>();
    private ChoiceProjectImageAdapter adapter;
    /**
     * The model is built on the application context rather than on this activity.
     */
    private AuthModel authModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.setContentView(this, R.layout.activity_mine_setting_update_project_image);
        screenHotTitle = "选择项目";
        mBind.topView.txtTitle.setText(screenHotTitle);
        mBind.topView.imgBack.setImageResource(R.drawable.icon_back);
        mBind.topView.imgBack.setOnClickListener(this);
        StatusBarAdapter.updateStatusHeight(this, mBind.topView.fakeStatusBar, null);
        changeBar();
        authModel = new AuthModel(mContext.getApplicationContext());
        // initUI must run before getOrganList: it loads account, which getOrganList reads, and it
        // creates the adapter that the reply fills.
        initUI();
        getOrganList();
    }

    private void initUI() {
        type = getIntent().getIntExtra("type", 0);
        // getOrganList checks this account for null before using it.
        account = SharePreferenceHelper.GetAccount(this);
        mBind.llSearch.setOnClickListener(this);
        adapter = new ChoiceProjectImageAdapter(this, list);
        mBind.listview.setAdapter(adapter);
        mBind.listview.setOnItemClickListener((parent, view, position, id) -> {
            // getItemAtPosition asks the adapter for the item, so this cast only holds if
            // ChoiceProjectImageAdapter returns SysOrganResp items.
            SysOrganResp sysOrganResp = (SysOrganResp) mBind.listview.getItemAtPosition(position);
            Intent intent = new Intent(mContext, UpdateResourceActivity.class);
            intent.putExtra("type", type);
            // Same extras as the search screen: a project sends itself as commId and its parent
            // as the organ; anything else is a region and sends itself as the organ.
            if ("project".equals(sysOrganResp.getOrganType())) {//项目
                intent.putExtra("isOrgan", 1);
                intent.putExtra("commId", sysOrganResp.getOrganId());
                intent.putExtra("commName", sysOrganResp.getOrganName());
                intent.putExtra("organCode", sysOrganResp.getParentId());
                intent.putExtra("organName", sysOrganResp.getParentName());
                intent.putExtra("title", sysOrganResp.getOrganName());
            } else {//区域
                intent.putExtra("isOrgan", 0);
                // A region sends empty strings rather than leaving the extras out, so the receiver
                // reads "" rather than null.
                intent.putExtra("commId", "");
                intent.putExtra("commName", "");
                intent.putExtra("organCode", sysOrganResp.getOrganId());
                intent.putExtra("organName", sysOrganResp.getOrganName());
                intent.putExtra("title", sysOrganResp.getOrganName());
            }
            startActivityForResult(intent, INTENT_UPDATE_PHOTO);
        });
    }

    /**
     * All organs under the account's first organization (an empty name matches every one).
     */
    private void getOrganList() {
        // With no organization, no request is made at all: the list stays empty and no loading
        // indicator is shown.
        if (account == null || account.getOrganizings() == null || account.getOrganizings().size() == 0) {
            return;
        }
        // Only the first organization is used; with two or more, the others are not listed. TAG
        // marks the reply for onGetOrganEvent.
        authModel.getOrgan(account.getOrganizings().get(0).getOrganId(), "", TAG);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.llSearch:
                Intent intent = new Intent(mContext, ChoiceProjectImageSearchActivity.class);
                intent.putExtra("type", type);
                startActivityForResult(intent, INTENT_SEARCH);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // RESULT_CANCELED from either child, or any other request code, leaves this screen open so
        // the user can choose again.
        if ((requestCode == INTENT_UPDATE_PHOTO || requestCode == INTENT_SEARCH) && resultCode == RESULT_OK) {
            // Success is passed up to whoever started this screen, with no data attached.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetOrganEvent(GetOrganEvent event) {
        // Organ lists asked for by other screens carry another tag.
        if (!TAG.equals(event.getRequestTag())) {
            return;
        }
        // Any what value other than 1, 2 or 3 is ignored and leaves the loading indicator as it
        // was.
        switch (event.getWhat()) {
            case 1:
                showLoading();
                break;
            case 3:
                hideLoading();
                // A failure keeps the previous rows on screen and only shows the message from
                // arg4.
                ToastUtils.showLong(mContext, event.getArg4());
                break;
            case 2:
                hideLoading();
                // Clearing and then adding keeps the adapter's list instance. A null result leaves
                // the list empty, so the screen shows zero rows rather than the old ones.
                list.clear();
                List<SysOrganResp> result = event.getArg3();
                if (result != null) {
                    list.addAll(result);
                }
                // This call is needed after changing the list in place; without it the ListView
                // keeps drawing the old rows.
                adapter.notifyDataSetChanged();
                break;
        }
    }
}

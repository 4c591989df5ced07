package com.beltara.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.activity.BaseActivity;
import com.base.listener.ItemOnClickListener;
import com.base.listener.OnSuccessDataListener;
import com.base.listener.OnSuccessListener;
import com.base.util.ToastUtil;
import com.base.util.statusbar.StatusBarAdapter;
import com.base.view.EditDialog;
import com.base.view.IXListViewListener;
import com.base.view.XListView;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.entry.TabEntity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.beltara.adapter.ApplyMemberAdapter;
import com.beltara.entity.ApplyMemberListResp;
import com.beltara.entity.ApplyMemberResp;
import com.beltara.model.InvitationModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @类描述:成员申请列表
 */

public class ApplyMembersActivity extends BaseActivity implements
		View.OnClickListener {
	private BroadcastReceiver mReceiver;
	private LocalBroadcastManager mLocalBroadcastManager;
	private static final int INTENT_APPLYMEMBERDETAIL = 1;
	private static final int INTENT_REFUSE = 2;
	private ImageView mBack;
	private TextView mTitle, mTxtNoData;
	private ApplyMemberResp memberResp;
	private EditDialog mEditDialog;
	private View fake_status_bar;
	private CommonTabLayout mTabLayout;
	private ArrayList<CustomTabEntity> mTitleList = new ArrayList<>();
	private XListView xListView;
	private ApplyMemberAdapter adapter;
	private List<ApplyMemberResp> applyMemberResps;
	private RelativeLayout mNodataView;
	private InvitationModel model;
	/**
	 * Shared by the tab filter and the audit action: agree and reject overwrite it with "1" or
	 * "2", so after an audit it no longer matches the selected tab until a tab is chosen again.
	 */
	private String status = "0";// 0：待审核,1:已通过,2:已拒绝
	private int page = 1, pageSize = 10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.apply_members_activity);
		prepareView();
		StatusBarAdapter.updateStatusHeight(this, fake_status_bar,null);
		changeBar();
		getApplyMemnberList(true);
		registerNotice();
		screenHotTitle = mTitle.getText().toString();
	}

	private void registerNotice() {
		mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("ACTION_TEAM");
		mReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if (intent.getAction().equals("ACTION_TEAM")) {
					// Switches back to the pending tab, since a team change can alter the pending
					// requests.
					ApplyMembersActivity.this.mTabLayout.setCurrentTab(0);
					status = "0";
					// Passes false so no loading overlay shows; page is not reset here, so an
					// earlier load-more page number is reused.
					getApplyMemnberList(false);
				}

			}
		};
		mLocalBroadcastManager.registerReceiver(mReceiver, filter);
	}

	private void prepareView() {
		mBack = (ImageView) findViewById(R.id.img_back);
		mBack.setOnClickListener(this);
		mTitle = (TextView) findViewById(R.id.txt_title);
		mTitle.setText("申请成员列表");
		fake_status_bar = findViewById(R.id.fake_status_bar);
		mTabLayout = (CommonTabLayout) findViewById(R.id.tabs);

		mTitleList.add(new TabEntity("待审批"));
		mTitleList.add(new TabEntity("已通过"));
		mTitleList.add(new TabEntity("已拒绝"));

		mTabLayout.setTabData(mTitleList);

		mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
			@Override
			public void onTabSelect(int position) {
				switch (position) {
				case 0:
					status = "0";
					page = 1;
					mTxtNoData.setText("暂无成员申请");
					getApplyMemnberList(true);
					break;
				case 1:
					status = "1";
					page = 1;
					mTxtNoData.setText("空空如已");
					getApplyMemnberList(true);
					break;
				case 2:
					status = "2";
					page = 1;
					mTxtNoData.setText("空空如已");
					getApplyMemnberList(true);
					break;
				}
			}

			@Override
			public void onTabReselect(int position) {
			}
		});

		applyMemberResps = new ArrayList<>();
		adapter = new ApplyMemberAdapter(this, applyMemberResps);
		adapter.ItemAgreeClickListener(new ItemOnClickListener() {

			@Override
			public void onclick(int code) {
				status = "1";
				// The position comes from the adapter and indexes applyMemberResps directly, so
				// the list must stay in step with what the adapter shows.
				memberResp = applyMemberResps.get(code);
				setAudit();
			}

		});
		adapter.ItemRejectClickListener(new ItemOnClickListener() {

			@Override
			public void onclick(int code) {
				status = "2";
				memberResp = applyMemberResps.get(code);
				Intent intent = new Intent(ApplyMembersActivity.this,
						ApplyRefuseActivity.class);
				intent.putExtra("id", memberResp.getId());
				// A reject needs a reason, so it goes through ApplyRefuseActivity instead of the
				// confirm dialog; the row is removed in onActivityResult.
				startActivityForResult(intent, INTENT_REFUSE);
			}

		});

		mNodataView = (RelativeLayout) findViewById(R.id.rl_no_data);
		mTxtNoData = (TextView) findViewById(R.id.txt_no_data);
		mTxtNoData.setText("暂无成员申请");
		xListView = (XListView) findViewById(R.id.apply_list);
		xListView.setPullLoadEnable(false);
		xListView.setPullRefreshEnable(true);
		xListView.loadMoreHide();
		xListView.setAdapter(adapter);
		xListView.setXListViewListener(new IXListViewListener() {

			@Override
			public void onRefresh(int id) {
				page = 1;
				getApplyMemnberList(false);
			}

			@Override
			public void onLoadMore(int id) {
				page++;
				getApplyMemnberList(false);

			}

		}, 0);
		adapter.ItemClickListener(new ItemOnClickListener() {

			@Override
			public void onclick(int code) {
				memberResp = applyMemberResps.get(code);
				if (memberResp != null) {
					Intent intent = new Intent(ApplyMembersActivity.this,
							ApplyMemberDetailsActivity.class);
					intent.putExtra("resp", memberResp);
					startActivityForResult(intent, INTENT_APPLYMEMBERDETAIL);
				} else {
					Log.d("-----", "memberResp");
				}

			}

		});
		model = new InvitationModel(this);
		model.onSuccessApplyMemnberListener(new OnSuccessDataListener<ApplyMemberListResp>() {
			@Override
			public void onSuccessData(int code, String message, ApplyMemberListResp data) {
				hideLoading();
				xListView.stopRefresh();
				xListView.stopLoadMore();
				if(code==0){
					// Page 1 replaces the list and later pages append; refresh and tab switches
					// reset page to 1 before loading.
					if (page == 1) {
						applyMemberResps.clear();
					}
					if (data != null) {
						applyMemberResps.addAll(data.getData());
						// Load-more is turned off once the current page reaches the server's page
						// count, e.g. page 3 of 3.
						if (page >= data.getPages()) {
							xListView.setPullLoadEnable(false);
						} else {
							xListView.setPullLoadEnable(true);
						}
					}
				}else{
					// Any non-zero code empties the list, so the no-data view appears instead of
					// stale rows.
					applyMemberResps.clear();
				}
				adapter.notifyDataSetChanged();
				if (applyMemberResps.size() > 0) {
					mNodataView.setVisibility(View.GONE);
				} else {
					mNodataView.setVisibility(View.VISIBLE);
				}
			}
		});
		model.onSuccessListener(new OnSuccessListener() {
			@Override
			public void onSuccess(int baseResp, String message) {
				hideLoading();
				if (baseResp == 0) {
					if (status.equals("1")) {
						ToastUtil.toastShow(ApplyMembersActivity.this, "审批已通过");
						// Removes by object identity the row picked in the agree or reject
						// listener, since positions may have shifted.
						applyMemberResps.remove(memberResp);
						adapter.notifyDataSetChanged();
					} else {
						applyMemberResps.remove(memberResp);
						adapter.notifyDataSetChanged();
						ToastUtil.toastShow(ApplyMembersActivity.this, "审批已拒绝");
					}

				} else {
					ToastUtil.toastShow(ApplyMembersActivity.this, "网络错误");
				}

				if (applyMemberResps.size() > 0) {
					mNodataView.setVisibility(View.GONE);
				} else {
					mNodataView.setVisibility(View.VISIBLE);
				}
			}
		});

	}

	private void setAudit() {
		// One dialog is reused; its button listeners are replaced on every call, so each confirm
		// uses the current memberResp.
		if (mEditDialog == null) {
			mEditDialog = new EditDialog(this);
		}
		mEditDialog.show();
		mEditDialog.left_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mEditDialog.dismiss();
			}
		});
		String title = "是否通过申请？";
		if (status.equalsIgnoreCase("2")) {
			title = "是否拒绝申请？";
		}
		mEditDialog.tv.setText(title);
		mEditDialog.right_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showLoading();
				// An approval sends no reason, hence the empty string.
				model.setAudit(status, memberResp.getId(), "");
				mEditDialog.dismiss();
			}
		});
	}

	private void getApplyMemnberList(boolean showDialog) {
		if (showDialog) {
			showLoading();
		}
		model.getApplyMemnberList(status, page, pageSize);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// Only acts while status is still "0"; the reject listener sets status to "2" before
			// opening ApplyRefuseActivity, so as written this branch does not run after a reject.
			if (status.equals("0")) {
				applyMemberResps.remove(memberResp);
				adapter.notifyDataSetChanged();
				if (applyMemberResps.size() > 0) {
					mNodataView.setVisibility(View.GONE);
				} else {
					mNodataView.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The receiver is registered in onCreate and must be released here to avoid leaking this
		// activity.
		if (mLocalBroadcastManager != null && mReceiver != null)
			mLocalBroadcastManager.unregisterReceiver(mReceiver);
	}
}

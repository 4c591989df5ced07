/*
 * Lists membership applications in three tabs (pending, approved, rejected), ten per request, and
 * lets the user approve or reject them. The status field selects the tab's list and page the page;
 * tab changes, refresh, load-more and the "ACTION_TEAM" local broadcast set these before calling
 * getApplyMemnberList. Loaded pages are handled in onGetApplyMemberListEvent and audits in
 * onSetAuditEvent, which keeps only events carrying this class's TAG. Approval asks for
 * confirmation in a dialog, rejection asks for a reason in ApplyRefuseActivity, and a row tap
 * opens ApplyMemberDetailsActivity. A successful audit here, or RESULT_OK from a child on the
 * pending tab, removes memberResp via removeAudited.
 */
package com.module.mine.Invitation.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.base.listener.ItemOnClickListener;
import com.base.util.ToastUtil;
import com.base.view.EditDialog;
import com.base.view.IXListViewListener;
import com.evlenor.framework.commonutils.ToastUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityMineInvititaionApplyMembersBinding;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.module.main.bean.TabEntity;
import com.module.mine.Invitation.bean.ApplyMemberListResp;
import com.module.mine.Invitation.bean.ApplyMemberResp;
import com.module.mine.Invitation.event.GetApplyMemberListEvent;
import com.module.mine.Invitation.event.SetAuditEvent;
import com.module.mine.Invitation.model.InvitationModel;
import com.module.mine.Invitation.view.adapter.ApplyMemberAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * @类描述:成员申请列表
 */
@Route(path = "/mine/invitation/ApplyMembersActivity")
public class ApplyMembersActivity extends ToolbarBaseActivity implements
		View.OnClickListener {
	/**
	 * Sent with each setAudit from this screen and compared in onSetAuditEvent, so audits started
	 * by other screens are ignored here.
	 */
	private static final String TAG = ApplyMembersActivity.class.getSimpleName();
	private BroadcastReceiver mReceiver;
	private LocalBroadcastManager mLocalBroadcastManager;
	/**
	 * onActivityResult does not check the request code, so results for both codes are handled the
	 * same way.
	 */
	private static final int INTENT_APPLYMEMBERDETAIL = 1;
	private static final int INTENT_REFUSE = 2;
	ActivityMineInvititaionApplyMembersBinding mBind;
	/**
	 * The application last acted on; set by a row tap, agree or reject, and later removed from the
	 * list by removeAudited.
	 */
	private ApplyMemberResp memberResp;
	private EditDialog mEditDialog;
	private ArrayList<CustomTabEntity> mTitleList = new ArrayList<>();
	private ApplyMemberAdapter adapter;
	private List<ApplyMemberResp> applyMemberResps;
	private InvitationModel model;
	/**
	 * The tab filter: 0：待审核,1:已通过,2:已拒绝.
	 */
	private String status = "0";// 0：待审核,1:已通过,2:已拒绝
	/**
	 * The audit being sent: "1" agree, "2" reject. Kept apart from the tab filter, so an audit
	 * does not change which list a later refresh loads.
	 */
	private String auditStatus = "1";
	private int page = 1, pageSize = 10;

	public static Intent makeIntent(Context context) {
		Intent intent = new Intent(context, ApplyMembersActivity.class);
		// NEW_TASK allows the intent to be started from a context that is not an activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_mine_invititaion_apply_members, null, false);
		screenHotTitle = "申请成员列表";
		setCenterView(mBind.getRoot(), screenHotTitle);
		prepareView();
		// After prepareView, because the model used by this call is created at the end of
		// prepareView.
		getApplyMemnberList(true);
		registerNotice();
	}

	private void registerNotice() {
		mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("ACTION_TEAM");
		mReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// Moves to the pending tab and its first page, then reloads that list.
				if (intent.getAction().equals("ACTION_TEAM")) {
					mBind.tabs.setCurrentTab(0);
					status = "0";
					page = 1;
					// Passes false so no loading overlay shows.
					getApplyMemnberList(false);
				}

			}
		};
		mLocalBroadcastManager.registerReceiver(mReceiver, filter);
	}

	private void prepareView() {
		// Tab order matters: onTabSelect maps positions 0, 1 and 2 to status "0", "1" and "2".
		mTitleList.add(new TabEntity("待审批"));
		mTitleList.add(new TabEntity("已通过"));
		mTitleList.add(new TabEntity("已拒绝"));

		mBind.tabs.setTabData(mTitleList);

		mBind.tabs.setOnTabSelectListener(new OnTabSelectListener() {
			@Override
			public void onTabSelect(int position) {
				// Each tab change resets page to 1, so the reply replaces the previous tab's rows
				// instead of appending to them.
				switch (position) {
				case 0:
					status = "0";
					page = 1;
					mBind.txtNoData.setText("暂无成员申请");
					getApplyMemnberList(true);
					break;
				case 1:
					status = "1";
					page = 1;
					mBind.txtNoData.setText("空空如已");
					getApplyMemnberList(true);
					break;
				case 2:
					status = "2";
					page = 1;
					mBind.txtNoData.setText("空空如已");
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
				auditStatus = "1";
				// code is used as an index into applyMemberResps to find the row acted on.
				memberResp = applyMemberResps.get(code);
				setAudit();
			}

		});
		adapter.ItemRejectClickListener(new ItemOnClickListener() {

			@Override
			public void onclick(int code) {
				auditStatus = "2";
				memberResp = applyMemberResps.get(code);
				// Rejection skips the dialog and asks for a reason in ApplyRefuseActivity; its
				// RESULT_OK is handled in onActivityResult.
				startActivityForResult(ApplyRefuseActivity.makeIntent(mContext, memberResp.getId(), memberResp.getCorpId()), INTENT_REFUSE);
			}

		});

		mBind.txtNoData.setText("暂无成员申请");
		mBind.imgNoData.setImageResource(R.mipmap.common_error_no_data);
		// Load-more starts off; onGetApplyMemberListEvent turns it on only while pages remain.
		mBind.xlistview.setPullLoadEnable(false);
		mBind.xlistview.setPullRefreshEnable(true);
		mBind.xlistview.loadMoreHide();
		mBind.xlistview.setAdapter(adapter);
		mBind.xlistview.setXListViewListener(new IXListViewListener() {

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
					startActivityForResult(ApplyMemberDetailsActivity.makeIntent(mContext, memberResp), INTENT_APPLYMEMBERDETAIL);
				} else {
					Log.d("-----", "memberResp");
				}

			}

		});
		// The model is given the application context rather than this activity.
		model = new InvitationModel(mContext.getApplicationContext());
	}

	private void setAudit() {
		// The dialog is built once and reused; its button listeners are set again on each call,
		// and the confirm click reads auditStatus and memberResp when pressed.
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
		if (auditStatus.equalsIgnoreCase("2")) {
			title = "是否拒绝申请？";
		}
		mEditDialog.tv.setText(title);
		mEditDialog.right_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showLoading();
				// Sends an empty remark and this TAG; the result is handled in onSetAuditEvent.
				model.setAudit(auditStatus, memberResp.getId(), memberResp.getCorpId(), "", TAG);
				mEditDialog.dismiss();
			}
		});
	}

	private void getApplyMemnberList(boolean showDialog) {
		if (showDialog) {
			showLoading();
		}
		// Requests the list for the current tab's status and the current page.
		model.getApplyMemberList(status, page, pageSize);
	}

	/**
	 * Removes the audited row and shows the no-data view once the list is empty.
	 */
	private void removeAudited() {
		// List.remove(Object) drops the first element equal to memberResp; the list is unchanged
		// if none is found.
		applyMemberResps.remove(memberResp);
		adapter.notifyDataSetChanged();
		if (applyMemberResps.size() > 0) {
			mBind.rlNoData.setVisibility(View.GONE);
		} else {
			mBind.rlNoData.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Applies only on the pending tab, where audited applications no longer belong.
		if (resultCode == RESULT_OK) {
			// An application agreed or rejected in a child screen leaves the pending list.
			if (status.equals("0")) {
				removeAudited();
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onGetApplyMemberListEvent(GetApplyMemberListEvent event) {
		switch (event.getWhat()) {
			// What 1 needs no action here; what 2 carries a loaded page in getArg3.
			case 1:
				break;
			case 2:
				hideLoading();
				mBind.xlistview.stopRefresh();
				mBind.xlistview.stopLoadMore();
				// Page 1 replaces the list, later pages append to it.
				if (page == 1) {
					applyMemberResps.clear();
				}
				ApplyMemberListResp data = event.getArg3();
				if (data != null) {
					if (data.getData() != null) {
						applyMemberResps.addAll(data.getData());
					}
					// Example: with pages = 2, loading page 2 gives 2 >= 2 and disables load-more;
					// after page 1 it stays enabled.
					if (page >= data.getPages()) {
						mBind.xlistview.setPullLoadEnable(false);
					} else {
						mBind.xlistview.setPullLoadEnable(true);
					}
				}
				adapter.notifyDataSetChanged();
				if (applyMemberResps.size() > 0) {
					mBind.rlNoData.setVisibility(View.GONE);
				} else {
					mBind.rlNoData.setVisibility(View.VISIBLE);
				}
				break;
			case 3:
				hideLoading();
				mBind.xlistview.stopRefresh();
				mBind.xlistview.stopLoadMore();
				// A failed first page empties the list, so the no-data view appears instead of stale
				// rows; a failed later page keeps the loaded rows and steps page back.
				if (page > 1) {
					// Example: if page 3 fails, page returns to 2, so the next load-more asks for
					// page 3 again.
					page--;
				} else {
					applyMemberResps.clear();
					adapter.notifyDataSetChanged();
					mBind.rlNoData.setVisibility(View.VISIBLE);
				}
				ToastUtils.showLong(mContext, event.getArg4());
				break;
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSetAuditEvent(SetAuditEvent event) {
		// Audits sent from the detail or refuse screens carry their own tags.
		if (!TAG.equals(event.getRequestTag())) {
			return;
		}
		switch (event.getWhat()) {
			case 1:
				showLoading();
				break;
			case 2:
				hideLoading();
				// The toast follows auditStatus, which holds the audit that was just sent.
				if (auditStatus.equals("1")) {
					ToastUtil.toastShow(ApplyMembersActivity.this, "审批已通过");
				} else {
					ToastUtil.toastShow(ApplyMembersActivity.this, "审批已拒绝");
				}
				removeAudited();
				break;
			case 3:
				hideLoading();
				ToastUtils.showLong(mContext, event.getArg4());
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters the receiver added in registerNotice; the null checks cover an activity
		// destroyed before registration.
		if (mLocalBroadcastManager != null && mReceiver != null)
			mLocalBroadcastManager.unregisterReceiver(mReceiver);
	}
}

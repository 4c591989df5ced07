/*
 * Shows a paged, pull-to-refresh list of headquarters announcements that can be filtered by
 * category. When the server reports the account is unbound, it shows an account-and-password
 * binding form in place of the list. prepareView wires the views and registers list, category and
 * binding callbacks on one HeadquartModel, then requests page 1. Every result arrives through
 * those callbacks, which update the shared page counter, the item list and which of the list,
 * empty view and binding form is visible. A successful binding goes through mHandler to reset to
 * page 1 and reload. Results from the detail and search screens copy the collected flag back into
 * the shown items.
 */
package com.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.BeeFrameworkApp;
import com.base.activity.BaseActivity;
import com.base.listener.OnSuccessDataListener;
import com.base.listener.OnSuccessListener;
import com.base.util.StringUtils;
import com.base.util.ToastUtil;
import com.base.util.Utils;
import com.base.util.statusbar.StatusBarAdapter;
import com.base.view.ClearEditText;
import com.base.view.IXListViewListener;
import com.base.view.XListView;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.activity.WebViewActivity;
import com.ralvotra.adapter.TaskSelectPopAdapter;
import com.home.adapter.HeadquartAdapter;
import com.home.entry.CategoryResp;
import com.home.entry.HeadquartListResp;
import com.home.entry.HeadquartersResp;
import com.home.model.HeadquartModel;
import com.calsario.ZhuGeiIoEventParams;

import java.util.ArrayList;
import java.util.List;

public class BipActivity extends BaseActivity implements View.OnClickListener {
	private View fake_status_bar;
	private TextView mTitle;
	private ImageView mBack, mImgRight;

	private RelativeLayout mRlHeadquartNodata, mRlpop;// 无数据
	private LinearLayout mLibipBinding;
	private ClearEditText mEditBipUser, mEditBipPsd;
	private View view_backdrop;
	private TextView mTxtTaskContent, mTxtBipLogin;
	private ImageView mImgType;


	private List<CategoryResp> typePopResps;
	private PopupWindow popuTypeWindow;

	private List<HeadquartersResp> headquartListResps;
	private XListView xHeadquartListView;
	private HeadquartAdapter headquartAdapter;
	private HeadquartersResp headquartersResp;
	/**
	 * One-based page of the latest list request. It is reset to 1 on refresh, on a category change
	 * and after binding, and incremented by load-more. The list callback clears existing rows only
	 * when it is 1.
	 */
	private int headquartPage = 1;
	private int headquartPageSize = 10;
	/**
	 * Empty until a category is picked in the popup; it is sent with every list request.
	 */
	private String fdCategoryId = "";//分类id
	private HeadquartModel headquartModel;
    private TaskSelectPopAdapter taskSelectPopAdapter;
	/**
	 * Index into typePopResps of the chosen category, used to highlight that row when the popup is
	 * shown.
	 */
	private int currentType = 0;
	private static final int INTENT_DETALIS = 1;
	private static final int INTENT_Search = 2;
	/**
	 * Token taken from the latest successful list response and passed to the detail page with each
	 * item it opens.
	 */
	private String cookie;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bip_activity);
		prepareView();
		StatusBarAdapter.updateStatusHeight(this, fake_status_bar,null);
		changeBar();

		BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("进入总部公告页面", null));	// 统计点击

		screenHotTitle=mTitle.getText().toString();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Paired with the "stop" event in onStop, so the time spent on this screen is measured per
		// visible period.
		BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("进入总部公告页面", null), "start");
	}

	protected void onStop() {
		super.onStop();

		BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("进入总部公告页面", null), "stop");
	}

	private void prepareView() {
		mBack = (ImageView) findViewById(R.id.img_back);
		mBack.setOnClickListener(this);

		mTitle = (TextView) findViewById(R.id.txt_title);
		mTitle.setText("通知公告");
		mImgRight = (ImageView) findViewById(R.id.img_right);
		mImgRight.setOnClickListener(this);
		mImgRight.setImageResource(R.mipmap.contact_search);

		fake_status_bar = (View) findViewById(R.id.fake_status_bar);

		// Must run before anything below, because it creates headquartModel, the list and the
		// adapter that getHeadquartersList and getBipBindingListener rely on.
		prepareHeadQuarts();
		headquartPage = 1;
		headquartPageSize = 10;
		if (headquartListResps != null) {
			headquartListResps.clear();
			headquartAdapter.notifyDataSetChanged();
		}
		// The first load shows the loading indicator; refreshes and filtering load without it.
		getHeadquartersList(true);

		mEditBipUser = (ClearEditText) findViewById(R.id.edit_user);
		mEditBipPsd = (ClearEditText) findViewById(R.id.edit_psd);
		mTxtBipLogin = (TextView) findViewById(R.id.txt_login);
		mTxtBipLogin.setOnClickListener(this);
		mTxtBipLogin.setSelected(false);
		// The button starts disabled. Each watcher reads the edited field from s and the other
		// field directly, so the button is enabled only while both are non-empty.
		mTxtBipLogin.setClickable(false);
		/**
		 * 账号和密码都不为空时登录按钮才可点击
		 */
		mEditBipPsd.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String code =s.toString(); 
				String user =mEditBipUser.getText().toString(); 
				if (StringUtils.isNotEmpty(code)&&StringUtils.isNotEmpty(user)) {
					mTxtBipLogin.setSelected(true);
					mTxtBipLogin.setClickable(true);
				} else {
					mTxtBipLogin.setSelected(false);
					mTxtBipLogin.setClickable(false);
				}
			}
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			public void afterTextChanged(Editable s) {
			}
		});
		mEditBipUser.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String code =s.toString(); 
				String user =mEditBipPsd.getText().toString(); 
				if (StringUtils.isNotEmpty(code)&&StringUtils.isNotEmpty(user)) {
					mTxtBipLogin.setSelected(true);
					mTxtBipLogin.setClickable(true);
				} else {
					mTxtBipLogin.setSelected(false);
					mTxtBipLogin.setClickable(false);
				}
			}
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			public void afterTextChanged(Editable s) {
			}
		});
		// For code 0, posts what=1 to mHandler, which hides the form and reloads page 1; otherwise
		// it toasts the server message. Loading and the keyboard are dismissed in both cases.
		headquartModel.getBipBindingListener(new OnSuccessListener() {
			@Override
			public void onSuccess(int code, String message) {
				hideLoading();
				dismissSoftKeyboard(BipActivity.this);
				if (code==0) {
					Message msg = new Message();
					msg.what = 1;
					mHandler.sendMessage(msg);
				} else {
					ToastUtil.toastShow(BipActivity.this, message);
				}
			}
		});
	}

    /**
     * Checks the account first, then the password, and toasts for the first empty one. Otherwise
     * it shows loading and sends both; the outcome arrives at the binding listener set in
     * prepareView.
     */
    private void putBindingBip(){
		String bipUser=mEditBipUser.getText().toString();
		String postUrati=mEditBipPsd.getText().toString();
        if (StringUtils.isEmpty(bipUser)) {
            ToastUtil.toastShow(BipActivity.this, "请输入BIP账号");
        } else if (StringUtils.isEmpty(postUrati)) {
            ToastUtil.toastShow(BipActivity.this, "请输入BIP密码");
        } else {
            showLoading();
			headquartModel.putBindingBip(bipUser,postUrati);
        }
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.img_back:
				finish();
				break;
			case R.id.img_right:
				BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("搜索总部公文", null));
				// Opening search only proceeds when getApplyStatus returns false; item clicks
				// below use the same check.
				if (!BeeFrameworkApp.getInstance().mainActivity.getApplyStatus(this,false)) {
					Intent intent = new Intent(BipActivity.this, BipSearchActivity.class);
					startActivityForResult(intent, INTENT_Search);
				}
				break;
			case R.id.rl_pop:
				// The filter popup opens only after the category request has filled typePopResps.
				if (typePopResps != null && typePopResps.size() > 0) {
					popuTypeWindow(mRlpop);
				}
				break;
			case R.id.txt_login:
                putBindingBip();
				break;
			default:
				break;
		}
	}


	/**
	 * 获取总部公告
	 */
	private void prepareHeadQuarts() {
		mRlHeadquartNodata = (RelativeLayout) findViewById(R.id.rl_no_data);
		mLibipBinding = (LinearLayout) findViewById(R.id.li_bip_binding);
		view_backdrop = findViewById(R.id.view_backdrop);

		mTxtTaskContent = (TextView) findViewById(R.id.txt_task_content);
		mImgType = (ImageView) findViewById(R.id.img_type);
		typePopResps = new ArrayList<>();

		mRlpop = (RelativeLayout) findViewById(R.id.rl_pop);
		mRlpop.setOnClickListener(this);

		headquartListResps = new ArrayList<HeadquartersResp>();
		headquartAdapter = new HeadquartAdapter(this, headquartListResps);
		xHeadquartListView = (XListView) findViewById(R.id.xlistview);
		// Load-more starts disabled; the list callback enables it while the current page is below
		// the server's total page count.
		xHeadquartListView.setPullLoadEnable(false);
		xHeadquartListView.setPullRefreshEnable(true);
		xHeadquartListView.loadMoreHide();
		xHeadquartListView.setAdapter(headquartAdapter);
		xHeadquartListView.setXListViewListener(new IXListViewListener() {
			@Override
			public void onRefresh(int id) {
				// Refresh asks for page 1 again, so the callback replaces the old rows instead of
				// appending.
				headquartPage = 1;
				getHeadquartersList(false);
			}
			@Override
			public void onLoadMore(int id) {
				// The page is advanced before the request; a failed request steps it back,
				// so the next load-more asks for the same page again.
				headquartPage++;
				getHeadquartersList(false);
			}
		}, 0);
		xHeadquartListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Kept in a field so onActivityResult can update this item's collected flag when
				// the detail screen returns.
				headquartersResp = (HeadquartersResp) xHeadquartListView.getItemAtPosition(position);
				// An item opens only if it exists, the status check allows it and it has an href.
				if (headquartersResp != null&&!BeeFrameworkApp.getInstance().mainActivity.getApplyStatus(BipActivity.this,false)&&headquartersResp.getHref()!=null) {
					Intent intent = new Intent(BipActivity.this, WebViewActivity.class);
					intent.putExtra("url", headquartersResp.getHref());
					intent.putExtra("title", "发文详情");
					intent.putExtra("id", headquartersResp.getId());
					intent.putExtra("collected", headquartersResp.isCollected());
					intent.putExtra("cookie", cookie);
					startActivityForResult(intent, INTENT_DETALIS);
				}
			}
		});
		headquartModel = new HeadquartModel(this);
		// Stops both pull indicators on every result, success or not, before handling the data.
		headquartModel.getHeadquartListListener(new OnSuccessDataListener<HeadquartListResp>() {
			@Override
			public void onSuccessData(int code,String message, HeadquartListResp data) {
				hideLoading();
				xHeadquartListView.stopRefresh();
				xHeadquartListView.stopLoadMore();
				if (code==0) {
					// Page 1 replaces the rows, and later pages append to them. With getPages() =
					// 3, page 2 leaves load-more enabled and page 3 disables it.
					if (headquartPage == 1) {
						headquartListResps.clear();
					}
					if (data!=null) {
						cookie=data.getLRToken();
						headquartListResps.addAll(data.getData());
                        if(headquartPage>=data.getPages()) {
                            xHeadquartListView.setPullLoadEnable(false);
                        }else{
                            xHeadquartListView.setPullLoadEnable(true);
                        }
					}
					headquartAdapter.notifyDataSetChanged();
				} else if (headquartPage > 1) {
					headquartPage--;
				}
				// With no rows, the list and search button are hidden. Code -1 shows the binding
				// form, and any other code shows the no-data view. The category bar is hidden when
				// unbound or when no categories have loaded.
				if(headquartListResps.size()==0) {
					xHeadquartListView.setVisibility(View.GONE);
					if (code == -1 || typePopResps.size() == 0) {
						mRlpop.setVisibility(View.GONE);
					}
					mImgRight.setVisibility(View.GONE);
					// -1 表示未绑定BIP账号
					if (code==-1) {
						mRlHeadquartNodata.setVisibility(View.GONE);
						mLibipBinding.setVisibility(View.VISIBLE);
					} else {
						mRlHeadquartNodata.setVisibility(View.VISIBLE);
						mLibipBinding.setVisibility(View.GONE);
					}
				} else {
					mImgRight.setVisibility(View.VISIBLE);
					xHeadquartListView.setVisibility(View.VISIBLE);
					mRlHeadquartNodata.setVisibility(View.GONE);
					mLibipBinding.setVisibility(View.GONE);
					// Categories are fetched only once the list has rows and none have been loaded
					// yet.
					if (typePopResps == null || typePopResps.size()<= 0) {
						getCategoryList();
					}
				}
			}});
		headquartModel.getCategoryListListener(new OnSuccessDataListener<List<CategoryResp>>() {
			@Override
			public void onSuccessData(int code,String message, List<CategoryResp> data) {
				// On success the category list is replaced in place. The bar is shown whenever
				// data is non-null, even if it holds no entries.
				if (code==0) {
					typePopResps.clear();
					if (data != null) {
						typePopResps.addAll(data);
						mRlpop.setVisibility(View.VISIBLE);
					}
				}
			}});
	}
	
	/**
	 * Only what == 1 (posted after a successful binding) is handled. It hides the category bar,
	 * search button and form, then reloads page 1 with the loading indicator.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					mRlpop.setVisibility(View.GONE);
					mImgRight.setVisibility(View.GONE);
					mLibipBinding.setVisibility(View.GONE);
					headquartPage = 1;
					getHeadquartersList(true);
					break;
			}
		}
	};

	/**
	 * Sends the current category, page and page size. The response is handled by the list listener
	 * registered in prepareHeadQuarts.
	 */
	private void getHeadquartersList(boolean showLoading) {
		if (headquartModel == null) {
			headquartModel = new HeadquartModel(this);
		}
		if (showLoading) {
			showLoading();
		}
		headquartModel.getHeadquartList(fdCategoryId,headquartPage,headquartPageSize,"no");
	}

	private void getCategoryList() {
		if (headquartModel == null) {
			headquartModel = new HeadquartModel(this);
		}
		headquartModel.getCategoryList();
	}

	/**
	 * The popup is built on the first call only. Its height is one measured row plus 1 px, times
	 * the number of categories; for example, a 48 px row with 5 categories gives 245 px. Width -1
	 * fills the parent. Later calls only refresh the highlighted row before showing it again.
	 */
	private void popuTypeWindow(View parent) {
		if (popuTypeWindow == null) {
			WindowManager windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
			LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View view = layoutInflater.inflate(com.zhihu.matisse.R.layout.listview, null);
            taskSelectPopAdapter = new TaskSelectPopAdapter<CategoryResp>(this, typePopResps);
			taskSelectPopAdapter.setCurrentSelect(currentType);
			ListView poptype_list = (ListView) view.findViewById(com.zhihu.matisse.R.id.listview);
			poptype_list.setAdapter(taskSelectPopAdapter);
			poptype_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// Picking a row updates the label, closes the popup and resets to page 1. It
					// then reloads the list filtered by that category's value.
					currentType = position;
					mTxtTaskContent.setText(typePopResps.get(currentType).getText());
					view_backdrop.setVisibility(View.GONE);
					popuTypeWindow.dismiss();
					mImgType.setSelected(false);
					mTxtTaskContent.setSelected(false);
					headquartPage=1;
					fdCategoryId=typePopResps.get(currentType).getValue();
					getHeadquartersList(false);
				}
			});
			View mView = taskSelectPopAdapter.getView(0, null, poptype_list);
			mView.measure(0, 0);
			int lHeight = (mView.getMeasuredHeight() + 1) * typePopResps.size();
			popuTypeWindow = new PopupWindow(view, -1, lHeight, true);
			popuTypeWindow.setFocusable(true);
			popuTypeWindow.setOutsideTouchable(true);
			popuTypeWindow.setAnimationStyle(com.zhihu.matisse.R.style.popmenu_animation);
			// Runs on any dismissal, by selection or outside touch, and clears the open-state
			// styling and the backdrop.
			popuTypeWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					mImgType.setSelected(false);
					mTxtTaskContent.setSelected(false);
					view_backdrop.setVisibility(View.GONE);
				}
			});
			popuTypeWindow.setBackgroundDrawable(new BitmapDrawable());
			popuTypeWindow.showAsDropDown(parent, 0, Utils.dip2px(this, 0));
		} else {
			taskSelectPopAdapter.setCurrentSelect(currentType);
            taskSelectPopAdapter.notifyDataSetChanged();
		}
		// Marks the arrow and label selected and shows the backdrop while the popup is open.
		mImgType.setSelected(true);
		mTxtTaskContent.setSelected(true);
		view_backdrop.setVisibility(View.VISIBLE);
		popuTypeWindow.setFocusable(true);
		popuTypeWindow.setOutsideTouchable(true);
		popuTypeWindow.setBackgroundDrawable(new BitmapDrawable());
		popuTypeWindow.showAsDropDown(parent, 0, Utils.dip2px(this, 0));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A detail result is matched against the item that was tapped and updates its collected
		// flag in place.
		if (requestCode==INTENT_DETALIS) {
			if (resultCode ==RESULT_OK&&data!=null ) {
				String id= data.getStringExtra("id");
				boolean  isCollected=data.getBooleanExtra("collected",false);
				if (headquartersResp.getId().equals(id)) {
					headquartersResp.setCollected(isCollected);
				}
			} 
		} else if (requestCode==INTENT_Search) {
			if (resultCode ==RESULT_OK&&data!=null ) {
				String id= data.getStringExtra("id");
				boolean  isCollected=data.getBooleanExtra("collected",false);
				// A search result can refer to any row, so the list is scanned, and only the first
				// row with a matching id is updated.
				for (HeadquartersResp hResp : headquartListResps) {
					if (hResp.getId().equals(id)) {
						hResp.setCollected(isCollected);
						break;
					}
				}
			} 
		}
	}
}

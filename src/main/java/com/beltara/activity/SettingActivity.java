/*
 * Settings screen built from the saved account. It offers an about page, logout, and two
 * image-management rows that are shown only when the first organizing entry has a non-zero admin
 * type. Each image row picks its target screen by organ type, passing type 0 for the ranking image
 * row and 1 for the resource row. Logout goes through a confirmation dialog that ends the session
 * on the server and locally, then closes this screen.
 */
package com.beltara.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.base.BeeFrameworkApp;
import com.base.activity.BaseActivity;
import com.base.util.SharePreferenceHelper;
import com.base.util.statusbar.StatusBarAdapter;
import com.base.view.EditDialog;
import com.evlenor.propertybi.R;
import com.calsario.ZhuGeiIoEventParams;
import com.user.entity.Account;
import com.user.model.LoginModel;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
	private ImageView mBack;
    private TextView mTitle;
	private View fake_status_bar;
	private EditDialog mEditDialog;
	private LinearLayout mLineAbout;
	private TextView mTxtLogout;
	/**
	 * Loaded once in prepareView and read by the image rows; it is not reloaded while the screen
	 * is open.
	 */
	private Account account;
	private LinearLayout mLineRankingImage;
	private LinearLayout mLineResourceImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_activity);
		prepareView();
		StatusBarAdapter.updateStatusHeight(this, fake_status_bar, null);
		changeBar();
		screenHotTitle = mTitle.getText().toString();
	}

	private void prepareView() {
		mBack = (ImageView) findViewById(R.id.img_back);
		mBack.setOnClickListener(this);
		mTitle = (TextView) findViewById(R.id.txt_title);
		mTitle.setText("设置");
		account = SharePreferenceHelper.GetAccount(this);
		fake_status_bar = findViewById(R.id.fake_status_bar);
		mLineAbout = (LinearLayout) findViewById(R.id.line_about);
		mLineAbout.setOnClickListener(this);
		mTxtLogout = (TextView) findViewById(R.id.txt_logout);
		mTxtLogout.setOnClickListener(this);
		mLineRankingImage = (LinearLayout) findViewById(R.id.line_ranking_image);
		mLineRankingImage.setOnClickListener(this);
		mLineResourceImage = (LinearLayout) findViewById(R.id.line_resource);
		mLineResourceImage.setOnClickListener(this);
		// Admin type 0 hides both image rows, so their click cases only run for other admin types.
		if(account.getOrganizings().get(0).getAdminType()==0){
			mLineRankingImage.setVisibility(View.GONE);
			mLineResourceImage.setVisibility(View.GONE);
		}else {
			mLineRankingImage.setVisibility(View.VISIBLE);
			mLineResourceImage.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
			case R.id.img_back:
				finish();
				break;
			case R.id.line_ranking_image:
				// Organ type "1", compared ignoring case, opens ChoicePrejectImageActivity with
				// only the type. Other types go straight to UpdateReourceActivity with isOrgan 1
				// and with the organ id, parent id and organ name from the first organizing entry.
				if (account.getOrganizings().get(0).getOrganType().equalsIgnoreCase("1")) {
					 intent = new Intent(this, ChoicePrejectImageActivity.class);
					intent.putExtra("type", 0);
					startActivity(intent);
				} else {
					intent = new Intent(this, UpdateReourceActivity.class);
					intent.putExtra("type", 0);
					intent.putExtra("isOrgan", 1);
					intent.putExtra("commId", account.getOrganizings().get(0).getOrganId());
					intent.putExtra("organCode", account.getOrganizings().get(0).getParentId());
					intent.putExtra("title", account.getOrganizings().get(0).getOrganName());
					startActivity(intent);
				}

				break;
			case R.id.line_resource:
				if (account.getOrganizings().get(0).getOrganType().equalsIgnoreCase("1")) {
					intent = new Intent(this, ChoicePrejectImageActivity.class);
					intent.putExtra("type", 1);
					startActivity(intent);
				} else {
					// Same targets as the ranking row but with type 1; the direct branch also
					// passes the organ and parent names as commName and organName.
					intent = new Intent(this, UpdateReourceActivity.class);
					intent.putExtra("type", 1);
					intent.putExtra("isOrgan", 1);
					intent.putExtra("commId", account.getOrganizings().get(0).getOrganId());
					intent.putExtra("commName", account.getOrganizings().get(0).getOrganName());
					intent.putExtra("organCode", account.getOrganizings().get(0).getParentId());
					intent.putExtra("organName", account.getOrganizings().get(0).getParentName());
					intent.putExtra("title", account.getOrganizings().get(0).getOrganName());
					startActivity(intent);
				}

				break;
			case R.id.line_about:
				// The about and logout clicks each record a statistics event before acting.
				BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("我的-点击关于凤凰芯",null));
				intent = new Intent(this, AboutActivity.class);
				startActivity(intent);
				break;
			case R.id.txt_logout:
				BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("我的-点击退出登录",null));
				logout();


				break;
		}
	}

	private void logout() {
		// The dialog is created once and reused; its text and both button listeners are set again
		// on every call.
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

		mEditDialog.tv.setText("是否退出登录");
		mEditDialog.right_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Confirming ends the session in this order: server logout request, dialog closed,
				// saved account cleared by saving null, main activity shown its login, WeChat
				// authorization removed, and this screen finished.
				LoginModel model = new LoginModel(SettingActivity.this);
				model.getLoginOut();
				mEditDialog.dismiss();
				SharePreferenceHelper.saveAccount(SettingActivity.this,null);
				BeeFrameworkApp.getInstance().mainActivity.popLogin();
				removeWecatAuthorize();
				finish();


			}
		});
	}

	/**
	 * Removes the stored WeChat authorization through ShareSDK, and only when the current one is
	 * still valid.
	 */
	private void removeWecatAuthorize() {
		Platform plat = ShareSDK.getPlatform(Wechat.NAME);
		if (plat.isAuthValid()) {
			plat.removeAccount(true);
		}
	}



}

/*
 * Binding screen with a single account field. The login button is enabled only while the field is
 * non-empty. A click sends the account through HeadquartModel. On code 0 it toasts, returns
 * RESULT_OK and closes; otherwise it toasts the server's message.
 */
package com.home.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.activity.BaseActivity;
import com.base.listener.OnSuccessListener;
import com.base.util.StringUtils;
import com.base.util.ToastUtil;
import com.base.util.statusbar.StatusBarAdapter;
import com.base.view.ClearEditText;
import com.evlenor.propertybi.R;
import com.home.model.HeadquartModel;

public class BipBindingActivity extends BaseActivity implements View.OnClickListener {
	private View fake_status_bar;
	private TextView mTitle;
	private ImageView mBack;

	private ClearEditText mEditUser;
	private TextView mTxtLogin;
	
	private HeadquartModel model;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bip_binding_activity);
		prepareView();
		StatusBarAdapter.updateStatusHeight(this, fake_status_bar,null);
        changeBar();

		screenHotTitle=mTitle.getText().toString();
	}

	private void prepareView() {
		mBack = (ImageView) findViewById(R.id.img_back);
		mBack.setOnClickListener(this);

		mTitle = (TextView) findViewById(R.id.txt_title);
		mTitle.setText("总部发文");

		fake_status_bar = (View) findViewById(R.id.fake_status_bar);

		mEditUser = (ClearEditText) findViewById(R.id.edit_user);
		/**
		 * 账号不为空时登录按钮才可点击
		 */
		mEditUser.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String code =s.toString(); 
				if (StringUtils.isEmpty(code)) {
					mTxtLogin.setSelected(false);
					mTxtLogin.setClickable(false);
				} else {
					mTxtLogin.setSelected(true);
					mTxtLogin.setClickable(true);
				}
			}
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			public void afterTextChanged(Editable s) {
			}
		});
	
		// Assigned after the watcher above is added. The watcher only reads mTxtLogin when the
		// text changes, which happens after prepareView has finished.
		mTxtLogin = (TextView) findViewById(R.id.txt_login);
		mTxtLogin.setOnClickListener(this);
		mTxtLogin.setSelected(false);
		mTxtLogin.setClickable(false);

		model = new HeadquartModel(this);
		// The listener is registered before any request can be sent, so every binding result
		// reaches it. Loading is hidden whatever the code.
		model.getBipBindingListener(new OnSuccessListener() {
			@Override
			public void onSuccess(int code, String message) {
				hideLoading();
				if (code == 0) {
					ToastUtil.toastShow(BipBindingActivity.this, "绑定成功");
					// RESULT_OK tells the caller that binding succeeded so it can act on it.
					setResult(RESULT_OK);
					finish();
				} else {
					ToastUtil.toastShow(BipBindingActivity.this, message);
				}
			}});		
	}


	/**
	 * Repeats the empty check the button state already enforces, then sends only the account,
	 * without a password.
	 */
	private void putBipBinding() {
		String bipAccount = mEditUser.getText().toString();
		if (StringUtils.isEmpty(bipAccount)) {
			ToastUtil.toastShow(BipBindingActivity.this, "请输入bip账号");
		} else {
			showLoading();
			model.putBindingBip(bipAccount);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			// The keyboard is closed before finishing so it does not stay open over the previous
			// screen.
			dismissSoftKeyboard();
			finish();
			break;
		case R.id.txt_login:
			putBipBinding();
			break;
		default:
			break;
		}
	}
}

/*
 * Shows a QR code for the invitation link built from the stored account's user name, user id and
 * first organization's corp id, with the launcher icon passed to the QR generator. Setup happens
 * once in prepareView during onCreate; the back button is the only click handled.
 */
package com.beltara.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.activity.BaseActivity;
import com.base.model.Constants;
import com.base.util.SharePreferenceHelper;
import com.base.util.statusbar.StatusBarAdapter;
import com.evlenor.propertybi.R;
import com.user.entity.Account;
import com.zxing.util.QRCodeUtil;

/**
 * 二维码
 */

public class InvitationQrActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mBack;
    private TextView mTitle;
    private ImageView mImgQr;//二维码图片
    private Account account;
    private View fake_status_bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invitation_qr_activity);
        prepareView();
        StatusBarAdapter.updateStatusHeight(this, fake_status_bar, null);
        changeBar();
        // Read after prepareView has set the title text.
        screenHotTitle = mTitle.getText().toString();
    }

    private void prepareView() {
        mBack = (ImageView) findViewById(R.id.img_back);
        mBack.setOnClickListener(this);

        mTitle = (TextView) findViewById(R.id.txt_title);
        mTitle.setText("二维码邀请");

        fake_status_bar = findViewById(R.id.fake_status_bar);

        // The account must be stored and have at least one organization, since its user and first
        // organization are read directly below.
        account = SharePreferenceHelper.GetAccount(this);

        mImgQr = (ImageView) findViewById(R.id.iv_mycard_qrcode);
        Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        // Uses the same link format as the WeChat share on the invitation screen, so both invite
        // paths carry identical query parameters.
        Bitmap mQrBitmap = QRCodeUtil.createQRCodeBitmap(Constants.INVITER_URL + "?inviter=" + account.getUserResp().getName() + "&type=0&userId=" + account.getUserResp().getId()
                + "&corpId=" + account.getOrganizings().get(0).getCorpId(), 350, mBitmap, 0.2f);
        mImgQr.setImageBitmap(mQrBitmap);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back://返回
                finish();
                break;
            default:
                break;
        }
    }
}

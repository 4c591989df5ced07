/*
 * Renders a QR code for the same invitation link that the WeChat share on the invite-colleagues
 * screen sends, with the launcher icon drawn in its centre. All the work happens once in initUI
 * during onCreate, so the code reflects the account as stored when the screen opens.
 */
package com.module.mine.Invitation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.base.model.Constants;
import com.base.util.SharePreferenceHelper;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityMineInvitationQrBinding;
import com.king.zxing.util.CodeUtils;
import com.module.mine.login.bean.Account;

/**
 * 二维码邀请
 */
@Route(path = "/mine/invitation/InvitationQrActivity")
public class InvitationQrActivity extends ToolbarBaseActivity {
    private static final String TAG = InvitationQrActivity.class.getSimpleName();
    ActivityMineInvitationQrBinding mBind;

    private Account account;

    public static Intent makeIntent(Context context) {
        Intent i = new Intent(context, InvitationQrActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_mine_invitation_qr, null, false);
        screenHotTitle = "二维码邀请";
        setCenterView(mBind.getRoot(), screenHotTitle);
        initUI();
    }

    private void initUI() {
        // This code expects a stored account with a user and at least one organisation, since the
        // link reads the name, user id and first corpId.
        account = SharePreferenceHelper.GetAccount(this);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);  //二维码中间的 logo
        // 350 is the size passed to createQRCode. For example, name X, id 42 and corpId 7 give
        // INVITER_URL + "?inviter=X&type=0&userId=42&corpId=7".
        Bitmap qrBitmap = CodeUtils.createQRCode(Constants.INVITER_URL + "?inviter=" + account.getUserResp().getName() + "&type=0" + "&userId=" + account.getUserResp().getId()
                + "&corpId=" + account.getOrganizings().get(0).getCorpId(), 350, bitmap);
        mBind.ivMyCardQrCode.setImageBitmap(qrBitmap);
    }
}

/*
 * Shows the static rule-description screen that opens from the help icon on the invite-colleagues
 * screen. onCreate inflates the layout and hands its root to setCenterView under the title 规则说明
 * ("rule description"). The class holds no state beyond the binding.
 */
package com.module.mine.Invitation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityMineInvitationHelperBinding;

/**
 * 规则说明
 */
@Route(path = "/mine/invitation/InvitationHelperActivity")
public class InvitationHelperActivity extends ToolbarBaseActivity {
    private static final String TAG = InvitationHelperActivity.class.getSimpleName();
    ActivityMineInvitationHelperBinding mBind;

    /**
     * FLAG_ACTIVITY_NEW_TASK allows a start from a non-Activity context.
     */
    public static Intent makeIntent(Context context) {
        Intent i = new Intent(context, InvitationHelperActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_mine_invitation_helper, null, false);
        screenHotTitle = "规则说明";
        setCenterView(mBind.getRoot(), screenHotTitle);
    }
}

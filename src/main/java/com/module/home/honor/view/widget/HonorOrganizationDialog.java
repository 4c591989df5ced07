/*
 * Builds a dialog that shows one person's photo and name above a list of their organizations, all
 * taken from a single MultiOrganzationListResp. The constructor inflates the layout, connects the
 * list adapter, fills the header and sizes the panel. show and dismiss forward to the wrapped
 * Dialog. The view fields are public so other code can reach them; img_cancel, for example, gets
 * no listener here.
 */
package com.module.home.honor.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.app.BeeFrameworkApp;
import com.base.util.StringUtils;
import com.evlenor.propertybi.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.module.home.honor.view.adapter.HonorOrganzationDialogAdapter;
import com.module.mine.area.bean.MultiOrganzationListResp;
import com.module.mine.area.bean.MultiOrganzationResp;

import java.util.List;

public class HonorOrganizationDialog {

    public Dialog mDialog;
    public SimpleDraweeView img_head;
    public TextView tv_organ_hint, tv_name;
    public ListView listview;
    private RelativeLayout rl_top;
    public ImageView img_cancel;
    private HonorOrganzationDialogAdapter adapter;

    /**
     * resp must not be null. Its getOrganizings list feeds both the adapter and the sizing check
     * below.
     */
    public HonorOrganizationDialog(Context context, MultiOrganzationListResp resp) {
        super();
        final Context mContext = context;

        View mView = LayoutInflater.from(context).inflate(R.layout.dialog_honor_organization, null);
        mDialog = new Dialog(mContext, R.style.custom_dialog_theme);
        mDialog.setContentView(mView);
        mDialog.setCanceledOnTouchOutside(true);

        List<MultiOrganzationResp> mData = resp.getOrganizings();
        adapter = new HonorOrganzationDialogAdapter(mContext, mData);
        listview = mView.findViewById(R.id.listview);
        listview.setAdapter(adapter);

        img_head = mView.findViewById(R.id.img_head);
        if (StringUtils.isNotEmpty(resp.getPhoto())) {
            BeeFrameworkApp.getInstance().lodingImage(resp.getPhoto(), img_head);
        } else {
            BeeFrameworkApp.getInstance().lodingImage("", img_head);
        }

        tv_organ_hint = mView.findViewById(R.id.tv_organ_hint);
        tv_organ_hint.setVisibility(View.VISIBLE);

        tv_name = mView.findViewById(R.id.tv_name);
        // Without a name, tv_name keeps whatever text the layout gives it.
        if (StringUtils.isNotEmpty(resp.getName())) {
            tv_name.setText(resp.getName());
        }

        rl_top = mView.findViewById(R.id.rl_top);
        // More than 8 organizations gets a fixed height of two thirds of the screen, so the list
        // is bounded inside it; 8 or fewer wraps content. Width is four fifths either way,
        // multiplied before dividing so integer math does not give 0. A 1080 by 1920 px screen
        // gives 864 by 1280.
        if (resp.getOrganizings().size() > 8) {
            int width = 4 * BeeFrameworkApp.getDeviceWidth(mContext) / 5;
            int height = 2 * BeeFrameworkApp.getDeviceHeight(mContext) / 3;
            rl_top.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        } else {
            int width = 4 * BeeFrameworkApp.getDeviceWidth(mContext) / 5;
            rl_top.setLayoutParams(new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.WRAP_CONTENT));
        }
        img_cancel = mView.findViewById(R.id.img_cancel);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}

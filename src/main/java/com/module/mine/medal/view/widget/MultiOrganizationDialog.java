/*
 * Builds a dialog listing the organizations in a MultiOrganzationListResp: its organizing groups
 * feed a MultiOrganzationDialogAdapter in the list view, and its photo and name fill the header.
 * All binding happens once in the constructor, so showing another response takes a new instance.
 * show and dismiss forward to the wrapped Dialog.
 */
package com.module.mine.medal.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.base.app.BeeFrameworkApp;
import com.base.util.StringUtils;
import com.evlenor.propertybi.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.module.mine.area.bean.MultiOrganzationListResp;

public class MultiOrganizationDialog {

    public Dialog mDialog;//dialog
    public ImageView img_cancel;
    public ListView listview;
    private MultiOrganzationDialogAdapter adapter;
    public SimpleDraweeView img_head;
    public TextView tv_name;

    /**
     * listResp must be non-null, since every view below is filled from it.
     */
    public MultiOrganizationDialog(Context context, MultiOrganzationListResp listResp) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_mine_medal_multi_organization, null);// 得到加载view
        mDialog = new Dialog(context, R.style.custom_dialog_theme);// 创建自定义样式dialog
        mDialog.setContentView(v);// 设置布局
        // Unlike MedalDialog, a tap outside closes this one.
        mDialog.setCanceledOnTouchOutside(true);
        adapter = new MultiOrganzationDialogAdapter(context,listResp.getOrganizings());
        listview=(ListView)v.findViewById(R.id.listview);
        listview.setAdapter(adapter);
        img_head = (SimpleDraweeView) v.findViewById(R.id.img_head);
        // Both branches call lodingImage, so img_head is always handed to the loader; an empty or
        // null photo is passed as an empty string.
        if (StringUtils.isNotEmpty(listResp.getPhoto())) {
            BeeFrameworkApp.getInstance().lodingImage(listResp.getPhoto(), img_head);
        } else {
            BeeFrameworkApp.getInstance().lodingImage("", img_head);
        }
        tv_name = (TextView)v.findViewById(R.id.tv_name);
        // With an empty or null name, the layout's own text stays.
        if (StringUtils.isNotEmpty(listResp.getName())) {
            tv_name.setText(listResp.getName());
        }
        img_cancel=(ImageView)v.findViewById(R.id.img_cancel);
    }



    /**
     * 显示
     */
    public void show() {
        mDialog.show();
    }

    /**
     * 隐藏
     */
    public void dismiss() {
        mDialog.dismiss();
    }

}

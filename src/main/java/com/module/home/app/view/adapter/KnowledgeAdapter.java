/*
 * Shows business knowledge as a vertical list of groups, each row with an icon, a name and a
 * nested four-column grid of menu items drawn by KnowledgeMenuAdapter. A click on a menu item with
 * a URL reads a cookie from the item's JSON extra parameter. It opens BipBindingActivity when
 * there is no cookie and WebViewActivity with the cookie fields otherwise. Items without a URL go
 * through RouterActionJump. After any click the item is moved to the front of its group and the
 * click is reported through AppBipModel. setData replaces the groups and redraws.
 */
package com.module.home.app.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.app.BeeFrameworkApp;
import com.evlenor.propertybi.R;
import com.evlenor.router.RouterActionJump;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.module.home.app.bean.Cookie;
import com.module.home.app.bean.KnowledgeMenuListResp;
import com.module.home.app.bean.MenuListResp;
import com.module.home.app.model.AppBipModel;
import com.module.home.app.view.activity.BipBindingActivity;
import com.module.home.app.view.activity.WebViewActivity;
import com.calsario.ZhuGeiIoEventParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 业务知识
 */
public class KnowledgeAdapter extends RecyclerView.Adapter<KnowledgeAdapter.ViewHolder> {

    private Context mContext;
    private List<KnowledgeMenuListResp> resps;

    /**
     * Built once from the constructor's context and used to report each menu click.
     */
    private AppBipModel appBipModel;

    public KnowledgeAdapter(Context mContext) {
        this.mContext = mContext;
        resps = new ArrayList<>();
        appBipModel = new AppBipModel(mContext);
    }

    @NonNull
    @Override
    public KnowledgeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_home_app_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull KnowledgeAdapter.ViewHolder viewHolder, int i) {
        final KnowledgeMenuListResp resp = resps.get(i);

        BeeFrameworkApp.getInstance().lodingImage(resp.getIcon(),viewHolder.mTitleLogo);
        viewHolder.mTitle.setText(resp.getName());

        // A new layout manager and inner adapter are made on every bind, so a recycled row never
        // keeps the previous group's menu. Nested scrolling is off so the grid moves with the
        // outer list instead of scrolling on its own.
        GridLayoutManager grid = new GridLayoutManager(mContext, 4);
        final KnowledgeMenuAdapter menuAdapter = new KnowledgeMenuAdapter(resp.getMenuList());

        viewHolder.mRecycler.setLayoutManager(grid);
        viewHolder.mRecycler.setNestedScrollingEnabled(false);
        viewHolder.mRecycler.setAdapter(menuAdapter);

        menuAdapter.setOnItemClickListener((menuItem, position) -> {
            // Looked up in the group's own list by index. The inner adapter shares this same list,
            // and every reorder is followed by a rebind, so the index matches the tapped cell.
            final MenuListResp item = resp.getMenuList().get(position);
            if (item==null){
                return;
            }

            if (!TextUtils.isEmpty(item.getUrl())) {
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-应用-" + item.getName(), null));
                String menuIdJson = item.getExtraParameter();
                try {
                    JSONObject jsonObject = new JSONObject(menuIdJson);
                    String cookieStr = jsonObject.optString("cookie");
                    // org.json's optString returns an empty string for a missing key and "null"
                    // for a JSON null, so both cases mean no cookie and lead to the binding
                    // screen.
                    if (TextUtils.isEmpty(cookieStr)|| TextUtils.equals(cookieStr,"null")) {
                        final Intent intent = new Intent(mContext, BipBindingActivity.class);
                        intent.putExtra("extraMenu", item);
                        mContext.startActivity(intent);
                    } else {
                        Gson gson = new Gson();
                        Cookie cookie = gson.fromJson(cookieStr, Cookie.class);
                        // 业务知识H5跳转
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("url",item.getUrl());
                        intent.putExtra("title",item.getName());
                        intent.putExtra("key", cookie.getKey());
                        intent.putExtra("cookie", cookie.getValue());
                        intent.putExtra("path", cookie.getPath());
                        intent.putExtra("domain", cookie.getDomain());
                        mContext.startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                try {
                    RouterActionJump.actionJump(item.getAndroidJumpAddr(), item.getFunctionType(), item.getName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // 点击列表顺序改变
            resp.getMenuList().remove(item);
            resp.getMenuList().add(0,item);
            menuAdapter.notifyDataSetChanged();

            // 调用接口上传点击事件
            appBipModel.knowledgeMenuClick(String.valueOf(item.getMenuId()),String.valueOf(resp.getGroupId()));
        });
    }

    @Override
    public int getItemCount() {
        return resps.size();
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list do not
     * show up here. The list passed in must not be null, because addAll throws on null.
     */
    public void setData(List<KnowledgeMenuListResp> resps) {
        this.resps.clear();
        this.resps.addAll(resps);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private SimpleDraweeView mTitleLogo;

        private TextView mTitle;

        private RecyclerView mRecycler;


        public ViewHolder(View itemView) {
            super(itemView);

            mTitleLogo = itemView.findViewById(R.id.img_title_logo);
            mTitle = itemView.findViewById(R.id.tv_title);
            mRecycler = itemView.findViewById(R.id.mRecycler);
        }
    }
}

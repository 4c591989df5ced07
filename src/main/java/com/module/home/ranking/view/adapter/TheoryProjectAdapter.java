/*
 * Binds TheoryProjectListResp rows showing rank, project name and receivable amounts, each with a
 * view button that opens a share dialog. The dialog's WeChat entry passes the row's project id to
 * the listener set through getItemClickDetailsListener, so that listener must be set before a user
 * taps it. The jobType of the stored account's first organisation decides which rows show the
 * button and which row is highlighted.
 */
package com.module.home.ranking.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.base.app.BeeFrameworkApp;
import com.base.listener.ItemClickListener;
import com.base.util.SharePreferenceHelper;
import com.base.view.ShareBottomDialog;
import com.evlenor.propertybi.R;
import com.module.home.ranking.bean.TheoryProjectListResp;
import com.module.mine.area.bean.OrganizingsResp;
import com.module.mine.login.bean.Account;

import java.util.List;

public class TheoryProjectAdapter extends BeeBaseAdapter {

    /**
     * Receives the project id chosen in the share dialog; it is set only through
     * getItemClickDetailsListener.
     */
    private ItemClickListener<String> listener;
    public TheoryProjectAdapter(Context context, List<TheoryProjectListResp> data) {
        super(context, data);
    }

    @Override
    protected BeeCellHolder createCellHolder(View cellView) {
        Holder holder = new Holder();
        holder.txt_ranking_pro = (TextView) cellView.findViewById(R.id.txt_ranking_pro);
        holder.txt_name = (TextView) cellView.findViewById(R.id.txt_name);
        holder.txt_satisfaction = (TextView) cellView.findViewById(R.id.txt_satisfaction);
        holder.txt_actual_amount = (TextView) cellView.findViewById(R.id.txt_actual_amount);
        holder.txt_theory_amount = (TextView) cellView.findViewById(R.id.txt_theory_amount);
        holder.txt_score = (TextView) cellView.findViewById(R.id.txt_score);
        holder.cv_item = (LinearLayout) cellView.findViewById(R.id.cv_item);
        holder.btn_see = (Button) cellView.findViewById(R.id.btn_see);
        return holder;
    }

    @Override
    protected View bindData(int position, View cellView, ViewGroup parent, BeeCellHolder baseHolder) {
        Holder holder = (Holder) baseHolder;
        TheoryProjectListResp result = (TheoryProjectListResp) dataList.get(position);
        holder.txt_ranking_pro.setText(""+result.getRank());
        holder.txt_name.setText(result.getProjectName());
        holder.txt_satisfaction.setText(result.getDeviationAmount());
        holder.txt_actual_amount.setText(result.getActualReceivableAmount());
        holder.txt_theory_amount.setText(result.getTheoreticReceivableAmount());
        holder.txt_score.setText(result.getDeviationRate()+"%");
        // The click handler is replaced on every bind and captures this row's result, so a reused
        // button opens the dialog for the row it currently shows.
        holder.btn_see.setOnClickListener(v -> {
            showShareBottomDialog(mContext,result);
        });
        // The account is looked up through the application's main activity rather than mContext.
        Account account=SharePreferenceHelper.GetAccount(BeeFrameworkApp.getInstance().mainActivity);
        if (account!=null&&account.getOrganizings()!=null&&account.getOrganizings().size()>0) {
            OrganizingsResp organizings=account.getOrganizings().get(0);
            //jobType为1可查看全部项目，为2只能查看本项目
            if(organizings.getJobType().equalsIgnoreCase("1")){
                // Job types are compared ignoring case; with type 1 every row gets a visible,
                // clickable button and the plain white background.
                holder.btn_see.setVisibility(View.VISIBLE);
                holder.btn_see.setClickable(true);
                holder.cv_item.setBackgroundResource(R.drawable.home_white_bg);
            }else if(organizings.getJobType().equalsIgnoreCase("2")){
                // With type 2 the button appears only on the row whose projectId equals the
                // organisation's organId; for example, organId 15 shows it on project 15 and hides
                // it on all others.
                if(organizings.getOrganId().equals(result.getProjectId())){
                    holder.btn_see.setClickable(true);
                    holder.btn_see.setVisibility(View.VISIBLE);
                }else{
                    holder.btn_see.setClickable(false);
                    holder.btn_see.setVisibility(View.GONE);
                }
                if (account!=null) {
                    // Under type 2 the row whose organisation name matches the account's is given
                    // the highlighted background, and all others are white.
                    if (result.getOrganName().equals(organizings.getOrganName())) {
                        holder.cv_item.setBackgroundResource(R.drawable.common_btn_style_wechat);
                    } else {
                        holder.cv_item.setBackgroundResource(R.drawable.home_white_bg);
                    }

                }
            }

        }
        return cellView;
    }
    /**
     * A new dialog is built on each tap; the WeChat row closes it before passing the project id to
     * the listener, while cancel only closes it.
     */
    private void showShareBottomDialog(Context context, TheoryProjectListResp data) {
        ShareBottomDialog shareBottomDialog = new ShareBottomDialog(context, R.style.dialog);
        shareBottomDialog.show();
        shareBottomDialog.li_wechat.setOnClickListener(v -> {
            shareBottomDialog.dismiss();
            listener.onclick(data.getProjectId());
        });
        shareBottomDialog.tv_cancel.setOnClickListener(v -> {
            shareBottomDialog.dismiss();
        });
    }

    @Override
    public View createCellView() {
        return mInflater.inflate(R.layout.adapter_home_ranking_theory_project_item, null);
    }
    public void getItemClickDetailsListener(ItemClickListener<String> listener) {
        this.listener = listener;
    }
    /**
     * Caches the row's views, including the container whose background is switched and the view
     * button.
     */
    public class Holder extends BeeCellHolder{
        TextView txt_ranking_pro,txt_name,txt_satisfaction;
        TextView txt_actual_amount,txt_theory_amount;

        TextView txt_score;
        LinearLayout cv_item;
        Button btn_see;
    }
}

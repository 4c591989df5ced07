/*
 * Shows a static help screen for one index under a fixed header. The title and description passed
 * through newIntent are read in init and placed into two text views.
 */
package com.module.report.ui.report;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.base.activity.ToolbarBaseActivity;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityReportIndexDetailHelperBinding;

public class ReportIndexDetailHelperActivity extends ToolbarBaseActivity {

    private ActivityReportIndexDetailHelperBinding mBinding;

    /**
     * Extra keys shared by newIntent and init; a missing extra reads as null, and the matching
     * text view is then left empty.
     */
    private static final String CONTENT_TITLE = "content_title";
    private static final String CONTENT = "content";
    private String contentTitle;
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_report_index_detail_helper, null, false);
        setCenterView(mBinding.getRoot());
        init();
    }

    private void init() {
        screenHotTitle = "帮助信息";
        setHeaderTitle(screenHotTitle);
        contentTitle = getIntent().getStringExtra(CONTENT_TITLE);
        content = getIntent().getStringExtra(CONTENT);
        mBinding.tvTitle.setText(contentTitle);
        mBinding.tvContent.setText(content);
    }

    /**
     * Called by the index detail screen with the index name and description from its event result.
     */
    public static Intent newIntent(Context context, String contentTitle, String content) {
        Intent intent = new Intent(context, ReportIndexDetailHelperActivity.class);
        intent.putExtra(CONTENT_TITLE, contentTitle);
        intent.putExtra(CONTENT, content);
        return intent;
    }

}

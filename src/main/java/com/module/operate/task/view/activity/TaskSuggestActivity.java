/*
 * Displays one piece of suggestion text. makeIntent packs the title and content as extras, and
 * onCreate shows the title in the toolbar header and the content in the body.
 */
package com.module.operate.task.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityOperateTaskSuggestBinding;

@Route(path = "/operate/task/TaskSuggestActivity")
public class TaskSuggestActivity extends ToolbarBaseActivity {

    ActivityOperateTaskSuggestBinding mBind;
    String suggestTitle, suggestContent;

    public static Intent makeIntent(Context context, String title, String content) {
        Intent intent = new Intent(context, TaskSuggestActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        // FLAG_ACTIVITY_NEW_TASK lets this intent be started from a Context that is not an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.activity_operate_task_suggest, null, false);
        // The view is set without a title here. The header title comes from the "title" extra in
        // initIntentData.
        this.setCenterView(mBind.getRoot());
        initIntentData();
    }

    private void initIntentData() {
        // Missing extras give null, which reaches the header and the text view unchanged.
        suggestTitle = getIntent().getStringExtra("title");
        suggestContent = getIntent().getStringExtra("content");
        setHeaderTitle(suggestTitle);
        mBind.tvSuggestContent.setText(suggestContent);
    }
}

/*
 * Shows a plain page whose title and body come from the launching intent's "title" and "routeName"
 * extras, with a back image that closes it.
 */
package com.obsalor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.activity.BaseActivity;
import com.base.util.statusbar.StatusBarAdapter;
import com.evlenor.propertybi.R;

public class JpushTextActivity extends BaseActivity implements
        View.OnClickListener {
    private ImageView mBack;

    private TextView mTitle;
    private TextView txt_contengt;

    private String routeName;
    private String title;
    private View fake_status_bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jpush_activity);
        // Extras are read before prepareView, which copies them into the text views at once.
        initData();
        prepareView();
        // Must follow prepareView, the only place fake_status_bar is looked up; before that the
        // field is null.
        StatusBarAdapter.updateStatusHeight(this,fake_status_bar,null);
        changeBar();
    }

    private void initData() {
        routeName = getIntent().getStringExtra("routeName");
        title = getIntent().getStringExtra("title");
    }

    private void prepareView() {
        txt_contengt=(TextView)findViewById(R.id.txt_contengt);
        mBack = (ImageView) findViewById(R.id.img_back);
        mBack.setOnClickListener(JpushTextActivity.this);
        mTitle = (TextView) findViewById(R.id.txt_title);

        // A missing extra is null, which a TextView shows as empty text.
        mTitle.setText(title);
        txt_contengt.setText(routeName);
        fake_status_bar = findViewById(R.id.fake_status_bar);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_back) {
            finish();
        }
    }


}

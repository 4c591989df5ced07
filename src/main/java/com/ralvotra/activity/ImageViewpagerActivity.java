package com.ralvotra.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.base.activity.BaseActivity;
import com.base.util.statusbar.StatusBarAdapter;
import com.evlenor.propertybi.R;
import com.ralvotra.adapter.ImageviewViewpagerAdapter;

import java.util.List;

public class ImageViewpagerActivity extends BaseActivity {
    private ViewPager viewPager;
    private ImageviewViewpagerAdapter adapter;
    private List<String> mImageUrl;
    private int currentItem = 0;
    private TextView mTxtcurrentItem;
    private View fake_status_bar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView, so the layout is inflated with it.
        setTheme(R.style.transparentTheme);
        setContentView(R.layout.image_viewpager_activity);
        // Must run before prepareView, which reads the URL list and the start index.
        initData();
        prepareView();
        StatusBarAdapter.updateStatusHeight(this, fake_status_bar, null);
        changeBar();
        screenHotTitle =  "图片预览";
    }

    private void initData(){
        mImageUrl = getIntent().getStringArrayListExtra("urls");
        currentItem = getIntent().getIntExtra("currentItem", 0);
    }
    private void prepareView() {
        mTxtcurrentItem = (TextView)findViewById(R.id.txt_currentItem);
        // currentItem starts at 0 while the label starts at 1. For example, index 2 of 5 URLs
        // reads "3/5". The "urls" extra has to be present, or size() fails.
        mTxtcurrentItem.setText(currentItem+1+"/"+mImageUrl.size());
        fake_status_bar = findViewById(R.id.fake_status_bar);
        adapter = new ImageviewViewpagerAdapter(mImageUrl, this);
        viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentItem);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The label is kept in step with swipes, using the same 0-based to 1-based shift.
                mTxtcurrentItem.setText(position+1+"/"+mImageUrl.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
}

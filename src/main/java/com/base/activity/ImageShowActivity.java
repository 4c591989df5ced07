/*
 * A full-screen viewer that pages through a list of picture or video URLs. The static start
 * helpers put the URLs, optional media types and a start index into an Intent, and clamp the index
 * to the list. They then launch on the UI thread, with a scale-up animation from the tapped view
 * when that view has a size. onCreate reads those extras back in initData. prepareView then hands
 * the list and types to ImageviewViewpagerAdapter and keeps an "n/total" label in step with the
 * shown page.
 */
package com.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.base.adapter.ImageviewViewpagerAdapter;
import com.base.util.statusbar.StatusBarAdapter;
import com.evlenor.propertybi.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Full-screen pager of pictures (and videos, type 1), opened at one of them.
 */
public class ImageShowActivity extends BaseActivity {
    /** Media type of a video in the "types" extra; any other value is a picture. */
    public static final int TYPE_VIDEO = 1;

    private ViewPager viewPager;
    private ImageviewViewpagerAdapter adapter;
    /**
     * Filled from the "urls" extra; the page count and the label total both come from its size.
     */
    private List<String> mImageUrl;
    /**
     * Stays null when the caller passed no types, because start only puts the extra when it has
     * one.
     */
    private int[] mTypes;
    private int currentItem = 0;
    private TextView mTxtcurrentItem;
    private View fake_status_bar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView, so the layout is inflated with it.
        setTheme(R.style.transparentTheme);
        setContentView(R.layout.activity_image_show);
        // Must run before prepareView, which reads the URL list and the start index.
        initData();
        prepareView();
        // Runs after prepareView, because fake_status_bar is only found there and is still null
        // before it.
        StatusBarAdapter.updateStatusHeight(this, fake_status_bar, null);
        changeBar();
        screenHotTitle =  "图片预览";
    }

    private void initData(){
        mImageUrl = getIntent().getStringArrayListExtra("urls");
        // 0-based start index, already clamped to the list by start; 0 when the extra is absent.
        currentItem = getIntent().getIntExtra("currentItem", 0);
        mTypes = getIntent().getIntArrayExtra("types");
    }
    private void prepareView() {
        mTxtcurrentItem = (TextView)findViewById(R.id.txt_currentItem);
        // currentItem starts at 0 while the label starts at 1. For example, index 2 of 5 URLs
        // reads "3/5". The "urls" extra has to be present, or size() fails.
        mTxtcurrentItem.setText(currentItem+1+"/"+mImageUrl.size());
        fake_status_bar = findViewById(R.id.fake_status_bar);
        adapter = new ImageviewViewpagerAdapter(mImageUrl, this);
        // A null array reaches the adapter as is, and the adapter then treats every page as a
        // picture.
        adapter.setTypes(mTypes);
        viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(adapter);
        // Called after setAdapter, so the pager already has the pages it jumps to.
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

    /**
     * Opens the pictures at the given position, growing out of that position's view. Slots of
     * views may be null (cells never shown); types may be null (all pictures).
     */
    public static void startImageActivity(Activity activity, View[] views, String[] urls, int[] types, int position) {
        // A null array or an out-of-range position gives no source view, so the viewer opens
        // without the animation; start still clamps the index itself.
        View view = views != null && position >= 0 && position < views.length ? views[position] : null;
        start(activity, view, urls, types, position, true);
    }

    /**
     * Opens the pictures at the given position, growing out of that position's view.
     */
    public static void startImageActivity(Activity activity, View[] views, String[] urls, int position) {
        startImageActivity(activity, views, urls, null, position);
    }

    /**
     * Opens one picture, growing out of the view that shows it.
     */
    public static void startImageActivity(Activity activity, View view, String url) {
        start(activity, view, new String[]{url}, null, 0, true);
    }

    /**
     * Opens one picture. With fromWeb the picture is in a web page and the view only stands for
     * the page, so the viewer opens without growing out of it. Can be called from any thread.
     */
    public static void startImageActivity(Activity activity, View view, String url, boolean fromWeb) {
        start(activity, view, new String[]{url}, null, 0, !fromWeb);
    }

    private static void start(final Activity activity, final View view, String[] urls, int[] types, int position, final boolean scaleUp) {
        // With no activity or no URLs, nothing opens at all.
        if (activity == null || urls == null || urls.length == 0) {
            return;
        }
        final Intent intent = new Intent(activity, ImageShowActivity.class);
        // The extra needs an ArrayList, so the array is copied into one.
        intent.putStringArrayListExtra("urls", new ArrayList<>(Arrays.asList(urls)));
        // Clamps the start index to the list, for example 7 with 3 URLs gives 2 and -1 gives 0.
        intent.putExtra("currentItem", Math.max(0, Math.min(position, urls.length - 1)));
        if (types != null) {
            intent.putExtra("types", types);
        }
        // Reading the view's size and starting the activity both happen on the UI thread, which is
        // what lets callers on other threads use these helpers.
        activity.runOnUiThread(() -> {
            // A view with zero width or height gives no rectangle to grow from, so it falls back
            // to the plain start.
            if (scaleUp && view != null && view.getWidth() > 0 && view.getHeight() > 0) {
                // The new screen grows from the view's own bounds: offset (0,0) of the view, at
                // its full width and height.
                ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight());
                ActivityCompat.startActivity(activity, intent, options.toBundle());
            } else {
                activity.startActivity(intent);
            }
        });
    }
}

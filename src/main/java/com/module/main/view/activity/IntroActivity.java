/*
 * Plays the intro as a list that grows one item at a time. onCreate adds the first item, and when
 * an entry animation ends, addNextItem adds the next until mItems runs out. A click reported by
 * the adapter records that the intro was seen and opens the main screen, so SplashActivity skips
 * the intro on later launches.
 */
package com.module.main.view.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.activity.BaseActivity;
import com.base.util.SharePreferenceHelper;
import com.base.view.recyclerview.BaseViewHolder;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityMainSplashIntroBinding;
import com.evlenor.router.RouterMap;
import com.module.main.view.adapter.IntroAnimationListAdapter;
import com.module.main.view.adapter.IntroAnimationListAdapter.SplashItem;
import com.module.main.view.adapter.IntroItemAnimatorAdapter;

/**
 * 引导页：对话式开场动画，逐条出现，点击最后的按钮进入首页（未登录时由首页打开登录页）
 */
@Route(path = RouterMap.MAIN_SPLASH_INTRO)
public class IntroActivity extends BaseActivity implements BaseViewHolder.IViewHolderListener<BaseViewHolder> {

    /**
     * Array order is display order. The first flag is true only for the logo, and the second is
     * true only for the last item.
     */
    private final SplashItem[] mItems = {
            new SplashItem(R.drawable.intro_logo, true, false),
            new SplashItem(R.string.intro_text_hello, false, false),
            new SplashItem(R.string.intro_text_data, false, false),
            new SplashItem(R.string.intro_text_work, false, false),
            new SplashItem(R.string.intro_text_start, false, true),
    };
    /**
     * Index of the next item to add; it only grows, so each item is added at most once.
     */
    private int mNext;
    private IntroAnimationListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMainSplashIntroBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_main_splash_intro);
        mAdapter = new IntroAnimationListAdapter(this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 每条动画结束后再加入下一条
        binding.recyclerView.setAdapter(new IntroItemAnimatorAdapter<RecyclerView.ViewHolder>(mAdapter, binding.recyclerView, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                addNextItem();
            }
        }));
        // Starts the chain; without this call no item appears, so no animation ever ends to add
        // the next one.
        addNextItem();
    }

    private void addNextItem() {
        // Stops at the array end, so an animation that ends after the last item adds nothing.
        if (mNext < mItems.length) {
            mAdapter.addItem(mItems[mNext++]);
        }
    }

    @Override
    public void holderOnClickListener(View view, BaseViewHolder baseViewHolder, int position) {
        // Saved before navigating, so SplashActivity goes straight to the main screen next time.
        SharePreferenceHelper.setBooleanValue(this, SharePreferenceHelper.INTRO, true);
        ARouter.getInstance().build(RouterMap.MAIN_MAIN).navigation(this);
        // Finishing drops the intro from the back stack, so Back from the main screen does not
        // return here.
        finish();
    }

    @Override
    public void holderOnLongClickListener(View view, BaseViewHolder baseViewHolder, int position) {
    }
}

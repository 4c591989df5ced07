/*
 * Gives typed access to fourteen id views of the activity_mine_login_ranking layout: a header with
 * a Fresco SimpleDraweeView and text views, a CommonTabLayout, two RelativeLayouts and a
 * LinearLayout, plus several ranking text views. Static factories inflate that layout or wrap an
 * inflated view, each passing this layout's id to the base class's inflateInternal or bind. All
 * fields are final and are set once, in the constructor that a concrete subclass calls with views
 * it has already cast.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlenor.propertybi.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.CommonTabLayout;

/**
 * Binding for the activity_mine_login_ranking layout (LoginRankingActivity): the brief header, the
 * period tabs, the list container and the own-ranking bar.
 */
public abstract class ActivityMineLoginRankingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivHeadPro;

    /**
     * SimpleDraweeView is Fresco's image view, so images are loaded into it through Fresco's API
     * rather than set as a plain ImageView bitmap.
     */
    @NonNull
    public final SimpleDraweeView ivHeader;

    @NonNull
    public final ImageView ivRemind;

    @NonNull
    public final LinearLayout llDayIndex;

    /**
     * A RelativeLayout exposed as a field, so callers can add child views to it at run time.
     */
    @NonNull
    public final RelativeLayout rlContainer;

    @NonNull
    public final RelativeLayout rlMyRanking;

    @NonNull
    public final CommonTabLayout tabs;

    @NonNull
    public final TextView tvJob;

    @NonNull
    public final TextView tvName;

    /**
     * A TextView like tvJob and tvName, so its click handling and text are set from outside this
     * binding.
     */
    @NonNull
    public final TextView tvOnekeyRemind;

    @NonNull
    public final TextView tvRankingPro;

    @NonNull
    public final TextView tvRankingSubtract;

    @NonNull
    public final TextView tvRankingSum;

    @NonNull
    public final TextView tvRankingTitle;

    /**
     * The fourteen parameters are in alphabetical field order, not layout order. Nine of them are
     * TextViews and two are RelativeLayouts, so arguments swapped within those groups would still
     * compile and bind the wrong views.
     */
    protected ActivityMineLoginRankingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivHeadPro
        , SimpleDraweeView ivHeader
        , ImageView ivRemind
        , LinearLayout llDayIndex
        , RelativeLayout rlContainer
        , RelativeLayout rlMyRanking
        , CommonTabLayout tabs
        , TextView tvJob
        , TextView tvName
        , TextView tvOnekeyRemind
        , TextView tvRankingPro
        , TextView tvRankingSubtract
        , TextView tvRankingSum
        , TextView tvRankingTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHeadPro = ivHeadPro;
        this.ivHeader = ivHeader;
        this.ivRemind = ivRemind;
        this.llDayIndex = llDayIndex;
        this.rlContainer = rlContainer;
        this.rlMyRanking = rlMyRanking;
        this.tabs = tabs;
        this.tvJob = tvJob;
        this.tvName = tvName;
        this.tvOnekeyRemind = tvOnekeyRemind;
        this.tvRankingPro = tvRankingPro;
        this.tvRankingSubtract = tvRankingSubtract;
        this.tvRankingSum = tvRankingSum;
        this.tvRankingTitle = tvRankingTitle;
    }

    @NonNull
    public static ActivityMineLoginRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot false, root only supplies layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMineLoginRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The layout id passed here decides which file is inflated and which concrete binding the
        // base class builds.
        return ViewDataBinding.<ActivityMineLoginRankingBinding>inflateInternal(inflater, R.layout.activity_mine_login_ranking, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMineLoginRankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMineLoginRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false: the tree stands alone and gets no parent layout params.
        return ViewDataBinding.<ActivityMineLoginRankingBinding>inflateInternal(inflater, R.layout.activity_mine_login_ranking, null, false, component);
    }

    public static ActivityMineLoginRankingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMineLoginRankingBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the base class's result to this type; the view must have been inflated from this
        // layout.
        return (ActivityMineLoginRankingBinding)bind(component, view, R.layout.activity_mine_login_ranking);
    }
}

/*
 * Exposes the activity_mine_medal_ranking views: an XListView for the ranking, and a
 * RelativeLayout with a TextView for the no-data state. The protected constructor assigns the
 * final fields once from the views the implementation maps, so each field points into one inflated
 * tree. Callers obtain an instance through inflate, with or without a parent and component, or
 * through bind on an existing root; every path names R.layout.activity_mine_medal_ranking.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.view.XListView;
import com.evlenor.propertybi.R;

/**
 * Binding for the activity_mine_medal_ranking layout (MedalRankingActivity): the ranking list and
 * the no-data view.
 */
public abstract class ActivityMineMedalRankingBinding extends ViewDataBinding {
    /**
     * Container for the no-data state, mapped from R.id.rl_no_data; the field name drops the
     * underscores.
     */
    @NonNull
    public final RelativeLayout rlNoData;

    @NonNull
    public final TextView txtNoData;

    /**
     * The list view class comes from com.base.view.
     */
    @NonNull
    public final XListView xlistview;

    /**
     * The parameter order rlNoData, txtNoData, xlistview must match the arguments the
     * implementation passes.
     */
    protected ActivityMineMedalRankingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rlNoData
        , TextView txtNoData
        , XListView xlistview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlNoData = rlNoData;
        this.txtNoData = txtNoData;
        this.xlistview = xlistview;
    }

    @NonNull
    public static ActivityMineMedalRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMineMedalRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMineMedalRankingBinding>inflateInternal(inflater, R.layout.activity_mine_medal_ranking, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMineMedalRankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMineMedalRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns a detached root, as no parent is given and attachToRoot is false.
        return ViewDataBinding.<ActivityMineMedalRankingBinding>inflateInternal(inflater, R.layout.activity_mine_medal_ranking, null, false, component);
    }

    public static ActivityMineMedalRankingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMineMedalRankingBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of activity_mine_medal_ranking; the result is cast to this
        // type.
        return (ActivityMineMedalRankingBinding)bind(component, view, R.layout.activity_mine_medal_ranking);
    }
}

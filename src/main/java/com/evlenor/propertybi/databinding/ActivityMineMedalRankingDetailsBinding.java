/*
 * Holds typed references to the six views of the medal ranking details screen and offers static
 * factories that either inflate R.layout.activity_mine_medal_ranking_details or attach to a view
 * already inflated from it. Every factory ends in ViewDataBinding.inflateInternal or bind, keyed
 * by that layout id. The concrete subclass chosen there fills the final fields exactly once,
 * through the protected constructor.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlenor.propertybi.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for the activity_mine_medal_ranking_details layout (MedalRankingDetailsActivity): back
 * button, header, name, job and the medal grid.
 */
public abstract class ActivityMineMedalRankingDetailsBinding extends ViewDataBinding {
    /**
     * Marked non-null because the subclass passes a cast view from its mapped slots for this field
     * and every field below.
     */
    @NonNull
    public final GridView gridview;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final SimpleDraweeView ivHeader;

    @NonNull
    public final RelativeLayout rlMedalDetails;

    @NonNull
    public final TextView tvJob;

    @NonNull
    public final TextView tvName;

    /**
     * Receives views that the subclass has already found and cast. _localFieldCount is the number
     * of observable fields the subclass tracks, and the implementation of this layout passes zero.
     */
    protected ActivityMineMedalRankingDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , GridView gridview
        , ImageView ivBack
        , SimpleDraweeView ivHeader
        , RelativeLayout rlMedalDetails
        , TextView tvJob
        , TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gridview = gridview;
        this.ivBack = ivBack;
        this.ivHeader = ivHeader;
        this.rlMedalDetails = rlMedalDetails;
        this.tvJob = tvJob;
        this.tvName = tvName;
    }

    @NonNull
    public static ActivityMineMedalRankingDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the app-wide default component held by DataBindingUtil, which is null unless one
        // was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMineMedalRankingDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated tree is added to root. With false, root only
        // supplies layout parameters, as in LayoutInflater.
        return ViewDataBinding.<ActivityMineMedalRankingDetailsBinding>inflateInternal(inflater, R.layout.activity_mine_medal_ranking_details, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMineMedalRankingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMineMedalRankingDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated root is not attached and gets no parent
        // layout parameters.
        return ViewDataBinding.<ActivityMineMedalRankingDetailsBinding>inflateInternal(inflater, R.layout.activity_mine_medal_ranking_details, null, false, component);
    }

    public static ActivityMineMedalRankingDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMineMedalRankingDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Meant for a view inflated from this same layout; the layout id decides which binding
        // class the cast receives.
        return (ActivityMineMedalRankingDetailsBinding)bind(component, view, R.layout.activity_mine_medal_ranking_details);
    }
}

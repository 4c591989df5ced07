/*
 * Exposes the views of activity_mine_medal_details as final fields: a back ImageView, a Fresco
 * SimpleDraweeView for the medal, its RelativeLayout container and three TextViews. The protected
 * constructor stores the views once, and the implementation class supplies them, so the fields
 * describe one inflated tree for the life of the binding. Callers create instances through
 * inflate, with or without a parent, or through bind on an existing root, and every path passes
 * R.layout.activity_mine_medal_details to the base class.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlenor.propertybi.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for the activity_mine_medal_details layout (MedalDetailsActivity): back button, medal
 * image block and its texts.
 */
public abstract class ActivityMineMedalDetailsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;

    /**
     * A Fresco SimpleDraweeView, which loads its image from a URI set on it.
     */
    @NonNull
    public final SimpleDraweeView ivMedal;

    @NonNull
    public final RelativeLayout rlIcon;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvObtain;

    @NonNull
    public final TextView tvObtainedBrief;

    /**
     * Parameters are in field-name order. Three TextView parameters in a row mean a swapped
     * argument still compiles, so the implementation must pass each slot to the matching name.
     */
    protected ActivityMineMedalDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
        , SimpleDraweeView ivMedal
        , RelativeLayout rlIcon
        , TextView tvContent
        , TextView tvObtain
        , TextView tvObtainedBrief) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivMedal = ivMedal;
        this.rlIcon = rlIcon;
        this.tvContent = tvContent;
        this.tvObtain = tvObtain;
        this.tvObtainedBrief = tvObtainedBrief;
    }

    @NonNull
    public static ActivityMineMedalDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Fills in the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMineMedalDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMineMedalDetailsBinding>inflateInternal(inflater, R.layout.activity_mine_medal_details, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMineMedalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMineMedalDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false return a detached root.
        return ViewDataBinding.<ActivityMineMedalDetailsBinding>inflateInternal(inflater, R.layout.activity_mine_medal_details, null, false, component);
    }

    public static ActivityMineMedalDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMineMedalDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this layout; the result is cast to this type.
        return (ActivityMineMedalDetailsBinding)bind(component, view, R.layout.activity_mine_medal_details);
    }
}

/*
 * Holds typed references to the five views of the activity_mine_setting_update_recource layout,
 * and provides static factories that return them. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload ends in
 * ViewDataBinding.bind. The overloads that take no component first fill in
 * DataBindingUtil.getDefaultComponent(). The object returned is a subclass that fills these fields
 * in its constructor, so callers read views straight from the fields instead of looking them up by
 * id.
 */
package com.evlenor.propertybi.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evlenor.propertybi.R;

public abstract class ActivityMineSettingUpdateRecourceBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivHeader;
    @NonNull
    public final android.widget.LinearLayout rlUpdateImage;
    @NonNull
    public final android.widget.TextView tvHint;
    @NonNull
    public final android.widget.TextView tvRound;
    @NonNull
    public final android.widget.TextView tvSubmit;
    /**
     * Only subclasses call this. _localFieldCount tells the base class how many observable fields
     * to track; each view argument lands in the field of the same name.
     */
    protected ActivityMineSettingUpdateRecourceBinding(Object _bindingComponent, View _root, int _localFieldCount, com.facebook.drawee.view.SimpleDraweeView ivHeader, android.widget.LinearLayout rlUpdateImage, android.widget.TextView tvHint, android.widget.TextView tvRound, android.widget.TextView tvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHeader = ivHeader;
        this.rlUpdateImage = rlUpdateImage;
        this.tvHint = tvHint;
        this.tvRound = tvRound;
        this.tvSubmit = tvSubmit;
    }
    /**
     * With attachToRoot true the inflated tree is added to root. With false, root only supplies
     * layout parameters and the caller adds the view itself.
     */
    @NonNull
    public static ActivityMineSettingUpdateRecourceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMineSettingUpdateRecourceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityMineSettingUpdateRecourceBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_mine_setting_update_recource, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMineSettingUpdateRecourceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMineSettingUpdateRecourceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so no parent layout parameters are applied to the
        // inflated root.
        return (ActivityMineSettingUpdateRecourceBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_mine_setting_update_recource, null, false, bindingComponent);
    }
    public static ActivityMineSettingUpdateRecourceBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMineSettingUpdateRecourceBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast assumes view is the root of an activity_mine_setting_update_recource layout.
        return (ActivityMineSettingUpdateRecourceBinding)bind(bindingComponent, view, R.layout.activity_mine_setting_update_recource);
    }
}

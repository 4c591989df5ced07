/*
 * Exposes the avatar, the header row and five text views of the personal information layout as
 * public final fields. Static factories either inflate R.layout.activity_mine_personal or wrap a
 * view already inflated from it. All factories end in ViewDataBinding.inflateInternal or bind with
 * that layout id, and the implementation picked there calls the protected constructor once to fill
 * the fields.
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

import com.evlenor.propertybi.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for the activity_mine_personal layout (PersonalActivity): the avatar row and the
 * personal data rows.
 */
public abstract class ActivityMinePersonalBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView ivHeader;

    @NonNull
    public final RelativeLayout rlHeader;

    @NonNull
    public final TextView tvJob;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOrgan;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvProject;

    /**
     * Views arrive already cast, in field-name order. The subclass must match this order when it
     * chooses slots, or a view lands in the wrong field.
     */
    protected ActivityMinePersonalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView ivHeader
        , RelativeLayout rlHeader
        , TextView tvJob
        , TextView tvName
        , TextView tvOrgan
        , TextView tvPhone
        , TextView tvProject) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHeader = ivHeader;
        this.rlHeader = rlHeader;
        this.tvJob = tvJob;
        this.tvName = tvName;
        this.tvOrgan = tvOrgan;
        this.tvPhone = tvPhone;
        this.tvProject = tvProject;
    }

    @NonNull
    public static ActivityMinePersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates to the four-argument overload, using the component registered in
        // DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMinePersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the new tree is added to root or root only provides layout
        // parameters.
        return ViewDataBinding.<ActivityMinePersonalBinding>inflateInternal(inflater, R.layout.activity_mine_personal, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMinePersonalBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent: the result is detached and has no parent layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMinePersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false means the returned root is neither attached nor sized by a
        // parent.
        return ViewDataBinding.<ActivityMinePersonalBinding>inflateInternal(inflater, R.layout.activity_mine_personal, null, false, component);
    }

    public static ActivityMinePersonalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMinePersonalBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only for a view inflated from activity_mine_personal; that layout id selects the
        // class the cast expects.
        return (ActivityMinePersonalBinding)bind(component, view, R.layout.activity_mine_personal);
    }
}

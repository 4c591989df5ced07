/*
 * Gives typed access to the twelve views with ids in activity_operate_schedule_add. These are two
 * edit texts, a speech icon, four row containers and five text views. The class also supplies the
 * static inflate and bind factories. Each factory goes to ViewDataBinding, and the default
 * component is filled in when none is given. A subclass resolves the views and calls the protected
 * constructor. The constructor takes them in alphabetical field order and assigns each final field
 * once.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlenor.propertybi.R;

/**
 * Binding for activity_operate_schedule_add; each field is the view with that id.
 */
public abstract class ActivityOperateScheduleAddBinding extends ViewDataBinding {
    /**
     * Each field is the view found under its matching id. The subclass must supply all twelve.
     */
    @NonNull
    public final EditText etMemo;
    @NonNull
    public final EditText etSchedule;
    @NonNull
    public final ImageView ivSpeech;
    /**
     * The four RelativeLayout fields are the containers found under the rl ids. Each tv field is
     * the TextView found under its own id.
     */
    @NonNull
    public final RelativeLayout rlEndDate;
    @NonNull
    public final RelativeLayout rlParticipant;
    @NonNull
    public final RelativeLayout rlRemind;
    @NonNull
    public final RelativeLayout rlStartDate;
    @NonNull
    public final TextView tvEndDate;
    @NonNull
    public final TextView tvRemind;
    @NonNull
    public final TextView tvStartDate;
    @NonNull
    public final TextView tvSubmit;
    @NonNull
    public final TextView tvSum;

    /**
     * The view arguments come in field-declaration (alphabetical) order; the Impl passes them
     * in this sequence.
     */
    protected ActivityOperateScheduleAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etMemo, EditText etSchedule, ImageView ivSpeech, RelativeLayout rlEndDate, RelativeLayout rlParticipant, RelativeLayout rlRemind, RelativeLayout rlStartDate, TextView tvEndDate, TextView tvRemind, TextView tvStartDate, TextView tvSubmit, TextView tvSum) {
        // The base constructor runs first with the observable field count. Only after it returns
        // are the twelve fields assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.etMemo = etMemo;
        this.etSchedule = etSchedule;
        this.ivSpeech = ivSpeech;
        this.rlEndDate = rlEndDate;
        this.rlParticipant = rlParticipant;
        this.rlRemind = rlRemind;
        this.rlStartDate = rlStartDate;
        this.tvEndDate = tvEndDate;
        this.tvRemind = tvRemind;
        this.tvStartDate = tvStartDate;
        this.tvSubmit = tvSubmit;
        this.tvSum = tvSum;
    }

    /**
     * Uses the default component. With a non-null root and attachToRoot true, the inflated tree
     * becomes a child of root.
     */
    @NonNull
    public static ActivityOperateScheduleAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOperateScheduleAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a null root, layout params from the XML root are not applied.
        return ViewDataBinding.<ActivityOperateScheduleAddBinding>inflateInternal(inflater, R.layout.activity_operate_schedule_add, root, attachToRoot, component);
    }

    /**
     * Inflates with a null parent and attachToRoot false. The caller attaches the returned root.
     */
    @NonNull
    public static ActivityOperateScheduleAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOperateScheduleAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityOperateScheduleAddBinding>inflateInternal(inflater, R.layout.activity_operate_schedule_add, null, false, component);
    }

    /**
     * Binds a root that was already inflated from this layout, using the default component.
     */
    public static ActivityOperateScheduleAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOperateScheduleAddBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_operate_schedule_add layout, or the cast fails.
        return (ActivityOperateScheduleAddBinding)bind(component, view, R.layout.activity_operate_schedule_add);
    }
}

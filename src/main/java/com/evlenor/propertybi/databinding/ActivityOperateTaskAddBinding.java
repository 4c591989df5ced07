/*
 * Exposes the nineteen views of the task-add form: a content EditText, a NoScrollGridView, eight
 * RelativeLayout rows, a Switch and eight TextViews. The constructor only stores the views it is
 * handed, so which view lands in which field depends entirely on the argument order the concrete
 * subclass uses. The static inflate and bind overloads all end in ViewDataBinding.inflateInternal
 * or bind with R.layout.activity_operate_task_add, which lets the data binding runtime pick the
 * concrete class.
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
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.base.view.NoScrollGridView;
import com.evlenor.propertybi.R;

/**
 * Binding for activity_operate_task_add; each field is the view with that id.
 */
public abstract class ActivityOperateTaskAddBinding extends ViewDataBinding {
    /**
     * Taken from R.id.etContent. The binding keeps no copy of the text, so read it from the view.
     */
    @NonNull
    public final EditText etContent;
    /**
     * The view with id R.id.gridview, typed as NoScrollGridView.
     */
    @NonNull
    public final NoScrollGridView gridview;
    @NonNull
    public final RelativeLayout rlEndDate;
    @NonNull
    public final RelativeLayout rlFatherTask;
    @NonNull
    public final RelativeLayout rlForce;
    @NonNull
    public final RelativeLayout rlHide;
    @NonNull
    public final RelativeLayout rlLabel;
    @NonNull
    public final RelativeLayout rlOperator;
    @NonNull
    public final RelativeLayout rlRemind;
    /**
     * Not looked up by id: the Impl passes slot 0, the layout root, into this field.
     */
    @NonNull
    public final RelativeLayout rlTaskAdd;
    /**
     * Spelled swith to match the layout id R.id.swith.
     */
    @NonNull
    public final Switch swith;
    @NonNull
    public final TextView tvEndDate;
    @NonNull
    public final TextView tvFatherTaskValue;
    @NonNull
    public final TextView tvForceSum;
    @NonNull
    public final TextView tvHideHint;
    @NonNull
    public final TextView tvLabel;
    @NonNull
    public final TextView tvOperatorSum;
    @NonNull
    public final TextView tvRemind;
    /**
     * Mapped to slot 1, so in the Impl it is the last argument even though it is the first id
     * registered.
     */
    @NonNull
    public final TextView tvSubmit;

    /**
     * The view arguments come in field-declaration (alphabetical) order; the Impl passes them
     * in this sequence.
     */
    protected ActivityOperateTaskAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etContent, NoScrollGridView gridview, RelativeLayout rlEndDate, RelativeLayout rlFatherTask, RelativeLayout rlForce, RelativeLayout rlHide, RelativeLayout rlLabel, RelativeLayout rlOperator, RelativeLayout rlRemind, RelativeLayout rlTaskAdd, Switch swith, TextView tvEndDate, TextView tvFatherTaskValue, TextView tvForceSum, TextView tvHideHint, TextView tvLabel, TextView tvOperatorSum, TextView tvRemind, TextView tvSubmit) {
        // All view fields are final, so each is fixed at construction and stays the same for the
        // binding's life.
        super(_bindingComponent, _root, _localFieldCount);
        this.etContent = etContent;
        this.gridview = gridview;
        this.rlEndDate = rlEndDate;
        this.rlFatherTask = rlFatherTask;
        this.rlForce = rlForce;
        this.rlHide = rlHide;
        this.rlLabel = rlLabel;
        this.rlOperator = rlOperator;
        this.rlRemind = rlRemind;
        this.rlTaskAdd = rlTaskAdd;
        this.swith = swith;
        this.tvEndDate = tvEndDate;
        this.tvFatherTaskValue = tvFatherTaskValue;
        this.tvForceSum = tvForceSum;
        this.tvHideHint = tvHideHint;
        this.tvLabel = tvLabel;
        this.tvOperatorSum = tvOperatorSum;
        this.tvRemind = tvRemind;
        this.tvSubmit = tvSubmit;
    }

    @NonNull
    public static ActivityOperateTaskAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil; root and attachToRoot keep their usual
        // LayoutInflater meaning.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOperateTaskAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a null root, layout params from the XML root are not applied.
        return ViewDataBinding.<ActivityOperateTaskAddBinding>inflateInternal(inflater, R.layout.activity_operate_task_add, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOperateTaskAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, which inflates with no parent and does not
        // attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOperateTaskAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // attachToRoot is false, so the caller still needs to add the returned root.
        return ViewDataBinding.<ActivityOperateTaskAddBinding>inflateInternal(inflater, R.layout.activity_operate_task_add, null, false, component);
    }

    public static ActivityOperateTaskAddBinding bind(@NonNull View view) {
        // Uses the default component; the view must meet the requirement stated at the overload
        // below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOperateTaskAddBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_operate_task_add layout, or the cast fails.
        return (ActivityOperateTaskAddBinding)bind(component, view, R.layout.activity_operate_task_add);
    }
}

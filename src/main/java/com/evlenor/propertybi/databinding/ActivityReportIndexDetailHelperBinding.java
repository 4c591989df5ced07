/*
 * Abstract binding for the activity_report_index_detail_helper layout that exposes two TextViews,
 * a title and a content text. The static inflate overloads and bind add the default component when
 * none is given and call ViewDataBinding with this layout id.
 * ActivityReportIndexDetailHelperBindingImpl then passes the two views into the protected
 * constructor.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlenor.propertybi.R;

/**
 * Binding for the index help page: a title and its text.
 */
public abstract class ActivityReportIndexDetailHelperBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; the Impl fills it from slot 3, and tvTitle from slot 2.
   */
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are alphabetical, so tvContent comes before tvTitle; both are TextView, so a
   * swapped call would compile and put text in the wrong view.
   */
  protected ActivityReportIndexDetailHelperBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityReportIndexDetailHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReportIndexDetailHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root skips the parent's layout params; attachToRoot decides whether the inflated view
    // is added to root.
    return ViewDataBinding.<ActivityReportIndexDetailHelperBinding>inflateInternal(inflater, R.layout.activity_report_index_detail_helper, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportIndexDetailHelperBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the detached inflate below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReportIndexDetailHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is not attached anywhere.
    return ViewDataBinding.<ActivityReportIndexDetailHelperBinding>inflateInternal(inflater, R.layout.activity_report_index_detail_helper, null, false, component);
  }

  public static ActivityReportIndexDetailHelperBinding bind(@NonNull View view) {
    // Shortcut with the default component for the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReportIndexDetailHelperBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of an inflated activity_report_index_detail_helper
    // layout.
    return (ActivityReportIndexDetailHelperBinding)bind(component, view, R.layout.activity_report_index_detail_helper);
  }
}

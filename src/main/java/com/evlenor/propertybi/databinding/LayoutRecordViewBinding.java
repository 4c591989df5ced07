/*
 * Exposes the voice record panel, whose root is the RecordLayout, as a typed field, and provides
 * the static factories for layout_record_view: inflate with or without a parent, or bind a view
 * already inflated from it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which leave the binding choice to
 * the data binding library by layout id.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evlenor.propertybi.R;
import com.module.report.ui.widget.RecordLayout;

/**
 * Binding for the voice record panel of the report chat; its root is the RecordLayout rlRecord.
 */
public abstract class LayoutRecordViewBinding extends ViewDataBinding {
  @NonNull
  public final RecordLayout rlRecord;

  protected LayoutRecordViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecordLayout rlRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    // The field is the binding's root view itself, so getRoot() and rlRecord are the same object.
    this.rlRecord = rlRecord;
  }

  @NonNull
  public static LayoutRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRecordViewBinding>inflateInternal(inflater, R.layout.layout_record_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRecordViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root element's layout params are not applied until the view
    // is added somewhere.
    return ViewDataBinding.<LayoutRecordViewBinding>inflateInternal(inflater, R.layout.layout_record_view, null, false, component);
  }

  public static LayoutRecordViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecordViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutRecordViewBinding)bind(component, view, R.layout.layout_record_view);
  }
}

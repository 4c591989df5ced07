/*
 * Exposes the hold-to-record panel's record button as a typed field and provides the static
 * factories for layout_record_audit_view: inflate with or without a parent, or bind a view already
 * inflated from it. Overloads without a component forward DataBindingUtil.getDefaultComponent() to
 * the deprecated ones, which hand the layout id to the data binding library.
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
import com.module.report.ui.widget.RecordImageView;

/**
 * Binding for the hold-to-record audio panel: a label and the record button.
 */
public abstract class LayoutRecordAuditViewBinding extends ViewDataBinding {
  /**
   * Only the record button is exposed; the label stays private to the subclass.
   */
  @NonNull
  public final RecordImageView imgRecord;

  protected LayoutRecordAuditViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecordImageView imgRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRecord = imgRecord;
  }

  @NonNull
  public static LayoutRecordAuditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRecordAuditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params; with attachToRoot true the view is also added to it.
    return ViewDataBinding.<LayoutRecordAuditViewBinding>inflateInternal(inflater, R.layout.layout_record_audit_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRecordAuditViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRecordAuditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRecordAuditViewBinding>inflateInternal(inflater, R.layout.layout_record_audit_view, null, false, component);
  }

  public static LayoutRecordAuditViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecordAuditViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view instead of inflating; the view must come from this layout for the
    // library to choose this binding.
    return (LayoutRecordAuditViewBinding)bind(component, view, R.layout.layout_record_audit_view);
  }
}

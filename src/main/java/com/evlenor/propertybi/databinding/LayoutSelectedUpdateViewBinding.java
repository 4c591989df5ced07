/*
 * Exposes the file panel's root and picture button as typed fields and provides the static
 * factories for layout_selected_update_view: inflate with or without a parent, or bind a view
 * already inflated from it. Overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which leave choosing the concrete
 * binding to the data binding library.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlenor.propertybi.R;

/**
 * Binding for the file panel of the report chat: its root updateFileRoot and the picture button.
 */
public abstract class LayoutSelectedUpdateViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView selectedPic;

  /**
   * The layout's root view, so it is the same object as getRoot().
   */
  @NonNull
  public final LinearLayout updateFileRoot;

  /**
   * The subclass passes slot 1 first and the root, slot 0, second.
   */
  protected LayoutSelectedUpdateViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView selectedPic, LinearLayout updateFileRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectedPic = selectedPic;
    this.updateFileRoot = updateFileRoot;
  }

  @NonNull
  public static LayoutSelectedUpdateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSelectedUpdateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params; with attachToRoot true the view is also added to it.
    return ViewDataBinding.<LayoutSelectedUpdateViewBinding>inflateInternal(inflater, R.layout.layout_selected_update_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSelectedUpdateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSelectedUpdateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSelectedUpdateViewBinding>inflateInternal(inflater, R.layout.layout_selected_update_view, null, false, component);
  }

  public static LayoutSelectedUpdateViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSelectedUpdateViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view; it must have been inflated from this layout.
    return (LayoutSelectedUpdateViewBinding)bind(component, view, R.layout.layout_selected_update_view);
  }
}

/*
 * Gives typed access to the single list view of the activity_home_message_main layout and offers
 * static factories that inflate that layout or attach to an existing view of it. A concrete
 * subclass finds the list and passes it to the protected constructor, so the field is fixed after
 * construction. The component-free overloads add the process-wide default component and defer to
 * the deprecated overloads.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.view.XListView;
import com.evlenor.propertybi.R;

/**
 * Abstract; instances come from the factories as the concrete subclass.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityHomeMessageMainBinding extends ViewDataBinding {
  /**
   * An XListView from com.base.view; adapter and refresh setup are left to callers.
   */
  @NonNull
  public final XListView xlistview;

  /**
   * Takes the list view the subclass has already found.
   */
  protected ActivityHomeMessageMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, XListView xlistview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.xlistview = xlistview;
  }

  @NonNull
  public static ActivityHomeMessageMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, then defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeMessageMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_home_message_main under the parent, and attaches it only if attachToRoot
    // is true.
    return (ActivityHomeMessageMainBinding)ViewDataBinding.<ActivityHomeMessageMainBinding>inflateInternal(inflater, R.layout.activity_home_message_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeMessageMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root has no parent layout parameters until it is added.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeMessageMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the caller must attach the returned root.
    return (ActivityHomeMessageMainBinding)ViewDataBinding.<ActivityHomeMessageMainBinding>inflateInternal(inflater, R.layout.activity_home_message_main, null, false, component);
  }

  public static ActivityHomeMessageMainBinding bind(@NonNull View view) {
    // Supplies the default component for the deprecated bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeMessageMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for this view and narrows it to this type.
    return (ActivityHomeMessageMainBinding)bind(component, view, R.layout.activity_home_message_main);
  }
}

/*
 * Gives typed access to the top bar, tab layout and list of the activity_home_honor_main layout.
 * It offers static factories that inflate that layout or attach to an existing view of it. The
 * views come from a concrete subclass through the protected constructor and are stored in final
 * fields, so they never change after construction. Each factory ends in a ViewDataBinding helper
 * keyed by this layout id. The overloads without a component fill in the process-wide default and
 * then defer to the deprecated ones.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.base.view.XListView;
import com.evlenor.propertybi.R;
import com.flyco.tablayout.CommonTabLayout;

/**
 * Abstract; the factories return the concrete subclass.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityHomeHonorMainBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTitleOrgan;

  @NonNull
  public final Button btnTitlePerson;

  /**
   * Typed only as View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  /**
   * A CommonTabLayout from the flyco library; any tab setup is left to the caller.
   */
  @NonNull
  public final CommonTabLayout tabs;

  @NonNull
  public final RelativeLayout topView;

  /**
   * An XListView from com.base.view; its adapter and refresh handling are set by callers, not
   * here.
   */
  @NonNull
  public final XListView xlistview;

  /**
   * Arguments must arrive in this order; the subclass maps its slots onto it.
   */
  protected ActivityHomeHonorMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnTitleOrgan, Button btnTitlePerson, View fakeStatusBar,
      ImageView ivBack, ImageView ivRight, CommonTabLayout tabs, RelativeLayout topView,
      XListView xlistview) {
    // Hands the root and the count of observed fields to the base class before the views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTitleOrgan = btnTitleOrgan;
    this.btnTitlePerson = btnTitlePerson;
    this.fakeStatusBar = fakeStatusBar;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.tabs = tabs;
    this.topView = topView;
    this.xlistview = xlistview;
  }

  @NonNull
  public static ActivityHomeHonorMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, then defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeHonorMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_home_honor_main under the given parent, and attaches it only when
    // attachToRoot is true.
    return (ActivityHomeHonorMainBinding)ViewDataBinding.<ActivityHomeHonorMainBinding>inflateInternal(inflater, R.layout.activity_home_honor_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeHonorMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout parameters until it is added.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeHonorMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the caller must add the returned root itself.
    return (ActivityHomeHonorMainBinding)ViewDataBinding.<ActivityHomeHonorMainBinding>inflateInternal(inflater, R.layout.activity_home_honor_main, null, false, component);
  }

  public static ActivityHomeHonorMainBinding bind(@NonNull View view) {
    // Supplies the default component for the deprecated bind below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeHonorMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for this view and narrows it to this type.
    return (ActivityHomeHonorMainBinding)bind(component, view, R.layout.activity_home_honor_main);
  }
}

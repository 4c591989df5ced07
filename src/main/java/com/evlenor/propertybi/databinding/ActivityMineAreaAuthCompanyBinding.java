/*
 * Exposes the company picker's single ListView and provides static inflate and bind factories for
 * activity_mine_area_auth_company. Inflate overloads end in ViewDataBinding.inflateInternal with
 * that layout id. Bind overloads end in ViewDataBinding.bind, which returns the concrete subclass
 * for the layout. Overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.evlenor.propertybi.R;

/**
 * Binding of the company picker: the company list.
 */
public abstract class ActivityMineAreaAuthCompanyBinding extends ViewDataBinding {
  /**
   * Set once from the view with id listview.
   */
  @NonNull
  public final ListView listview;

  /**
   * Used only by the subclass, which passes the ListView cast from slot 1.
   */
  protected ActivityMineAreaAuthCompanyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListView listview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listview = listview;
  }

  @NonNull
  public static ActivityMineAreaAuthCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineAreaAuthCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityMineAreaAuthCompanyBinding>inflateInternal(inflater, R.layout.activity_mine_area_auth_company, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineAreaAuthCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineAreaAuthCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<ActivityMineAreaAuthCompanyBinding>inflateInternal(inflater, R.layout.activity_mine_area_auth_company, null, false, component);
  }

  public static ActivityMineAreaAuthCompanyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMineAreaAuthCompanyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is this layout's root.
    return (ActivityMineAreaAuthCompanyBinding)bind(component, view, R.layout.activity_mine_area_auth_company);
  }
}

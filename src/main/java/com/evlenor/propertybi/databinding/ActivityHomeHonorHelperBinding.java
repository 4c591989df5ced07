/*
 * Gives typed access to nine text views in the activity_home_honor_helper layout and offers static
 * factories that inflate that layout or attach to an existing view of it. Each field is final and
 * is set only by the protected constructor, which a concrete subclass calls after it has found the
 * views. Every factory path ends in a ViewDataBinding helper keyed by this layout id. The
 * two-argument forms fill in the process-wide default component and then defer to the deprecated
 * forms that take one.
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
 * Abstract, so instances come only from the factories, which return the concrete subclass.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityHomeHonorHelperBinding extends ViewDataBinding {
  /**
   * The nine txtCir fields are filled from slots chosen by the subclass; field number and slot
   * number need not match.
   */
  @NonNull
  public final TextView txtCir1;

  @NonNull
  public final TextView txtCir2;

  @NonNull
  public final TextView txtCir3;

  @NonNull
  public final TextView txtCir4;

  @NonNull
  public final TextView txtCir5;

  @NonNull
  public final TextView txtCir6;

  @NonNull
  public final TextView txtCir7;

  @NonNull
  public final TextView txtCir8;

  @NonNull
  public final TextView txtCir9;

  /**
   * Takes the nine text views in txtCir1 to txtCir9 order; the caller must supply them in that
   * order, whatever slots they came from.
   */
  protected ActivityHomeHonorHelperBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView txtCir1, TextView txtCir2, TextView txtCir3, TextView txtCir4,
      TextView txtCir5, TextView txtCir6, TextView txtCir7, TextView txtCir8, TextView txtCir9) {
    // Registers the root and the count of observed fields with the base class before the views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.txtCir1 = txtCir1;
    this.txtCir2 = txtCir2;
    this.txtCir3 = txtCir3;
    this.txtCir4 = txtCir4;
    this.txtCir5 = txtCir5;
    this.txtCir6 = txtCir6;
    this.txtCir7 = txtCir7;
    this.txtCir8 = txtCir8;
    this.txtCir9 = txtCir9;
  }

  @NonNull
  public static ActivityHomeHonorHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, then defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeHonorHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_home_honor_helper under the given parent and attaches it to that parent
    // only when attachToRoot is true.
    return (ActivityHomeHonorHelperBinding)ViewDataBinding.<ActivityHomeHonorHelperBinding>inflateInternal(inflater, R.layout.activity_home_honor_helper, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeHonorHelperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout's root gets no parent layout parameters until it is
    // added.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeHonorHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so nothing is attached and the caller must add the root view
    // itself.
    return (ActivityHomeHonorHelperBinding)ViewDataBinding.<ActivityHomeHonorHelperBinding>inflateInternal(inflater, R.layout.activity_home_honor_helper, null, false, component);
  }

  public static ActivityHomeHonorHelperBinding bind(@NonNull View view) {
    // Supplies the default component for the deprecated bind below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeHonorHelperBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for this view and narrows it to this type.
    return (ActivityHomeHonorHelperBinding)bind(component, view, R.layout.activity_home_honor_helper);
  }
}

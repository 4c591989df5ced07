/*
 * Exposes the eleven id views of activity_mine_area_auth_apply as final fields and offers static
 * factories that inflate the layout or wrap a view already inflated from it. The fields and
 * constructor parameters are in alphabetical order, while the subclass finds views by slot, so the
 * subclass decides which view reaches which parameter. Every overload ends in the library's
 * inflateInternal or bind with this layout id, using DataBindingUtil.getDefaultComponent() when no
 * component is supplied.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlenor.propertybi.R;

/**
 * Binding of the authorization apply form: name, company, location, job, message and submit.
 */
public abstract class ActivityMineAreaAuthApplyBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etMemo;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivJobCompany;

  @NonNull
  public final RelativeLayout rlAdd;

  @NonNull
  public final RelativeLayout rlCompany;

  @NonNull
  public final RelativeLayout rlJob;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvJobAdd;

  @NonNull
  public final TextView tvJobCompany;

  @NonNull
  public final TextView tvPhone;

  /**
   * Parameter order follows the field names, not positions in the layout, so a caller must keep
   * the two in step. For example, bindings[11] is passed first, as btnSubmit.
   */
  protected ActivityMineAreaAuthApplyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSubmit, EditText etMemo, EditText etName,
      ImageView ivJobCompany, RelativeLayout rlAdd, RelativeLayout rlCompany, RelativeLayout rlJob,
      TextView tvJob, TextView tvJobAdd, TextView tvJobCompany, TextView tvPhone) {
    // The superclass keeps the component, the root and the count of observed fields, which is zero
    // for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etMemo = etMemo;
    this.etName = etName;
    this.ivJobCompany = ivJobCompany;
    this.rlAdd = rlAdd;
    this.rlCompany = rlCompany;
    this.rlJob = rlJob;
    this.tvJob = tvJob;
    this.tvJobAdd = tvJobAdd;
    this.tvJobCompany = tvJobCompany;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public static ActivityMineAreaAuthApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineAreaAuthApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMineAreaAuthApplyBinding>inflateInternal(inflater, R.layout.activity_mine_area_auth_apply, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineAreaAuthApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineAreaAuthApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so nothing is attached and the root's layout parameters are not
    // resolved against one.
    return ViewDataBinding.<ActivityMineAreaAuthApplyBinding>inflateInternal(inflater, R.layout.activity_mine_area_auth_apply, null, false, component);
  }

  public static ActivityMineAreaAuthApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMineAreaAuthApplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so the view should be the root of this layout.
    return (ActivityMineAreaAuthApplyBinding)bind(component, view, R.layout.activity_mine_area_auth_apply);
  }
}

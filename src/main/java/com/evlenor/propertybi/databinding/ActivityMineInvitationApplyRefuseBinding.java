/*
 * Holds the two views of activity_mine_invitation_apply_refuse, a text input and a submit
 * TextView, and the static ways to get a binding for that layout. inflate builds a new tree
 * through inflateInternal with the layout id. bind wraps a root that already exists. Overloads
 * without a component use DataBindingUtil's default; the deprecated ones take the component as an
 * argument.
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
import android.widget.TextView;

import com.evlenor.propertybi.R;

/**
 * Binding of the reject-reason form: the reason text and the submit button.
 */
public abstract class ActivityMineInvitationApplyRefuseBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvSubmit;

  /**
   * A subclass passes the EditText first, then the TextView; both fields are final and set only
   * here.
   */
  protected ActivityMineInvitationApplyRefuseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etContent, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static ActivityMineInvitationApplyRefuseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the tree is added to root; when it is false, root only gives
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineInvitationApplyRefuseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMineInvitationApplyRefuseBinding>inflateInternal(inflater, R.layout.activity_mine_invitation_apply_refuse, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineInvitationApplyRefuseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed and nothing is attached, so the root's XML layout parameters are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineInvitationApplyRefuseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMineInvitationApplyRefuseBinding>inflateInternal(inflater, R.layout.activity_mine_invitation_apply_refuse, null, false, component);
  }

  public static ActivityMineInvitationApplyRefuseBinding bind(@NonNull View view) {
    // The view should be the root of an activity_mine_invitation_apply_refuse tree, since the
    // result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMineInvitationApplyRefuseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMineInvitationApplyRefuseBinding)bind(component, view, R.layout.activity_mine_invitation_apply_refuse);
  }
}

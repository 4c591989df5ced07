/*
 * Gives static access to a binding for activity_mine_invitation_helper. The inflate overloads
 * build a new tree through inflateInternal. The bind overloads wrap an existing root, and those
 * without a component use DataBindingUtil's default.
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

/**
 * Binding of the invitation rules page; it holds no id views.
 */
public abstract class ActivityMineInvitationHelperBinding extends ViewDataBinding {
  /**
   * Only the base state is set, since the layout exposes no fields.
   */
  protected ActivityMineInvitationHelperBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityMineInvitationHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the tree is added to root; when it is false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineInvitationHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMineInvitationHelperBinding>inflateInternal(inflater, R.layout.activity_mine_invitation_helper, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineInvitationHelperBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the XML root's layout parameters are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineInvitationHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMineInvitationHelperBinding>inflateInternal(inflater, R.layout.activity_mine_invitation_helper, null, false, component);
  }

  public static ActivityMineInvitationHelperBinding bind(@NonNull View view) {
    // The view should be the root of an activity_mine_invitation_helper tree, since the result is
    // cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMineInvitationHelperBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMineInvitationHelperBinding)bind(component, view, R.layout.activity_mine_invitation_helper);
  }
}

/*
 * Holds the QR code ImageView of activity_mine_invitation_qr and the static ways to get a binding
 * for that layout. inflate builds a new tree through inflateInternal with the layout id. bind
 * wraps an existing root. The overloads without a component use DataBindingUtil's default, and the
 * deprecated ones take it explicitly.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evlenor.propertybi.R;

/**
 * Binding of the QR invitation screen: the QR code image.
 */
public abstract class ActivityMineInvitationQrBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMyCardQrCode;

  /**
   * The single view is stored once in a final field.
   */
  protected ActivityMineInvitationQrBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivMyCardQrCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMyCardQrCode = ivMyCardQrCode;
  }

  @NonNull
  public static ActivityMineInvitationQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the tree is added to root; when it is false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineInvitationQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMineInvitationQrBinding>inflateInternal(inflater, R.layout.activity_mine_invitation_qr, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineInvitationQrBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the XML root's layout parameters are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineInvitationQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMineInvitationQrBinding>inflateInternal(inflater, R.layout.activity_mine_invitation_qr, null, false, component);
  }

  public static ActivityMineInvitationQrBinding bind(@NonNull View view) {
    // The view should be the root of an activity_mine_invitation_qr tree, since the result is cast
    // to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMineInvitationQrBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMineInvitationQrBinding)bind(component, view, R.layout.activity_mine_invitation_qr);
  }
}

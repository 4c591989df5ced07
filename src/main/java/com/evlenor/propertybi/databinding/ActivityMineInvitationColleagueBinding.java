/*
 * Declares the typed views of activity_mine_invitation_colleague: four LinearLayouts, a container
 * RelativeLayout, a CommonTabLayout from the flyco tab library and a TextView. It also gives the
 * static ways to get a binding for that layout. inflate overloads build a new tree through
 * inflateInternal. bind overloads wrap an existing root. The overloads without a component use
 * DataBindingUtil's default one. All fields are final and set once by the constructor.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlenor.propertybi.R;
import com.flyco.tablayout.CommonTabLayout;

/**
 * Binding of the invite-colleagues screen: invite ways, new-application bar, tabs and tab content.
 */
public abstract class ActivityMineInvitationColleagueBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llApply;

  @NonNull
  public final LinearLayout llQr;

  @NonNull
  public final LinearLayout llSms;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final CommonTabLayout tabs;

  @NonNull
  public final TextView tvApply;

  /**
   * A subclass passes the views in field order: llApply, llQr, llSms, llWechat, rlContainer, tabs,
   * tvApply.
   */
  protected ActivityMineInvitationColleagueBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llApply, LinearLayout llQr, LinearLayout llSms,
      LinearLayout llWechat, RelativeLayout rlContainer, CommonTabLayout tabs, TextView tvApply) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llApply = llApply;
    this.llQr = llQr;
    this.llSms = llSms;
    this.llWechat = llWechat;
    this.rlContainer = rlContainer;
    this.tabs = tabs;
    this.tvApply = tvApply;
  }

  @NonNull
  public static ActivityMineInvitationColleagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the tree joins root; when it is false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineInvitationColleagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMineInvitationColleagueBinding>inflateInternal(inflater, R.layout.activity_mine_invitation_colleague, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineInvitationColleagueBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the XML root's layout parameters are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineInvitationColleagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMineInvitationColleagueBinding>inflateInternal(inflater, R.layout.activity_mine_invitation_colleague, null, false, component);
  }

  public static ActivityMineInvitationColleagueBinding bind(@NonNull View view) {
    // The view should be the root of an activity_mine_invitation_colleague tree, since the result
    // is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMineInvitationColleagueBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMineInvitationColleagueBinding)bind(component, view, R.layout.activity_mine_invitation_colleague);
  }
}

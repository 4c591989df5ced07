/*
 * Keeps final references to twenty views of activity_mine_invitation_apply_details: two buttons,
 * an image, a data container, six RelativeLayout rows and ten TextViews. The static inflate
 * overloads create the tree, with or without a parent, and the bind overloads wrap a tree that
 * already exists. Overloads without a component argument use DataBindingUtil's default component
 * and forward to the deprecated overloads. Those pass this layout's id to ViewDataBinding. A
 * concrete subclass finds the views and gives them to the protected constructor in the order it
 * declares.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlenor.propertybi.R;

/**
 * Binding of the member application details: applicant data, audit rows and agree/reject controls.
 */
public abstract class ActivityMineInvitationApplyDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final LinearLayout llBusinessData;

  /**
   * The six RelativeLayout rows share one type, so inside the constructor only their parameter
   * position tells them apart.
   */
  @NonNull
  public final RelativeLayout rlAuditDate;

  @NonNull
  public final RelativeLayout rlAuditPerson;

  @NonNull
  public final RelativeLayout rlCallPhone;

  @NonNull
  public final RelativeLayout rlCorrect;

  @NonNull
  public final RelativeLayout rlProposeDate;

  @NonNull
  public final RelativeLayout rlUnAgree;

  /**
   * The ten TextViews likewise share one type. A subclass that passes two of them swapped gets no
   * cast error, only wrong text in the wrong place.
   */
  @NonNull
  public final TextView tvAuditDate;

  @NonNull
  public final TextView tvAuditPerson;

  @NonNull
  public final TextView tvCorrect;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrgan;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvProposeDate;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvUnAgree;

  /**
   * Receives the twenty views in field-name order and stores each once. The _localFieldCount value
   * is passed straight to ViewDataBinding.
   */
  protected ActivityMineInvitationApplyDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAgree, Button btnReject, ImageView ivAgree,
      LinearLayout llBusinessData, RelativeLayout rlAuditDate, RelativeLayout rlAuditPerson,
      RelativeLayout rlCallPhone, RelativeLayout rlCorrect, RelativeLayout rlProposeDate,
      RelativeLayout rlUnAgree, TextView tvAuditDate, TextView tvAuditPerson, TextView tvCorrect,
      TextView tvJob, TextView tvName, TextView tvOrgan, TextView tvPhone, TextView tvProposeDate,
      TextView tvRemark, TextView tvUnAgree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgree = btnAgree;
    this.btnReject = btnReject;
    this.ivAgree = ivAgree;
    this.llBusinessData = llBusinessData;
    this.rlAuditDate = rlAuditDate;
    this.rlAuditPerson = rlAuditPerson;
    this.rlCallPhone = rlCallPhone;
    this.rlCorrect = rlCorrect;
    this.rlProposeDate = rlProposeDate;
    this.rlUnAgree = rlUnAgree;
    this.tvAuditDate = tvAuditDate;
    this.tvAuditPerson = tvAuditPerson;
    this.tvCorrect = tvCorrect;
    this.tvJob = tvJob;
    this.tvName = tvName;
    this.tvOrgan = tvOrgan;
    this.tvPhone = tvPhone;
    this.tvProposeDate = tvProposeDate;
    this.tvRemark = tvRemark;
    this.tvUnAgree = tvUnAgree;
  }

  @NonNull
  public static ActivityMineInvitationApplyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree becomes a child of root. With false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineInvitationApplyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMineInvitationApplyDetailsBinding>inflateInternal(inflater, R.layout.activity_mine_invitation_apply_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineInvitationApplyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload below, which inflates with no parent and
    // does not attach, so the caller places the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineInvitationApplyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMineInvitationApplyDetailsBinding>inflateInternal(inflater, R.layout.activity_mine_invitation_apply_details, null, false, component);
  }

  public static ActivityMineInvitationApplyDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMineInvitationApplyDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree by this layout's id and casts the result. The cast relies on the
    // library building the binding for that id.
    return (ActivityMineInvitationApplyDetailsBinding)bind(component, view, R.layout.activity_mine_invitation_apply_details);
  }
}

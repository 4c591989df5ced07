/*
 * Holds eighteen typed view handles for the fragment_report_report layout, three of which are
 * bindings of included layouts. The constructor stores views that a subclass has already located,
 * and none of the public fields is reassigned afterwards. The static inflate and bind methods turn
 * a layout inflater or an existing view into an instance of this type, using the default binding
 * component unless one is passed. Callers read the fields directly to reach the views.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlenor.propertybi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentReportReportBinding
extends ViewDataBinding {
  @NonNull
  public final Button btnRefresh;
  @NonNull
  public final TextView btnSendMsg;
  @NonNull
  public final RecyclerView chatRecyclerView;
  @NonNull
  public final EditText etMsgContent;
  @NonNull
  public final ImageView imgAudio;
  @NonNull
  public final ImageView imgFace;
  @NonNull
  public final ImageView imgFile;
  @NonNull
  public final ImageView imgNoData;
  @NonNull
  public final LayoutErrorViewBinding layoutError;
  @NonNull
  public final LayoutRecordViewBinding layoutRecord;
  @NonNull
  public final LayoutSelectedUpdateViewBinding layoutUpdateFile;
  @NonNull
  public final LinearLayout lltContent;
  @NonNull
  public final LinearLayout lltEtBottom;
  @NonNull
  public final LinearLayout lltFaceAndFileBtn;
  @NonNull
  public final RecyclerView recyclerViewQuestion;
  @NonNull
  public final SmartRefreshLayout refreshLayout;
  @NonNull
  public final TextView txtNoData;
  @NonNull
  public final LinearLayout viewNoData;
  protected FragmentReportReportBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnRefresh, TextView btnSendMsg, RecyclerView chatRecyclerView, EditText etMsgContent, ImageView imgAudio, ImageView imgFace, ImageView imgFile, ImageView imgNoData, LayoutErrorViewBinding layoutError, LayoutRecordViewBinding layoutRecord, LayoutSelectedUpdateViewBinding layoutUpdateFile, LinearLayout lltContent, LinearLayout lltEtBottom, LinearLayout lltFaceAndFileBtn, RecyclerView recyclerViewQuestion, SmartRefreshLayout refreshLayout, TextView txtNoData, LinearLayout viewNoData) {
    // _localFieldCount sizes the parent's table of observed objects. The subclass passes 3, one
    // slot per included binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRefresh = btnRefresh;
    this.btnSendMsg = btnSendMsg;
    this.chatRecyclerView = chatRecyclerView;
    this.etMsgContent = etMsgContent;
    this.imgAudio = imgAudio;
    this.imgFace = imgFace;
    this.imgFile = imgFile;
    this.imgNoData = imgNoData;
    this.layoutError = layoutError;
    // Registering each included binding as contained ties its rebind requests to this parent
    // binding rather than letting it rebind on its own.
    setContainedBinding(this.layoutError);
    this.layoutRecord = layoutRecord;
    setContainedBinding(this.layoutRecord);
    this.layoutUpdateFile = layoutUpdateFile;
    setContainedBinding(this.layoutUpdateFile);
    this.lltContent = lltContent;
    this.lltEtBottom = lltEtBottom;
    this.lltFaceAndFileBtn = lltFaceAndFileBtn;
    this.recyclerViewQuestion = recyclerViewQuestion;
    this.refreshLayout = refreshLayout;
    this.txtNoData = txtNoData;
    this.viewNoData = viewNoData;
  }

  @NonNull
  public static FragmentReportReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default binding component, which is null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReportReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters. With true, the inflated view
    // is also added to root as a child.
    return ViewDataBinding.<FragmentReportReportBinding>inflateInternal(inflater, R.layout.fragment_report_report, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentReportReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReportReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false leaves the view detached, so layout attributes that
    // need a parent are not applied.
    return ViewDataBinding.<FragmentReportReportBinding>inflateInternal(inflater, R.layout.fragment_report_report, null, false, bindingComponent);
  }

  public static FragmentReportReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReportReportBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only when view is the root of this layout resource, because bind picks the
    // binding class from that layout id.
    return (FragmentReportReportBinding)bind(bindingComponent, view, R.layout.fragment_report_report);
  }
}

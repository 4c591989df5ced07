/*
 * Declares the typed view handles of the activity_search_index layout and the static entry points
 * that create them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_search_index, and bind ends in the library bind for that same layout id. Each
 * path therefore returns an instance of a concrete subclass that found these views. The
 * constructor only stores the views it is given; nothing here reads or changes them.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.view.XListView;
import com.evlenor.propertybi.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binding for the index search screen: search bar, history tags, suggestions and result list.
 */
public abstract class ActivitySearchIndexBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so it points at the same view
   * for the binding's whole life. Its value comes from the slot array the subclass built from the
   * layout.
   */
  @NonNull
  public final TextView btnClear;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final RecyclerView filterRecyclerView;

  @NonNull
  public final TagFlowLayout flRecord;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final XListView indexRecyclerView;

  @NonNull
  public final TextView searchCancel;

  @NonNull
  public final TextView txtNoData;

  @NonNull
  public final LinearLayout viewNoData;

  @NonNull
  public final RelativeLayout viewRecord;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and the subclass
   * passes 0. The views arrive in parameter order, which the subclass must match when it picks
   * entries out of its slot array.
   */
  protected ActivitySearchIndexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnClear, EditText editSearch, View fakeStatusBar, RecyclerView filterRecyclerView,
      TagFlowLayout flRecord, ImageView imgDelete, XListView indexRecyclerView,
      TextView searchCancel, TextView txtNoData, LinearLayout viewNoData,
      RelativeLayout viewRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClear = btnClear;
    this.editSearch = editSearch;
    this.fakeStatusBar = fakeStatusBar;
    this.filterRecyclerView = filterRecyclerView;
    this.flRecord = flRecord;
    this.imgDelete = imgDelete;
    this.indexRecyclerView = indexRecyclerView;
    this.searchCancel = searchCancel;
    this.txtNoData = txtNoData;
    this.viewNoData = viewNoData;
    this.viewRecord = viewRecord;
  }

  /**
   * Delegates with the default binding component set on DataBindingUtil, which is null when none
   * was set.
   */
  @NonNull
  public static ActivitySearchIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root, LayoutInflater takes the root view's layout params from that parent even
   * when attachToRoot is false; the tree is only added to root when attachToRoot is true.
   */
  @Deprecated
  @NonNull
  public static ActivitySearchIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchIndexBinding>inflateInternal(inflater, R.layout.activity_search_index, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add the returned root to a parent
   * itself.
   */
  @Deprecated
  @NonNull
  public static ActivitySearchIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchIndexBinding>inflateInternal(inflater, R.layout.activity_search_index, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_search_index, using the default
   * component.
   */
  public static ActivitySearchIndexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only because the layout id selects this binding type, so a view from another
   * layout does not produce one.
   */
  @Deprecated
  public static ActivitySearchIndexBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchIndexBinding)bind(component, view, R.layout.activity_search_index);
  }
}

/*
 * Exposes the seven views of the fragment_home_ranking_theory_receivable_view layout as final
 * fields on a data binding base. The static inflate and bind overloads each pass this layout id to
 * the library, which builds the binding and fills the fields through the protected constructor.
 * Unlike the two ranking bindings above, this layout has no nested binding, so the constructor
 * registers no contained binding.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlenor.propertybi.R;

public abstract class FragmentHomeRankingTheoryReceivableViewBinding extends ViewDataBinding {
  /**
   * A FrameLayout in the layout, held as-is; nothing in this class fills it.
   */
  @NonNull
  public final FrameLayout frameView;

  @NonNull
  public final ImageView ivOrganType;

  /**
   * A LinearLayout here, matching the satisfaction binding but not the HorizontalScrollView of the
   * service-online one.
   */
  @NonNull
  public final LinearLayout llPop;

  @NonNull
  public final LinearLayout rlData;

  @NonNull
  public final LinearLayout rlOrgan;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView txtData;

  /**
   * View arguments are in field-name order; a subclass must pass them in exactly these positions.
   */
  protected FragmentHomeRankingTheoryReceivableViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameView, ImageView ivOrganType, LinearLayout llPop,
      LinearLayout rlData, LinearLayout rlOrgan, TextView tvType, TextView txtData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameView = frameView;
    this.ivOrganType = ivOrganType;
    this.llPop = llPop;
    this.rlData = rlData;
    this.rlOrgan = rlOrgan;
    this.tvType = tvType;
    this.txtData = txtData;
  }

  /**
   * The default component is supplied; when attachToRoot is false, root only contributes layout
   * parameters.
   */
  @NonNull
  public static FragmentHomeRankingTheoryReceivableViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component object is passed to inflateInternal unchanged.
   */
  @Deprecated
  @NonNull
  public static FragmentHomeRankingTheoryReceivableViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeRankingTheoryReceivableViewBinding>inflateInternal(inflater, R.layout.fragment_home_ranking_theory_receivable_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent view, so the root gets no container layout parameters.
   */
  @NonNull
  public static FragmentHomeRankingTheoryReceivableViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeRankingTheoryReceivableViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeRankingTheoryReceivableViewBinding>inflateInternal(inflater, R.layout.fragment_home_ranking_theory_receivable_view, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout with the default component.
   */
  public static FragmentHomeRankingTheoryReceivableViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The library picks the binding for the view from the layout id; the result is cast to this
   * type.
   */
  @Deprecated
  public static FragmentHomeRankingTheoryReceivableViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentHomeRankingTheoryReceivableViewBinding)bind(component, view, R.layout.fragment_home_ranking_theory_receivable_view);
  }
}

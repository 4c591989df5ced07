/*
 * Exposes the four id views of fragment_report_factory: a fakeStatusBar View, the
 * CustomLinearLayout lltContent, a TabLayout and a RecordViewPager. The constructor stores them
 * once for the concrete subclass. The static inflate overloads create the tree from
 * R.layout.fragment_report_factory through inflateInternal, and the bind overloads wrap a view
 * already inflated from that layout. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated forms.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evlenor.propertybi.R;
import com.module.report.ui.widget.CustomLinearLayout;
import com.module.report.ui.widget.RecordViewPager;

/**
 * Binding for the report factory tab: status bar spacer, tab layout and pager inside lltContent.
 */
public abstract class FragmentReportFactoryBinding extends ViewDataBinding {
  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final CustomLinearLayout lltContent;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RecordViewPager viewpager;

  /**
   * The views arrive in alphabetical field order, and each is assigned once to a final field.
   */
  protected FragmentReportFactoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View fakeStatusBar, CustomLinearLayout lltContent, TabLayout tabLayout,
      RecordViewPager viewpager) {
    // Runs before the fields are set; _localFieldCount sizes the base class's observer slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.fakeStatusBar = fakeStatusBar;
    this.lltContent = lltContent;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  /**
   * Forwards with the default component, which is null when none was set; when attachToRoot is
   * true, root must be non-null.
   */
  @NonNull
  public static FragmentReportFactoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReportFactoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReportFactoryBinding>inflateInternal(inflater, R.layout.fragment_report_factory, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds getRoot() to a container.
   */
  @NonNull
  public static FragmentReportFactoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReportFactoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentReportFactoryBinding>inflateInternal(inflater, R.layout.fragment_report_factory, null, false, component);
  }

  /**
   * Wraps an existing view with the default component and creates no views.
   */
  public static FragmentReportFactoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReportFactoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails unless the view is the root of an inflated fragment_report_factory layout.
    return (FragmentReportFactoryBinding)bind(component, view, R.layout.fragment_report_factory);
  }
}

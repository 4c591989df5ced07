/*
 * Holds typed references to the views of the task detail layout and offers static entry points
 * that either inflate that layout or attach to a view already inflated from it. Each inflate or
 * bind overload without a component argument fetches DataBindingUtil's default component and
 * delegates to the overload that takes one, which passes R.layout.activity_operate_task_detail to
 * ViewDataBinding. The class is abstract: a subclass locates the views and hands them to the
 * protected constructor, which stores them in final fields once, so callers can read the views but
 * never swap them.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.view.NoScrollGridView;
import com.evlenor.propertybi.R;
import com.flyco.tablayout.CommonTabLayout;

/**
 * Every view field is annotated NonNull, so a subclass has to supply a real view for each
 * constructor argument; removing one of these ids from the layout means changing this constructor
 * and every caller of it.
 */
public abstract class ActivityOperateTaskDetailBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnComplete;
    @NonNull
    public final NoScrollGridView gridView;
    @NonNull
    public final ImageView ivFocusNext;
    @NonNull
    public final ImageView ivLabel;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final ImageView ivNoData;
    @NonNull
    public final ImageView ivOperatorNext;
    @NonNull
    public final ImageView ivReportArrow;
    @NonNull
    public final ImageView ivReportEdit;
    @NonNull
    public final ImageView ivSuggest;
    @NonNull
    public final LinearLayout llReport;
    @NonNull
    public final LinearLayout llReportList;
    @NonNull
    public final LinearLayout llReportMore;
    @NonNull
    public final LinearLayout llSuggest;
    @NonNull
    public final RecyclerView operateRecycler;
    @NonNull
    public final CommonTabLayout operateTabs;
    @NonNull
    public final RelativeLayout rlAddSubTask;
    @NonNull
    public final RelativeLayout rlEmptyView;
    @NonNull
    public final RelativeLayout rlLabel;
    @NonNull
    public final RelativeLayout rlOperator;
    @NonNull
    public final RelativeLayout rlReminder;
    @NonNull
    public final RelativeLayout rlReply;
    /**
     * ActivityOperateTaskDetailBindingImpl fills this from slot 0 of its binding array, so this is
     * the outermost container of the layout rather than one of its children.
     */
    @NonNull
    public final RelativeLayout rlTaskDetails;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RecyclerView taskRecycler;
    @NonNull
    public final CommonTabLayout taskTabs;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvCreatedTime;
    @NonNull
    public final TextView tvCreatorLabel;
    @NonNull
    public final TextView tvCreatorName;
    @NonNull
    public final TextView tvCreatorNamePro;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvFinishTimePro;
    @NonNull
    public final TextView tvFocusSum;
    @NonNull
    public final TextView tvHideHint;
    @NonNull
    public final TextView tvLabel;
    @NonNull
    public final TextView tvNoData;
    @NonNull
    public final TextView tvOperatorSum;
    @NonNull
    public final TextView tvReportCount;
    @NonNull
    public final TextView tvSuggest;
    @NonNull
    public final TextView txtCreatedTimePro;
    /**
     * Typed as a plain View, so only generic View calls are available on it without a cast.
     */
    @NonNull
    public final View viewLine;

    /**
     * Stores each view in its final field after the superclass records the component, the root and
     * the count of observable local fields; ActivityOperateTaskDetailBindingImpl passes zero for
     * that count. Parameters are in alphabetical field order, so a subclass must cast each array
     * slot to the parameter at the same position, not in slot order.
     */
    protected ActivityOperateTaskDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               AppCompatButton btnComplete, NoScrollGridView gridView, ImageView ivFocusNext, ImageView ivLabel, ImageView ivMore, ImageView ivNoData, ImageView ivOperatorNext, ImageView ivReportArrow, ImageView ivReportEdit, ImageView ivSuggest, LinearLayout llReport, LinearLayout llReportList, LinearLayout llReportMore, LinearLayout llSuggest, RecyclerView operateRecycler, CommonTabLayout operateTabs, RelativeLayout rlAddSubTask, RelativeLayout rlEmptyView, RelativeLayout rlLabel, RelativeLayout rlOperator, RelativeLayout rlReminder, RelativeLayout rlReply, RelativeLayout rlTaskDetails, NestedScrollView scrollView, RecyclerView taskRecycler, CommonTabLayout taskTabs, TextView tvContent, TextView tvCreatedTime, TextView tvCreatorLabel, TextView tvCreatorName, TextView tvCreatorNamePro, TextView tvEndTime, TextView tvFinishTimePro, TextView tvFocusSum, TextView tvHideHint, TextView tvLabel, TextView tvNoData, TextView tvOperatorSum, TextView tvReportCount, TextView tvSuggest, TextView txtCreatedTimePro, View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnComplete = btnComplete;
        this.gridView = gridView;
        this.ivFocusNext = ivFocusNext;
        this.ivLabel = ivLabel;
        this.ivMore = ivMore;
        this.ivNoData = ivNoData;
        this.ivOperatorNext = ivOperatorNext;
        this.ivReportArrow = ivReportArrow;
        this.ivReportEdit = ivReportEdit;
        this.ivSuggest = ivSuggest;
        this.llReport = llReport;
        this.llReportList = llReportList;
        this.llReportMore = llReportMore;
        this.llSuggest = llSuggest;
        this.operateRecycler = operateRecycler;
        this.operateTabs = operateTabs;
        this.rlAddSubTask = rlAddSubTask;
        this.rlEmptyView = rlEmptyView;
        this.rlLabel = rlLabel;
        this.rlOperator = rlOperator;
        this.rlReminder = rlReminder;
        this.rlReply = rlReply;
        this.rlTaskDetails = rlTaskDetails;
        this.scrollView = scrollView;
        this.taskRecycler = taskRecycler;
        this.taskTabs = taskTabs;
        this.tvContent = tvContent;
        this.tvCreatedTime = tvCreatedTime;
        this.tvCreatorLabel = tvCreatorLabel;
        this.tvCreatorName = tvCreatorName;
        this.tvCreatorNamePro = tvCreatorNamePro;
        this.tvEndTime = tvEndTime;
        this.tvFinishTimePro = tvFinishTimePro;
        this.tvFocusSum = tvFocusSum;
        this.tvHideHint = tvHideHint;
        this.tvLabel = tvLabel;
        this.tvNoData = tvNoData;
        this.tvOperatorSum = tvOperatorSum;
        this.tvReportCount = tvReportCount;
        this.tvSuggest = tvSuggest;
        this.txtCreatedTimePro = txtCreatedTimePro;
        this.viewLine = viewLine;
    }

    /**
     * Inflates under root with the default component; when attachToRoot is true and root is
     * non-null, the new tree is added to root, while with false a non-null root only supplies
     * layout parameters.
     */
    @NonNull
    public static ActivityOperateTaskDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the three-argument inflate but with an explicit component, which inflateInternal
     * passes on to the binding it builds; the annotation allows null.
     */
    @Deprecated
    @NonNull
    public static ActivityOperateTaskDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityOperateTaskDetailBinding>inflateInternal(inflater, R.layout.activity_operate_task_detail, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, the same as the four-argument form with a null root and false, so
     * the caller must add the returned root to a container itself.
     */
    @NonNull
    public static ActivityOperateTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOperateTaskDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityOperateTaskDetailBinding>inflateInternal(inflater, R.layout.activity_operate_task_detail, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_operate_task_detail instead of inflating a new
     * one, using the default component.
     */
    public static ActivityOperateTaskDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOperateTaskDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id restricts the lookup to this layout, and the base-typed result of
        // ViewDataBinding.bind is cast to this class.
        return (ActivityOperateTaskDetailBinding)bind(component, view, R.layout.activity_operate_task_detail);
    }
}

/*
 * Declares the data-binding type for the report-type item, exposing its tvReportType TextView as a
 * final field set through the constructor. Every static inflate and bind overload ends in the
 * ViewDataBinding base class with R.layout.layout_item_report_type, which picks the concrete
 * binding for that layout. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.mivotec.android.moduleuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivotec.android.moduleuser.R;

public abstract class LayoutItemReportTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvReportType;

  /**
   * _localFieldCount is forwarded to the base class, which sizes its per-field observer tracking
   * by it.
   */
  protected LayoutItemReportTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvReportType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvReportType = tvReportType;
  }

  @NonNull
  public static LayoutItemReportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemReportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemReportTypeBinding>inflateInternal(inflater, R.layout.layout_item_report_type, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutItemReportTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemReportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument inflate with no parent and attaching off, so the caller must add
    // getRoot() to a parent itself.
    return ViewDataBinding.<LayoutItemReportTypeBinding>inflateInternal(inflater, R.layout.layout_item_report_type, null, false, component);
  }

  @NonNull
  public static LayoutItemReportTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @Nullable
  public static LayoutItemReportTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base class produced a LayoutItemReportTypeBinding for this layout id.
    // Unlike the one-argument bind, the annotation here allows a null result.
    return (LayoutItemReportTypeBinding)bind(component, view, R.layout.layout_item_report_type);
  }
}

/*
 * Declares the data-binding type for the report timestamp layout, which exposes one TextView,
 * tvReportTimeStamp. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.layout_report_type_timestamp. Each bind overload ends in ViewDataBinding's bind helper
 * for the same layout. The concrete instance comes back from those helpers, and the class itself
 * is abstract, so callers never construct it directly.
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

public abstract class LayoutReportTypeTimestampBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvReportTimeStamp;

  /**
   * Subclasses pass in the binding component, the root and their count of observable local fields,
   * plus the TextView they have already located.
   */
  protected LayoutReportTypeTimestampBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvReportTimeStamp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvReportTimeStamp = tvReportTimeStamp;
  }

  @NonNull
  public static LayoutReportTypeTimestampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With no component given, this falls back to DataBindingUtil.getDefaultComponent(), so both
    // inflate paths reach the same four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReportTypeTimestampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through unchanged, so with a null root the inflated view stays
    // detached.
    return ViewDataBinding.<LayoutReportTypeTimestampBinding>inflateInternal(inflater, R.layout.layout_report_type_timestamp, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutReportTypeTimestampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReportTypeTimestampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload never attaches anything, because the root is null and attachToRoot is false;
    // the caller must add getRoot() to a hierarchy itself.
    return ViewDataBinding.<LayoutReportTypeTimestampBinding>inflateInternal(inflater, R.layout.layout_report_type_timestamp, null, false, component);
  }

  public static LayoutReportTypeTimestampBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutReportTypeTimestampBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast throws ClassCastException if the binding returned for this layout is of another
    // type.
    return (LayoutReportTypeTimestampBinding)bind(component, view, R.layout.layout_report_type_timestamp);
  }
}

/*
 * Declares the binding type for the two-sided report text layout, exposing a circular icon and a
 * text view for each of the left and right sides. Every inflate and bind overload forwards
 * R.layout.layout_report_type_text to ViewDataBinding's inflateInternal or static bind. Overloads
 * without a component use DataBindingUtil.getDefaultComponent(). LayoutReportTypeTextBindingImpl
 * fills the four fields from its mapped views.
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
import com.mivotec.android.moduleuser.view.CircleImageView;

@SuppressWarnings("deprecation")
public abstract class LayoutReportTypeTextBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivIconLeft;

  @NonNull
  public final CircleImageView ivIconRight;

  @NonNull
  public final TextView tvReportTextLeft;

  @NonNull
  public final TextView tvReportTextRight;

  /**
   * Parameter order is left icon, right icon, left text, right text, and the subclass must pass
   * its slots in that order.
   */
  protected LayoutReportTypeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivIconLeft, CircleImageView ivIconRight, TextView tvReportTextLeft,
      TextView tvReportTextRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIconLeft = ivIconLeft;
    this.ivIconRight = ivIconRight;
    this.tvReportTextLeft = tvReportTextLeft;
    this.tvReportTextRight = tvReportTextRight;
  }

  @NonNull
  public static LayoutReportTypeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReportTypeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and casts the resulting binding to this type.
    return ViewDataBinding.<LayoutReportTypeTextBinding>inflateInternal(inflater, R.layout.layout_report_type_text, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutReportTypeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReportTypeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false leaves the view unattached and without parent layout params.
    return ViewDataBinding.<LayoutReportTypeTextBinding>inflateInternal(inflater, R.layout.layout_report_type_text, null, false, component);
  }

  public static LayoutReportTypeTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutReportTypeTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses ViewDataBinding's static bind with this layout's ID; the result is cast to this type.
    return (LayoutReportTypeTextBinding)bind(component, view, R.layout.layout_report_type_text);
  }
}

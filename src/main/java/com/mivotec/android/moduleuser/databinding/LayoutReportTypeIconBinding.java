/*
 * Declares the binding type for the report icon layout, exposing its circular icon, image and text
 * views as public fields. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or static bind with R.layout.layout_report_type_icon. Overloads that take no
 * component pass DataBindingUtil.getDefaultComponent() instead. The concrete subclass
 * LayoutReportTypeIconBindingImpl fills the three fields from the mapped views in its constructor.
 */
package com.mivotec.android.moduleuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivotec.android.moduleuser.R;
import com.mivotec.android.moduleuser.view.CircleImageView;

@SuppressWarnings("deprecation")
public abstract class LayoutReportTypeIconBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivIconRight;

  @NonNull
  public final ImageView ivReportIcon;

  @NonNull
  public final TextView tvReportIcon;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the subclass passes 0 because it
   * observes no fields.
   */
  protected LayoutReportTypeIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivIconRight, ImageView ivReportIcon, TextView tvReportIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIconRight = ivIconRight;
    this.ivReportIcon = ivReportIcon;
    this.tvReportIcon = tvReportIcon;
  }

  @NonNull
  public static LayoutReportTypeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReportTypeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding cast to this type. root and
    // attachToRoot keep their LayoutInflater meaning.
    return ViewDataBinding.<LayoutReportTypeIconBinding>inflateInternal(inflater, R.layout.layout_report_type_icon, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutReportTypeIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReportTypeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the result is not attached and gets no parent layout params.
    return ViewDataBinding.<LayoutReportTypeIconBinding>inflateInternal(inflater, R.layout.layout_report_type_icon, null, false, component);
  }

  public static LayoutReportTypeIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutReportTypeIconBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout's ID and casts the result to
    // this type.
    return (LayoutReportTypeIconBinding)bind(component, view, R.layout.layout_report_type_icon);
  }
}

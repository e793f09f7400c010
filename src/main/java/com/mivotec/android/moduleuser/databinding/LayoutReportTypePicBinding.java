/*
 * Declares the binding type for the report picture layout, exposing its single image view as a
 * public field. All inflate and bind overloads pass R.layout.layout_report_type_pic to
 * ViewDataBinding's inflateInternal or static bind. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). LayoutReportTypePicBindingImpl supplies the concrete
 * instance and sets the field from its mapped views.
 */
package com.mivotec.android.moduleuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivotec.android.moduleuser.R;

@SuppressWarnings("deprecation")
public abstract class LayoutReportTypePicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivReportPic;

  /**
   * The subclass passes 0 for _localFieldCount because it observes no fields.
   */
  protected LayoutReportTypePicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivReportPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivReportPic = ivReportPic;
  }

  @NonNull
  public static LayoutReportTypePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReportTypePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and casts the resulting binding to this type.
    return ViewDataBinding.<LayoutReportTypePicBinding>inflateInternal(inflater, R.layout.layout_report_type_pic, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutReportTypePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReportTypePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is neither attached nor given parent layout params.
    return ViewDataBinding.<LayoutReportTypePicBinding>inflateInternal(inflater, R.layout.layout_report_type_pic, null, false, component);
  }

  public static LayoutReportTypePicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutReportTypePicBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses ViewDataBinding's static bind with this layout's ID; the result is cast to this type.
    return (LayoutReportTypePicBinding)bind(component, view, R.layout.layout_report_type_pic);
  }
}

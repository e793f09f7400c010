/*
 * Declares the data-binding handle for the final forecast item, a layout exposing one TextView,
 * tvForecastAlter. Its static inflate and bind factories defer to ViewDataBinding with a binding
 * component, using DataBindingUtil's default when none is passed. They return the concrete
 * subclass that the data-binding runtime creates for this layout.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivotec.android.weathernchat.R;

public abstract class LayoutSundialForecatItemLastBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvForecastAlter;

  /**
   * The subclass passes in the TextView already found and its observed-field count; this class
   * only stores the view.
   */
  protected LayoutSundialForecatItemLastBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvForecastAlter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvForecastAlter = tvForecastAlter;
  }

  @NonNull
  public static LayoutSundialForecatItemLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root and attachToRoot through lets the inflater apply root's layout params and
    // attach the view only when asked.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSundialForecatItemLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated; the deprecated component overloads let a
    // caller pick a component other than the default.
    return ViewDataBinding.<LayoutSundialForecatItemLastBinding>inflateInternal(inflater, R.layout.layout_sundial_forecat_item_last, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSundialForecatItemLastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSundialForecatItemLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSundialForecatItemLastBinding>inflateInternal(inflater, R.layout.layout_sundial_forecat_item_last, null, false, component);
  }

  @NonNull
  public static LayoutSundialForecatItemLastBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout using the default component, which is null
    // unless one was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSundialForecatItemLastBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutSundialForecatItemLastBinding)bind(component, view, R.layout.layout_sundial_forecat_item_last);
  }
}

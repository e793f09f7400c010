/*
 * Base type for the data-binding holder of item_city_comparison, which exposes a single text view.
 * The inflate and bind overloads differ only in whether the caller supplies a parent, an attach
 * flag and a component. Each ends in the library's inflateInternal or bind with this layout id,
 * and those without a component use DataBindingUtil's default.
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

/**
 * Holds the views of R.layout.item_city_comparison.
 */
public abstract class ItemCityComparisonBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvComparison;

  /**
   * The text view arrives already found. The subclass passes it after walking the inflated layout.
   */
  protected ItemCityComparisonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvComparison) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvComparison = tvComparison;
  }

  @NonNull
  public static ItemCityComparisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCityComparisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the library also adds the inflated view to root.
    return ViewDataBinding.<ItemCityComparisonBinding>inflateInternal(inflater, R.layout.item_city_comparison, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCityComparisonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCityComparisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCityComparisonBinding>inflateInternal(inflater, R.layout.item_city_comparison, null, false, component);
  }

  public static ItemCityComparisonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCityComparisonBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class the library builds for the view.
    return (ItemCityComparisonBinding)bind(component, view, R.layout.item_city_comparison);
  }
}

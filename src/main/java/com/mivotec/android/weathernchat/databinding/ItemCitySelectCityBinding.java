/*
 * Base type for the data-binding holder of item_city_select_city, exposing one text view, tvCity.
 * All six factory methods reach the library with this layout id: the inflate ones through
 * inflateInternal and the bind ones through bind. Those without a component argument pass
 * DataBindingUtil's default component.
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
 * Holds the views of R.layout.item_city_select_city.
 */
public abstract class ItemCitySelectCityBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCity;

  /**
   * Called by the subclass with the text view it found. _localFieldCount is the number of
   * observable fields to track.
   */
  protected ItemCitySelectCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCity = tvCity;
  }

  @NonNull
  public static ItemCitySelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCitySelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCitySelectCityBinding>inflateInternal(inflater, R.layout.item_city_select_city, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCitySelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCitySelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is returned unattached and without layout params.
    return ViewDataBinding.<ItemCitySelectCityBinding>inflateInternal(inflater, R.layout.item_city_select_city, null, false, component);
  }

  public static ItemCitySelectCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCitySelectCityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the layout id picks the binding class.
    return (ItemCitySelectCityBinding)bind(component, view, R.layout.item_city_select_city);
  }
}

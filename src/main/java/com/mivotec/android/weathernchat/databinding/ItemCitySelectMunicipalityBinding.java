/*
 * Base type for the data-binding holder of item_city_select_municipality, exposing its text view
 * as tvCity. Every inflate and bind overload passes this layout id on to the library, which builds
 * the implementation for it. Overloads that take no component use DataBindingUtil's default, and
 * the deprecated ones accept any component object.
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
 * Holds the views of R.layout.item_city_select_municipality.
 */
public abstract class ItemCitySelectMunicipalityBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCity;

  /**
   * Receives the view already located by the subclass. _localFieldCount tells the base how many
   * observables it watches.
   */
  protected ItemCitySelectMunicipalityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCity = tvCity;
  }

  @NonNull
  public static ItemCitySelectMunicipalityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCitySelectMunicipalityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag go to the inflater unchanged.
    return ViewDataBinding.<ItemCitySelectMunicipalityBinding>inflateInternal(inflater, R.layout.item_city_select_municipality, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCitySelectMunicipalityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCitySelectMunicipalityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCitySelectMunicipalityBinding>inflateInternal(inflater, R.layout.item_city_select_municipality, null, false, component);
  }

  /**
   * Binds an existing view of this layout using the default component.
   */
  public static ItemCitySelectMunicipalityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCitySelectMunicipalityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCitySelectMunicipalityBinding)bind(component, view, R.layout.item_city_select_municipality);
  }
}
